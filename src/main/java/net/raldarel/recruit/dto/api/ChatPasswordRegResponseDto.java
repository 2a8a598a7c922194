/*
 * Maps the chat password registration response through Gson. Results holds the apiVersion, the
 * status, a jwt string and a list of ErrorInfo. All three types are Parcelable: the outer class
 * writes Results with writeParcelable, Results writes three strings and then the error list with
 * writeTypedList, and ErrorInfo writes code and then message. Each Parcel constructor reads back
 * in its matching order. hasError looks only at the status.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatPasswordRegResponseDto implements Parcelable {
    private static final CharSequence STATUS_OK = "OK";

    @SerializedName("results")
    public Results results;

    /**
     * False when results is null or its status is empty; otherwise true unless the status equals
     * "OK" exactly. For example "NG" gives true, while a null status gives false.
     */
    public boolean hasError() {
        return results == null || TextUtils.isEmpty(results.status) ? false : !TextUtils.equals(STATUS_OK, this.results.status);
    }

    /**
     * A results written as null is read back as null, so callers of hasError and of results must
     * allow for that.
     */
    protected ChatPasswordRegResponseDto(Parcel in) {
        this.results = in.readParcelable(Results.class.getClassLoader());
    }

    public static final Creator<ChatPasswordRegResponseDto> CREATOR = new Creator<ChatPasswordRegResponseDto>() {
        @Override
        public ChatPasswordRegResponseDto createFromParcel(Parcel source) {
            return new ChatPasswordRegResponseDto(source);
        }

        @Override
        public ChatPasswordRegResponseDto[] newArray(int size) {
            return new ChatPasswordRegResponseDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.results, flags);
    }

    /**
     * Its only declared constructor takes a Parcel, so it has no no-arg constructor.
     */
    public static class Results implements Parcelable {
        @SerializedName("apiVersion")
        public String apiVersion;

        @SerializedName("status")
        public String status;

        @SerializedName("jwt")
        public String jwt;

        @SerializedName("errorInfo")
        public List<ErrorInfo> errorInfo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.apiVersion);
            dest.writeString(this.status);
            dest.writeString(this.jwt);
            // A null errorInfo is written as length -1 and is read back as null rather than as an
            // empty list.
            dest.writeTypedList(this.errorInfo);
        }

        public static final Creator<Results> CREATOR = new Creator<Results>() {
            @Override
            public Results createFromParcel(Parcel parcel) {
                return new Results(parcel);
            }

            @Override
            public Results[] newArray(int size) {
                return new Results[size];
            }
        };

        protected Results(Parcel in) {
            apiVersion = in.readString();
            status = in.readString();
            jwt = in.readString();
            errorInfo = in.createTypedArrayList(ErrorInfo.CREATOR);
        }
    }

    /**
     * Its only declared constructor takes a Parcel; code is written and read before message.
     */
    public static class ErrorInfo implements Parcelable {
        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.code);
            parcel.writeString(this.message);
        }

        public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {
            @Override
            public ErrorInfo createFromParcel(Parcel parcel) {
                return new ErrorInfo(parcel);
            }

            @Override
            public ErrorInfo[] newArray(int size) {
                return new ErrorInfo[size];
            }
        };

        /**
         * Reads code and then message, the order writeToParcel uses.
         */
        protected ErrorInfo(Parcel in) {
            code = in.readString();
            message = in.readString();
        }
    }
}
