/*
 * Models the entry API response: Gson fills the fields named by @SerializedName, and every class
 * also writes and reads itself through a Parcel so the response can be passed between Android
 * components. The top-level object wraps one Results, which holds status, paging strings, a single
 * ResultsInfo and a list of ErrorInfo; ResultsInfo in turn holds a list of AppInfo and two
 * strings. The getters reach into the first AppInfo or into ResultsInfo, checking for null at each
 * level. hasError decides from status alone, and the four has...Error methods call it first and
 * then search errorInfo for one specific code.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * エントリー API の Response 用 DTO.
 */
public class ApplyResponseDto implements Parcelable {

    /**
     * Gson maps the JSON key "results" onto this field; when the object is restored from a Parcel,
     * the Parcel constructor sets it instead.
     */
    @SerializedName("results")
    public Results results;

    /**
     * Each constant is compared exactly against ErrorInfo.code by one of the has...Error methods
     * below.
     */
    private static final String NO_APPLY_ERROR_CODE = "E90001";
    private static final String UPDATE_ERROR_CODE = "E20001";
    private static final String CHAT_FAILURE_ERROR_CODE = "E90004";
    private static final String HAVE_AOOLIED_ERROR_CODE = "E90006";

    private static final CharSequence STATUS_OK = "OK";

    /**
     * One error entry; requestParameter is parcelled after code and must be read back in that same
     * order.
     */
    public static class ErrorInfo implements Parcelable {
        public String code;
        public String requestParameter;

        public ErrorInfo(Parcel in) {
            code = in.readString();
            requestParameter = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(requestParameter);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {
            @Override
            public ErrorInfo createFromParcel(Parcel in) {
                return new ErrorInfo(in);
            }

            @Override
            public ErrorInfo[] newArray(int size) {
                return new ErrorInfo[size];
            }
        };
    }

    /**
     * One applied entry carrying the ids the outer getters expose; those getters read only element
     * 0 of appInfo.
     */
    public static class AppInfo implements Parcelable {

        @SerializedName("rqmtId")
        public String rqmtId;
        @SerializedName("appId")
        public String appId;
        @SerializedName("chatUserId")
        public String chatUserId;
        @SerializedName("chatRoomId")
        public String chatRoomId;

        public AppInfo(Parcel in) {
            rqmtId = in.readString();
            appId = in.readString();
            chatUserId = in.readString();
            chatRoomId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rqmtId);
            dest.writeString(appId);
            dest.writeString(chatUserId);
            dest.writeString(chatRoomId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
            @Override
            public AppInfo createFromParcel(Parcel in) {
                return new AppInfo(in);
            }

            @Override
            public AppInfo[] newArray(int size) {
                return new AppInfo[size];
            }
        };
    }

    public static class ResultsInfo implements Parcelable {

        @SerializedName("appInfo")
        public List<AppInfo> appInfo;
        @SerializedName("purchaseId")
        public String purchaseId;
        @SerializedName("appDenialFlg")
        public String appDenialFlg;

        public ResultsInfo(Parcel in) {
            // The list is created before readList fills it, so appInfo is never null after
            // restoring; a list written as null comes back empty.
            in.readList(appInfo = new ArrayList<>(), AppInfo.class.getClassLoader());
            purchaseId = in.readString();
            appDenialFlg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(appInfo);
            dest.writeString(purchaseId);
            dest.writeString(appDenialFlg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultsInfo> CREATOR = new Creator<ResultsInfo>() {
            @Override
            public ResultsInfo createFromParcel(Parcel in) {
                return new ResultsInfo(in);
            }

            @Override
            public ResultsInfo[] newArray(int size) {
                return new ResultsInfo[size];
            }
        };
    }

    /**
     * Status and paging values are all kept as strings, and resultsInfo here is a single object
     * rather than a list.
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
        @SerializedName("resultsInfo")
        public ResultsInfo resultsInfo;

        public List<ErrorInfo> errorInfo;

        /**
         * Read order must match writeToParcel: five strings, then resultsInfo via readParcelable,
         * then errorInfo via ErrorInfo.CREATOR.
         */
        public Results(Parcel in) {
            apiVersion = in.readString();
            resultsAvailable = in.readString();
            resultsReturned = in.readString();
            resultsStart = in.readString();
            status = in.readString();
            resultsInfo = in.readParcelable(ResultsInfo.class.getClassLoader());
            errorInfo = in.createTypedArrayList(ErrorInfo.CREATOR);

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apiVersion);
            dest.writeString(resultsAvailable);
            dest.writeString(resultsReturned);
            dest.writeString(resultsStart);
            dest.writeString(status);
            dest.writeParcelable(resultsInfo, flags);
            dest.writeTypedList(errorInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final Creator<Results> CREATOR = new Creator<Results>() {
            @Override
            public Results createFromParcel(Parcel in) {
                return new Results(in);
            }

            @Override
            public Results[] newArray(int size) {
                return new Results[size];
            }
        };
    }

    public ApplyResponseDto(Parcel in) {
        results = in.readParcelable(Results.class.getClassLoader());
    }

    /**
     * Walks results, resultsInfo and appInfo; if any level is null or appInfo is empty
     * (CollectionUtils.isEmpty covers both), it returns null instead of failing, otherwise the
     * first AppInfo's rqmtId.
     */
    public String getRqmtId() {
        if (results != null) {
            if (results.resultsInfo != null) {
                if (!CollectionUtils.isEmpty(results.resultsInfo.appInfo)) {
                    return results.resultsInfo.appInfo.get(0).rqmtId;
                }
            }
        }
        return null;
    }


    /**
     * Same walk as getRqmtId, returning the first entry's chatUserId; getChatRoomId reads that
     * same first entry, so the user id and room id always come from one AppInfo.
     */
    public String getChatUserId() {
        if (results != null) {
            if (results.resultsInfo != null) {
                if (!CollectionUtils.isEmpty(results.resultsInfo.appInfo)) {
                    return results.resultsInfo.appInfo.get(0).chatUserId;
                }
            }
        }
        return null;
    }

    public String getChatRoomId() {
        if (results != null) {
            if (results.resultsInfo != null) {
                if (!CollectionUtils.isEmpty(results.resultsInfo.appInfo)) {
                    return results.resultsInfo.appInfo.get(0).chatRoomId;
                }
            }
        }
        return null;
    }
    /**
     * Needs no appInfo check because appDenialFlg sits directly on ResultsInfo; returns null when
     * results or resultsInfo is missing.
     */
    public String getAppDenialFlg() {
        if (results != null) {
            if (results.resultsInfo != null) {
                return results.resultsInfo.appDenialFlg;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(results, flags);
    }

    /**
     * A missing results or an empty status counts as no error; any status other than exactly "OK"
     * is an error, so "ok" returns true.
     */
    public boolean hasError() {
        if (results == null || TextUtils.isEmpty(results.status)) {
            return false;
        }
        return !TextUtils.equals(STATUS_OK, results.status);
    }

    /**
     * A true hasError implies results is non-null, which is why results.errorInfo is read without
     * its own check; returns true at the first entry whose code equals CHAT_FAILURE_ERROR_CODE,
     * and with status "OK" returns false even if errorInfo holds that code.
     */
    public boolean hasChatFunctionError() {
        if (hasError()) {
            if (!CollectionUtils.isEmpty(results.errorInfo)) {
                for (ErrorInfo info : results.errorInfo) {
                    if (TextUtils.equals(CHAT_FAILURE_ERROR_CODE, info.code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same pattern with UPDATE_ERROR_CODE; each of these methods searches the whole list on its
     * own, so one response can report several of these errors at once.
     */
    public boolean hasRqmtUpdateError() {
        if (hasError()) {
            if (!CollectionUtils.isEmpty(results.errorInfo)) {
                for (ErrorInfo info : results.errorInfo) {
                    if (TextUtils.equals(UPDATE_ERROR_CODE, info.code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same pattern with NO_APPLY_ERROR_CODE; an entry whose code is null never matches, since
     * TextUtils.equals gives false for null against a non-null string.
     */
    public boolean hasNoApplyError() {
        if (hasError()) {
            if (!CollectionUtils.isEmpty(results.errorInfo)) {
                for (ErrorInfo info : results.errorInfo) {
                    if (TextUtils.equals(NO_APPLY_ERROR_CODE, info.code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same pattern with HAVE_AOOLIED_ERROR_CODE; an empty or null errorInfo gives false even when
     * status is not "OK".
     */
    public boolean hasAppliedError() {
        if (hasError()) {
            if (!CollectionUtils.isEmpty(results.errorInfo)) {
                for (ErrorInfo info : results.errorInfo) {
                    if (TextUtils.equals(HAVE_AOOLIED_ERROR_CODE, info.code)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Hands back the list held in results itself, or null when results or the list is missing.
     */
    public List<ErrorInfo> getErrorInfo() {
        return (results != null && results.errorInfo != null) ? results.errorInfo : null;
    }

    public static final Creator<ApplyResponseDto> CREATOR = new Creator<ApplyResponseDto>() {
        @Override
        public ApplyResponseDto createFromParcel(Parcel in) {
            return new ApplyResponseDto(in);
        }

        @Override
        public ApplyResponseDto[] newArray(int size) {
            return new ApplyResponseDto[size];
        }
    };
}
