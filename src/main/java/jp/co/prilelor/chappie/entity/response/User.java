/*
 * Holds one user record decoded from JSON by Jackson through the annotated constructor. The raw id
 * string becomes an Id and a non-empty image address becomes a ChatImageUrl, while every other
 * field is copied as given. Unknown JSON keys are skipped, and the Java class of ext follows
 * whatever type the caller binds UE to. toString builds a multi-line dump for logging.
 */
package jp.co.prilelor.chappie.entity.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.ChatImageUrl;
import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User<UE> implements Serializable {

    @NonNull
    public final Id userId;

    public final String type;
    public final String code;
    public final String familyName;
    public final String familyNameKana;
    public final String givenName;
    public final String givenNameKana;
    public final String email;
    public final ChatImageUrl userImageUrl;
    public final Boolean online;
    public final Long offlineFrom;
    public final Long lastAccessDate;
    /**
     * Extension data typed by UE; which Java class it arrives as depends on the full generic type
     * the mapper is asked to produce.
     */
    public final UE ext;

    @JsonCreator
    public User(
            @JsonProperty("type") String type,
            @JsonProperty("id") String id,
            @JsonProperty("code") String code,
            @JsonProperty("familyName") String familyName,
            @JsonProperty("familyNameKana") String familyNameKana,
            @JsonProperty("givenName") String givenName,
            @JsonProperty("givenNameKana") String givenNameKana,
            @JsonProperty("email") String email,
            @JsonProperty("imageUrl") String imageUrl,
            @JsonProperty("online") Boolean online,
            @JsonProperty("offlineFrom") Long offlineFrom,
            @JsonProperty("lastAccessDate") Long lastAccessDate,
            @JsonProperty("ext") UE ext
        ) {
        this.type = type;
        // userId is not null even when the JSON has no "id", because Id.newInstance(null) yields
        // an Id wrapping null, so test it with Id.isEmpty rather than a null check.
        this.userId = Id.newInstance(id);
        this.code = code;
        this.familyName = familyName;
        this.familyNameKana = familyNameKana;
        this.givenName = givenName;
        this.givenNameKana = givenNameKana;
        this.email = email;
        // A missing key and "" both leave userImageUrl null, so callers test it for null instead
        // of inspecting an empty address.
        this.userImageUrl = TextUtils.isEmpty(imageUrl) ? null : new ChatImageUrl(imageUrl);
        this.online = online;
        this.offlineFrom = offlineFrom;
        this.lastAccessDate = lastAccessDate;
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Each line is prefixed with the user id. The name is family name then given name with no
        // separator and with nulls shown as empty, so "Yamada" and "Taro" give "YamadaTaro". The
        // ext line prints the class simple name followed by ext's own toString on the next line,
        // or "null".
        return new StringBuffer()
                .append("User(" + userId + ")/name: ").append(familyName == null ? "" : familyName).append(givenName == null ? "" : givenName).append(System.getProperty("line.separator"))
                .append("User(" + userId + ")/email: ").append(email).append(System.getProperty("line.separator"))
                .append("User(" + userId + ")/code: ").append(code).append(System.getProperty("line.separator"))
                .append("User(" + userId + ")/ext: ").append(ext != null ? "class=" + ext.getClass().getSimpleName() : "null").append(ext != null ? System.getProperty("line.separator") + ext : System.getProperty("line.separator"))
                .toString();
    }

}
