/*
 * Models the job-application info API response as a Parcelable tree so it can be passed between
 * Android components. The top-level object wraps one Results, which holds status, apiVersion, a
 * list of ResultsInfo and a list of ErrorInfo, and each ResultsInfo holds a list of AppWrkPlcList
 * entries. Every class writes its fields to a Parcel and reads them back in the same order through
 * its Parcel constructor, which the matching CREATOR calls. hasError reads only the status, and
 * the other accessors reach into the first ResultsInfo element, guarding only against a null
 * results or a null list. setChatFailureFlg writes into that same element, so a later
 * getChatFailureFlg sees the new value.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ApplyJobInfoResponseDto implements Parcelable {
    public ApplyJobInfoResponseDto.Results results;

    /**
     * Compared with TextUtils.equals, which is case-sensitive, so only the exact text "OK" counts
     * as success.
     */
    private static final CharSequence STATUS_OK = "OK";

    public static class ResultsInfo implements Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them (four strings, then the
         * typed list, then the two chat flags); reordering one side without the other shifts every
         * later value into the wrong field.
         */
        protected ResultsInfo(Parcel in) {
            rqmtId = in.readString();
            appShtCtgryCd = in.readString();
            freeQItmDescTxt = in.readString();
            externalCustomerUrl = in.readString();
            // createTypedArrayList returns null when writeTypedList was given null, so a null
            // appWrkPlcList survives the round trip as null.
            appWrkPlcList = in.createTypedArrayList(AppWrkPlcList.CREATOR);
            chatFuncFlg = in.readString();
            chatFailureFlg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rqmtId);
            dest.writeString(appShtCtgryCd);
            dest.writeString(freeQItmDescTxt);
            dest.writeString(externalCustomerUrl);
            dest.writeTypedList(appWrkPlcList);
            dest.writeString(chatFuncFlg);
            dest.writeString(chatFailureFlg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel uses this static CREATOR to rebuild instances, and Results passes it to
         * createTypedArrayList to rebuild its resultsInfo list.
         */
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

        public String rqmtId;
        public String appShtCtgryCd;
        public String freeQItmDescTxt;
        public String externalCustomerUrl;
        public List<AppWrkPlcList> appWrkPlcList;
        public String chatFuncFlg;
        public String chatFailureFlg;
    }

    /**
     * One workplace entry holding a sequence number string and display text; the public
     * constructor lets callers build entries directly, while the Parcel constructor restores them.
     */
    public static class AppWrkPlcList implements Parcelable {
        public AppWrkPlcList(String appWrkPlcSeqNo, String appWrkPlcTxt) {
            this.appWrkPlcSeqNo = appWrkPlcSeqNo;
            this.appWrkPlcTxt = appWrkPlcTxt;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appWrkPlcSeqNo);
            dest.writeString(appWrkPlcTxt);
        }

        /**
         * Order must match writeToParcel: sequence number first, then text.
         */
        protected AppWrkPlcList(Parcel in) {
            appWrkPlcSeqNo = in.readString();
            appWrkPlcTxt = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AppWrkPlcList> CREATOR = new Creator<AppWrkPlcList>() {
            @Override
            public AppWrkPlcList createFromParcel(Parcel in) {
                return new AppWrkPlcList(in);
            }

            @Override
            public AppWrkPlcList[] newArray(int size) {
                return new AppWrkPlcList[size];
            }
        };

        public String appWrkPlcSeqNo;
        public String appWrkPlcTxt;
    }

    /**
     * Holds only an error code; Results keeps a list of these next to status.
     */
    public static class ErrorInfo implements Parcelable {
        public String code;

        protected ErrorInfo(Parcel in) {
            code = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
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

    public static class Results implements Parcelable {
        public String status;
        public List<ResultsInfo> resultsInfo;
        public List<ErrorInfo> errorInfo;
        public String apiVersion;

        /**
         * Reads apiVersion before status, matching writeToParcel rather than the field declaration
         * order; the two lists are rebuilt with each element class's CREATOR.
         */
        protected Results(Parcel in) {
            apiVersion = in.readString();
            status = in.readString();
            resultsInfo = in.createTypedArrayList(ResultsInfo.CREATOR);
            errorInfo = in.createTypedArrayList(ErrorInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(apiVersion);
            dest.writeString(status);
            dest.writeTypedList(resultsInfo);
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

    /**
     * readParcelable needs a class loader that can see Results, because writeParcelable stores the
     * class name; a null results is written and read back as null.
     */
    protected ApplyJobInfoResponseDto(Parcel in) {
        results = in.readParcelable(Results.class.getClassLoader());
    }

    public static final Creator<ApplyJobInfoResponseDto> CREATOR = new Creator<ApplyJobInfoResponseDto>() {
        @Override
        public ApplyJobInfoResponseDto createFromParcel(Parcel in) {
            return new ApplyJobInfoResponseDto(in);
        }

        @Override
        public ApplyJobInfoResponseDto[] newArray(int size) {
            return new ApplyJobInfoResponseDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(results, flags);
    }

    /**
     * A missing results or an empty status counts as no error; any other status than "OK" is an
     * error, so "ok" in lower case returns true and "OK" returns false.
     */
    public boolean hasError() {
        if (results == null || TextUtils.isEmpty(results.status)) {
            return false;
        }
        return !TextUtils.equals(STATUS_OK, results.status);
    }

    /**
     * Hands back the list held in results itself, so changes the caller makes to it are seen by
     * this object too.
     */
    public List<ErrorInfo> getErrorInfo() {
        return results != null && results.errorInfo != null ? results.errorInfo : null;
    }

    public String getChatFuncFlg() {
        // Like the getters below, reads only element 0 of resultsInfo; a null results or a null
        // list gives null.
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).chatFuncFlg : null;
    }

    /**
     * Writes into element 0 of resultsInfo, the same object the getters read, and does nothing
     * when results or the list is null; the new value is included in the next writeToParcel.
     */
    public void setChatFailureFlg(String chatFailureFlg) {
        if (results != null && results.resultsInfo != null) {
            results.resultsInfo.get(0).chatFailureFlg = chatFailureFlg;
        }
    }

    public String getChatFailureFlg() {
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).chatFailureFlg : null;
    }

    public String getExternalCustomerUrl() {
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).externalCustomerUrl : null;
    }

    public String getAppShtCtgryCd() {
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).appShtCtgryCd : null;
    }

    public List<AppWrkPlcList> getAppWrkPlcList() {
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).appWrkPlcList : null;
    }

    public String getFreeQItmInfo() {
        return results != null && results.resultsInfo != null ? results.resultsInfo.get(0).freeQItmDescTxt : null;
    }
}
