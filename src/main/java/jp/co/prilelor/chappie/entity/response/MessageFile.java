/*
 * Holds the metadata of a file posted to a room: identifiers, name, size, type, an image flag, an
 * icon URL and an optional image URL, built by Jackson through the constructor.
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
public class MessageFile implements Serializable {
    @NonNull
    public final Id fileId;
    @NonNull
    public final Id roomId;
    @NonNull
    public final Id userId;
    public final String fileName;
    /**
     * Kept as a string exactly as delivered, so it is not parsed into a number here.
     */
    public final String fileSize;
    public final String fileType;
    /**
     * Boxed Boolean; a missing isImage key leaves null, so test with Boolean.TRUE.equals rather
     * than unboxing.
     */
    public final Boolean isImage;
    public final String fileTypeIconUrl;
    public final ChatImageUrl imageUrl;

    @JsonCreator
    public MessageFile(@JsonProperty("id") String id,
                       @JsonProperty("roomId") String roomId,
                       @JsonProperty("userId") String userId,
                       @JsonProperty("fileName") String fileName,
                       @JsonProperty("fileSize") String fileSize,
                       @JsonProperty("fileType") String fileType,
                       @JsonProperty("isImage") Boolean isImage,
                       @JsonProperty("fileTypeIconUrl") String fileTypeIconUrl,
                       @JsonProperty("imageUrl") String imageUrl) {
        this.fileId = Id.newInstance(id);
        this.roomId = Id.newInstance(roomId);
        this.userId = Id.newInstance(userId);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.isImage = isImage;
        this.fileTypeIconUrl = fileTypeIconUrl;
        // Null or empty input leaves imageUrl null; any other string is wrapped in a ChatImageUrl,
        // matching MessageAttachment.
        this.imageUrl = TextUtils.isEmpty(imageUrl) ? null : new ChatImageUrl(imageUrl);
    }
}
