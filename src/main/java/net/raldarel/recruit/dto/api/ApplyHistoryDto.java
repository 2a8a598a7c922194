/*
 * Maps an apply-history JSON response through Gson. Results carries the apiVersion, the status,
 * three paging counts, a list of ResultsInfo entries and a list of ErrorInfo entries. hasError
 * decides from the status alone. The outer class is not Parcelable, but ResultsInfo and ErrorInfo
 * are, so single entries can be passed on. Each of them writes its strings in declaration order
 * and reads them back in the same order.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyHistoryDto {
    /**
     * Compared with TextUtils.equals, which matches by content and is case-sensitive.
     */
    private static final CharSequence STATUS_OK = "OK";

    @SerializedName("results")
    public Results results;

    /**
     * False when results is null or its status is null or empty; true only when a status is
     * present and is not exactly "OK". For example "NG" gives true, "ok" gives true, and a missing
     * status gives false, so a response without a status counts as error-free.
     */
    public boolean hasError() {
        return results == null || TextUtils.isEmpty(results.status) ? false : !TextUtils.equals(STATUS_OK, this.results.status);
    }

    public static class Results {
        @SerializedName("apiVersion")
        public String apiVersion = null;

        @SerializedName("status")
        public String status = null;

        /**
         * These three counts keep 0 when the JSON lacks them, because Results has an implicit
         * no-arg constructor and Gson leaves absent fields untouched.
         */
        @SerializedName("resultsAvailable")
        public int resultsAvailable;

        @SerializedName("resultsReturned")
        public int resultsReturned;

        @SerializedName("resultsStart")
        public int resultsStart;

        @SerializedName("resultsInfo")
        public List<ResultsInfo> resultsInfo = null;

        @SerializedName("errorInfo")
        public List<ErrorInfo> errorInfo = null;
    }

    /**
     * One history entry; the public no-arg constructor lets it be built directly, while the Parcel
     * constructor serves CREATOR.
     */
    public static class ResultsInfo implements Parcelable {
        @SerializedName("appId")
        public String appId;

        @SerializedName("rqmtId")
        public String rqmtId;

        @SerializedName("appDt")
        public String appDt;

        @SerializedName("chatFuncUseFlg")
        public String chatFuncUseFlg;

        @SerializedName("chatRoomId")
        public String chatRoomId;

        @SerializedName("chatUserId")
        public String chatUserId;

        public ResultsInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The six strings go out in declaration order and the Parcel constructor reads them in
         * that same order, so a new field must be added at matching positions in both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(appId);
            parcel.writeString(rqmtId);
            parcel.writeString(appDt);
            parcel.writeString(chatFuncUseFlg);
            parcel.writeString(chatRoomId);
            parcel.writeString(chatUserId);

        }

        public static final Creator<ResultsInfo> CREATOR = new Creator<ResultsInfo>() {
            @Override
            public ResultsInfo createFromParcel(Parcel parcel) {
                return new ResultsInfo(parcel);
            }

            @Override
            public ResultsInfo[] newArray(int size) {
                return new ResultsInfo[size];
            }
        };

        protected ResultsInfo(Parcel in) {
            appId = in.readString();
            rqmtId = in.readString();
            appDt = in.readString();
            chatFuncUseFlg = in.readString();
            chatRoomId = in.readString();
            chatUserId = in.readString();
        }

    }
    /**
     * An error entry; code is written and read before message.
     */
    public static class ErrorInfo implements Parcelable {
        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;

        public ErrorInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(message);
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

        protected ErrorInfo(Parcel in) {
            code = in.readString();
            message = in.readString();
        }
    }
}
