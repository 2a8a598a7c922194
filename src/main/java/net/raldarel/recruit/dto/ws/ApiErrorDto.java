/*
 * Carries an error code and message from an API response, usable both as a Parcelable and through
 * Java serialization. Both Parcel paths use the order code, then message.
 */
package net.raldarel.recruit.dto.ws;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Apiエラー返却用DTO
 *
 */
public class ApiErrorDto implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 6431977015628674080L;

    public String code = null;
    public String message = null;

    // ======================================
    // コンストラクタ
    // ======================================
    public ApiErrorDto() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }

    /**
     * Reads code before message, matching writeToParcel.
     */
    public ApiErrorDto(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<ApiErrorDto> CREATOR
            = new Creator<ApiErrorDto>() {
        @Override
        public ApiErrorDto createFromParcel(Parcel in) {
            return new ApiErrorDto(in);
        }

        @Override
        public ApiErrorDto[] newArray(int size) {
            return new ApiErrorDto[size];
        }
    };

}
