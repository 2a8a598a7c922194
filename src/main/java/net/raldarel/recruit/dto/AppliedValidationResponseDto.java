/*
 * Wraps the applied-validation API reply. Gson fills results and its errorInfo list from the
 * @SerializedName keys, and the whole object can be passed as a Parcelable, with the nested
 * Results and ErrorInfo each writing their own fields. hasError treats any non-empty status other
 * than "OK" as an error. hasSystemError additionally looks for error codes equal to one of five
 * string resources.
 */
package net.raldarel.recruit.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.R;

/**
 * 応募情報入力確認(Applied)のAPIレスポンス用DTOクラス
 */
public class AppliedValidationResponseDto implements Parcelable {

    /**
     * Can be null when the reply has no "results" key, which is why every accessor checks it
     * first.
     */
    @SerializedName("results")
    Results results;

    /** 正常時のstatus */
    private final static CharSequence STATUS_OK = "OK";

    /**
     * Parcelableのinterfaceに必要
     */
    public AppliedValidationResponseDto(Parcel parcel) {
        results = parcel.readParcelable(Results.class.getClassLoader());
    }

    /**
     * @return results.errorInfo
     */
    public List<ErrorInfo> getErrorInfos() {
        // null comes back either when results is missing or when its errorInfo was null.
        if (results != null) {
            return results.errorInfo;
        }
        return null;
    }

    /**
     * エラーがあるか否か
     *
     * @return true : エラーあり false : エラーなし
     */
    public boolean hasError() {
        // A null or empty status counts as no error. For example, "" gives false, "OK" gives
        // false, and "NG" gives true.
        if (results != null && !TextUtils.isEmpty(results.status)) {
            return !TextUtils.equals(STATUS_OK, results.status);
        }
        return false;
    }

    /**
     * システムエラーの有無を返す
     *
     * @return true : システムエラーが存在する false : システムエラーが存在しない
     */
    public boolean hasSystemError(Context context) {
        // The five codes are read from resources on every call, so a non-null Context is required.
        final String[] systemErrorCodes = new String[]{
                context.getResources().getString(R.string.E90001),
                context.getResources().getString(R.string.E90002),
                context.getResources().getString(R.string.E90003),
                context.getResources().getString(R.string.E99001),
                context.getResources().getString(R.string.E99999)
        };


        // hasError returning true implies results is non-null, so results.errorInfo can be read
        // here. The loop compares each entry against all five codes and returns at the first
        // match.
        if (hasError() && !CollectionUtils.isEmpty(results.errorInfo)) {
            for (ErrorInfo errorInfo : results.errorInfo) {
                for (String systemErrorCode : systemErrorCodes) {
                    if (TextUtils.equals(errorInfo.code, systemErrorCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parcelableのinterfaceに必要
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelableのinterfaceに必要
     *
     * @param dest parcelの出力先
     * @param flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // writeParcelable records the class name before the contents; a null results is written as
        // null and read back as null.
        dest.writeParcelable(results, flag);
    }

    public static final Parcelable.Creator<AppliedValidationResponseDto> CREATOR = new Parcelable
            .Creator<AppliedValidationResponseDto>() {

        @Override
        public AppliedValidationResponseDto createFromParcel(Parcel in) {
            return new AppliedValidationResponseDto(in);
        }

        @Override
        public AppliedValidationResponseDto[] newArray(int size) {
            return new AppliedValidationResponseDto[size];
        }
    };


    /**
     * レスポンスのresultsに対応する内部クラス
     */
    public static class Results implements Parcelable {

        @SerializedName("apiVersion")
        public String apiVersion;

        @SerializedName("resultsAvailable")
        public String resultsAvailable;

        @SerializedName("resultsReturned")
        public String resultsReturned;

        @SerializedName("resultsStart")
        public String resultsStart;

        @SerializedName("status")
        public String status;

        @SerializedName("errorInfo")
        public List<ErrorInfo> errorInfo;

        /**
         * Reads follow writeToParcel's order.
         */
        public Results(Parcel parcel) {
            this.apiVersion = parcel.readString();
            this.resultsAvailable = parcel.readString();
            this.resultsReturned = parcel.readString();
            this.resultsStart = parcel.readString();
            this.status = parcel.readString();
            // readList adds into an existing list, so the list must be created first.
            errorInfo = new ArrayList<ErrorInfo>();
            parcel.readList(errorInfo, ErrorInfo.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apiVersion);
            dest.writeString(resultsAvailable);
            dest.writeString(resultsReturned);
            dest.writeString(resultsStart);
            dest.writeString(status);
            // writeList writes each ErrorInfo together with its class name, which is why the
            // reader passes ErrorInfo's class loader.
            dest.writeList(errorInfo);
        }

        /**
         * Parcelableのinterfaceのためのメソッド
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Results> CREATOR = new Parcelable
                .Creator<Results>() {

            @Override
            public Results createFromParcel(Parcel source) {
                return new Results(source);
            }

            @Override
            public Results[] newArray(int size) {
                return new Results[size];
            }
        };

    }


    /**
     * レスポンスのerrorInfoに対応する内部クラス
     */
    public static class ErrorInfo implements Parcelable {

        @SerializedName("code")
        public String code;

        @SerializedName("requestParameter")
        public String requestParameter;


        /**
         * Reads code and then requestParameter, matching writeToParcel.
         */
        public ErrorInfo(Parcel parcel) {
            this.code = parcel.readString();
            this.requestParameter = parcel.readString();
        }

        /**
         * コードとリクエストパラメータを指定するコンストラクタ
         *
         * @param code エラーコード
         * @param requestParameter エラー対象のリクエストパラメータ
         */
        public ErrorInfo(String code, String requestParameter) {
            this.code = code;
            this.requestParameter = requestParameter;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(requestParameter);
        }

        /*
         * @see android.os.Parcelable#describeContents()
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ErrorInfo> CREATOR = new Parcelable
                .Creator<ErrorInfo>() {

            @Override
            public ErrorInfo createFromParcel(Parcel source) {
                return new ErrorInfo(source);
            }

            @Override
            public ErrorInfo[] newArray(int size) {
                return new ErrorInfo[size];
            }
        };

    }


}
