/*
 * Carries push log values: a FcmDataDto wraps one FcmLog holding pushTypeCd and twnPushId, and
 * both can be parcelled. The no-argument constructor starts with a new FcmLog whose two fields are
 * null, so log is non-null on a freshly made object. The Parcel constructor replaces it with
 * whatever was written, which is null if a null log was parcelled.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * データPush通知用のDTO
 */
public class FcmDataDto implements Parcelable{

        public FcmLog log = new FcmLog();

        public FcmDataDto() {

        }

        public static class FcmLog implements Parcelable {
            public String pushTypeCd = null;
            public String twnPushId = null;

            public FcmLog() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pushTypeCd);
                dest.writeString(twnPushId);
            }

            /**
             * Reads pushTypeCd and then twnPushId, the order writeToParcel writes them.
             */
            protected FcmLog(Parcel in) {
                pushTypeCd = in.readString();
                twnPushId = in.readString();
            }

            public static final Creator<FcmLog> CREATOR = new Creator<FcmLog>() {
                @Override
                public FcmLog createFromParcel(Parcel in) {
                    return new FcmLog(in);
                }

                @Override
                public FcmLog[] newArray(int size) {
                    return new FcmLog[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(log, flags);
        }

        /**
         * readParcelable finds FcmLog through its class loader, using the class name that
         * writeParcelable stored.
         */
        protected FcmDataDto(Parcel in) {
            log = in.readParcelable(FcmLog.class.getClassLoader());
        }

        public static final Creator<FcmDataDto> CREATOR = new Creator<FcmDataDto>() {
            @Override
            public FcmDataDto createFromParcel(Parcel in) {
                return new FcmDataDto(in);
            }

            @Override
            public FcmDataDto[] newArray(int size) {
                return new FcmDataDto[size];
            }
        };
}
