/*
 * Keeps per-room chat state for the client: the room ID, a first-pw flag, the unread count, a
 * token, a draft of the typed message and a mail value. A new instance starts with the flag off
 * and the count at zero. Instances can be copied field by field or sent through Parcelable. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package net.raldarel.recruit.dto.chat;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ChatRoomInfoDto implements Parcelable{
    /**
     * Initial unreadCount, meaning nothing is left unread.
     */
    public static final int ALL_READ = 0;

    /**
     * firstPwFlg stores these strings rather than a boolean, and it defaults to FIRST_PW_FLG_OFF.
     */
    public static final String FIRST_PW_FLG_ON = "1";
    public static final String FIRST_PW_FLG_OFF = "0";

    public String roomId = null;
    public String firstPwFlg = FIRST_PW_FLG_OFF;
    public int unreadCount = ALL_READ;
    public String token = null;
    public String inputMessage = null;
    public String mail = null;

    public ChatRoomInfoDto(){
        super();
    }

    public ChatRoomInfoDto(String roomId, String mail){
        super();
        this.roomId = roomId;
        this.mail = mail;
    }

    /**
     * コンストラクタ
     * @param source コピー元のインスタンス
     */
    public ChatRoomInfoDto(@NonNull ChatRoomInfoDto source){
        super();
        this.roomId = source.roomId;
        this.firstPwFlg = source.firstPwFlg;
        this.unreadCount = source.unreadCount;
        this.token = source.token;
        this.inputMessage = source.inputMessage;
        this.mail = source.mail;
    }

    /**
     * 圧縮展開
     * @param parcel parcel
     */
    protected ChatRoomInfoDto(android.os.Parcel parcel){
        // Read order mirrors writeToParcel: string, string, int, then three strings. The int sits
        // in third position, so reordering either side corrupts unreadCount and every field after
        // it.
        super();
        roomId = parcel.readString();
        firstPwFlg = parcel.readString();
        unreadCount = parcel.readInt();
        token = parcel.readString();
        inputMessage = parcel.readString();
        mail = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 圧縮（インスタンスの内部状態を外部化できる形式で出力する）
     * @param dest 出力先
     * @param flags 制御用フラグ
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the parcel constructor.
        dest.writeString(roomId);
        dest.writeString(firstPwFlg);
        dest.writeInt(unreadCount);
        dest.writeString(token);
        dest.writeString(inputMessage);
        dest.writeString(mail);
    }

    /**
     * Android finds this field by the exact name CREATOR in order to rebuild instances.
     */
    public static final Parcelable.Creator<ChatRoomInfoDto> CREATOR = new Parcelable.Creator<ChatRoomInfoDto>() {
        /**
         * 展開（インスタンスを復元する）
         * @param parcel 内部状態データ
         * @return 復元したインスタンス
         */
        @Override
        public ChatRoomInfoDto createFromParcel(Parcel parcel) {
            return new ChatRoomInfoDto(parcel);
        }

        /**
         * 配列生成
         * @param size 配列サイズ
         * @return 生成した配列
         */
        @Override
        public ChatRoomInfoDto[] newArray(int size) {
            return new ChatRoomInfoDto[size];
        }
    };
}
