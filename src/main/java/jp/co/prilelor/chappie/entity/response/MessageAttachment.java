/*
 * Holds the metadata of an attachment on a message: its identifiers plus title, URL, site name,
 * favicon, image, description and HTML strings as the server sends them.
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
public class MessageAttachment implements Serializable {
    @NonNull
    public final Id attachmentId;
    @NonNull
    public final Id messageId;
    @NonNull
    public final Id roomId;
    public final String title;
    public final String url;
    public final String siteName;
    public final String faviconUrl;
    /**
     * Null when the server sent no image URL or an empty one.
     */
    public final ChatImageUrl imageUrl;
    public final String description;
    public final String html;

    /**
     * The id key becomes attachmentId; the three identifier strings are wrapped as Id values.
     */
    @JsonCreator
    public MessageAttachment(@JsonProperty("id") String id,
                             @JsonProperty("messageId") String messageId,
                             @JsonProperty("roomId") String roomId,
                             @JsonProperty("title") String title,
                             @JsonProperty("url") String url,
                             @JsonProperty("siteName") String siteName,
                             @JsonProperty("faviconUrl") String faviconUrl,
                             @JsonProperty("imageUrl") String imageUrl,
                             @JsonProperty("description") String description,
                             @JsonProperty("html") String html) {
        this.attachmentId = Id.newInstance(id);
        this.messageId = Id.newInstance(messageId);
        this.roomId = Id.newInstance(roomId);
        this.title = title;
        this.url = url;
        this.siteName = siteName;
        this.faviconUrl = faviconUrl;
        // TextUtils.isEmpty is true for both null and a zero-length string, so only a non-empty
        // string becomes a ChatImageUrl; callers must check imageUrl for null, while faviconUrl
        // stays a raw string.
        this.imageUrl = TextUtils.isEmpty(imageUrl) ? null : new ChatImageUrl(imageUrl);
        this.description = description;
        this.html = html;
    }
}
