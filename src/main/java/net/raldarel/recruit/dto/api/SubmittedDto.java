/*
 * Extends the job detail DTO with data about an application the user has submitted: a share flag,
 * user and room IDs, two further strings and an update time. writeToParcel and the Parcel
 * constructor let the superclass handle its fields first, then add these in a fixed order.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 応募済みDto
 */
public class SubmittedDto extends JobDetailDto implements Parcelable {

    /** 共有フラグ */
    public boolean sharedFlag = false;
    
    /** ユーザーID */
    public String userId;

    /** ルームID */
    public String roomId;

    public String employmentAttribute;

    public String indeedPlusOrPPP;

    /** 更新日時 */
    public Date updateTime;


    /**
     * 更新日時を取得する
     * @return 更新日時
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields come first, so the Parcel constructor must call super(in) before
        // reading the fields below.
        super.writeToParcel(dest, flags);

        // booleanはintとして書き込む
        dest.writeInt(this.sharedFlag ? 1 : 0);

        dest.writeString(this.userId);
        dest.writeString(this.roomId);
        dest.writeString(this.employmentAttribute);
        dest.writeString(this.indeedPlusOrPPP);
        // A null update time is encoded as -1, and the constructor turns -1 back into null.
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
    }

     protected SubmittedDto(Parcel in) {
        super(in);

        // Any nonzero int reads back as true, matching the 1 or 0 written above.
        this.sharedFlag = in.readInt() != 0;

        this.userId = in.readString();
        this.roomId = in.readString();
        this.employmentAttribute = in.readString();
        this.indeedPlusOrPPP = in.readString();
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
    }

    public static final Parcelable.Creator<SubmittedDto>
            CREATOR = new Parcelable.Creator<SubmittedDto>() {
        public SubmittedDto createFromParcel(Parcel in) {
            return new SubmittedDto(in);
        }

        public SubmittedDto[] newArray(int size) {
            return new SubmittedDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public SubmittedDto(){}
}
