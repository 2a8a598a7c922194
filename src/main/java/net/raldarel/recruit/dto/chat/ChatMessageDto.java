/*
 * Holds one chat message as four strings, a long postDate and a readFlg, and moves it between
 * Android components through Parcelable. An instance is built in one of three ways: empty, from
 * raw fields (which stamps the current time), or from a deserialized AppCustomObjectMessage. The
 * two non-empty constructors both mark the message unread. writeToParcel and the parcel
 * constructor form a pair whose field order must stay identical.
 */
package net.raldarel.recruit.dto.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import net.raldarel.recruit.dto.chat.entity.AppCustomObjectMessage;

public class ChatMessageDto implements Parcelable{

    /**
     * readFlg holds one of these two strings; nothing in this class sets STATUS_READ, so that
     * change is left to callers.
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";

    public String messageId = null;
    public String roomId = null;
    public String message = null;
    public String userId = null;
    public long postDate;
    public String readFlg = null;

    public ChatMessageDto(){
        super();
    }

    public ChatMessageDto(String messageId, String roomId, String message, String userId){
        super();
        this.messageId = messageId;
        this.roomId = roomId;
        this.message = message;
        this.userId = userId;
        // postDate is epoch milliseconds taken at construction time, the same unit that the
        // AppCustomObjectMessage constructor produces.
        this.postDate = new Date().getTime();
        this.readFlg = STATUS_UNREAD;
    }

    /**
     * コンストラクタ
     * @param messageObj AppCustomObjectMessage
     */
    public ChatMessageDto(AppCustomObjectMessage messageObj){
        super();
        // Each toString call here throws NullPointerException if that field of messageObj is null,
        // so the message ID, room ID and user ID must all be present.
        this.messageId = messageObj.messageId.toString();
        this.roomId = messageObj.roomId.toString();
        this.message = messageObj.text;
        this.userId = messageObj.userId.toString();
        // The Joda DateTime is converted with getMillis, giving epoch milliseconds; a null
        // postDate throws here.
        this.postDate = messageObj.postDate.getMillis();
        this.readFlg = STATUS_UNREAD;
    }

    /**
     * 圧縮展開
     * @param parcel parcel
     */
    protected ChatMessageDto(android.os.Parcel parcel){
        // Reads must mirror writeToParcel exactly: four strings, one long, then one string;
        // reordering either side shifts values into the wrong fields.
        super();
        messageId = parcel.readString();
        roomId = parcel.readString();
        message = parcel.readString();
        userId = parcel.readString();
        postDate = parcel.readLong();
        readFlg = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * 圧縮（インスタンスの内部状態を外部化できる形式で出力する）
     * @param dest 出力先
     * @param flags 制御用フラグ
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(roomId);
        dest.writeString(message);
        dest.writeString(userId);
        dest.writeLong(postDate);
        dest.writeString(readFlg);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances; it delegates to
     * the protected parcel constructor.
     */
    public static final Parcelable.Creator<ChatMessageDto> CREATOR = new Parcelable.Creator<ChatMessageDto>() {
        /**
         * 展開（インスタンスを復元する）
         * @param parcel 内部状態データ
         * @return 復元したインスタンス
         */
        @Override
        public ChatMessageDto createFromParcel(Parcel parcel) {
            return new ChatMessageDto(parcel);
        }
        
        /**
         * 配列生成
         * @param size 配列サイズ
         * @return 生成した配列
         */
        @Override
        public ChatMessageDto[] newArray(int size) {
            // The returned array holds only nulls; Android fills it while unparceling.
            return new ChatMessageDto[size];
        }
    };
}
