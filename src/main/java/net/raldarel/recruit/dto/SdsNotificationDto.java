/*
 * Holds a list of notification entries, each a message string and a url string, and passes them
 * through Android Parcels. The outer class writes the list with writeTypedList, and each
 * ResultsInfo writes message and then url. Reading rebuilds the list through ResultsInfo.CREATOR
 * in the same order.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SdsNotificationDto implements Parcelable {

    /**
     * Starts as null under the no-arg constructor; a null list survives a parcel round trip as
     * null.
     */
    public List<ResultsInfo> resultsInfo;

    public SdsNotificationDto() {
    }

    protected SdsNotificationDto(Parcel in) {
        resultsInfo = in.createTypedArrayList(ResultsInfo.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(resultsInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SdsNotificationDto> CREATOR = new Creator<SdsNotificationDto>() {
        @Override
        public SdsNotificationDto createFromParcel(Parcel parcel) {
            return new SdsNotificationDto(parcel);
        }

        @Override
        public SdsNotificationDto[] newArray(int size) {
            return new SdsNotificationDto[size];
        }
    };

    /**
     * Its only constructor takes a Parcel, so instances come from CREATOR or from code in the same
     * package or a subclass.
     */
    public static class ResultsInfo implements Parcelable {

        public String message;

        public String url;

        /**
         * Reads message and then url, the order writeToParcel uses.
         */
        protected ResultsInfo(Parcel in) {
            message = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(message);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }
}
