/*
 * Chat user entity filled by Jackson with identity, name (with kana readings), email, image URL,
 * presence and access-time fields, plus AppUserExt extension data. The constructor forwards all
 * thirteen values to the superclass in declaration order.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jp.co.prilelor.chappie.entity.response.User;
import jp.co.prilelor.chappie.entity.util.EntityType;

import net.raldarel.recruit.dto.chat.entity.ext.AppUserExt;

/**
 * Unknown JSON properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppUser extends User<AppUserExt> {

    public static final EntityType<AppUser> responseType = new EntityType<AppUser>() {
    };

    /**
     * online, offlineFrom and lastAccessDate are boxed types, so a missing property gives null
     * rather than false or 0.
     */
    @JsonCreator
    public AppUser(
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
            @JsonProperty("ext") AppUserExt ext) {
        // Argument order must match the superclass exactly; the name and kana strings sit next to
        // each other, so swapping them would compile and mislabel names.
        super(
                type,
                id,
                code,
                familyName,
                familyNameKana,
                givenName,
                givenNameKana,
                email,
                imageUrl,
                online,
                offlineFrom,
                lastAccessDate,
                ext
        );
    }

}
