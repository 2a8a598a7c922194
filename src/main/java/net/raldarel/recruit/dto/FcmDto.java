/*
 * Holds a push notification's pushType and a nested Message made of alert text and a FcmDataDto
 * payload, and carries both across Android Parcel boundaries. writeToParcel writes pushType and
 * then message, and Message writes alert and then data. Each Parcel constructor reads the fields
 * back in the same order, so any field added must sit at the same position on both sides.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <プッシュ通知のPayLoadにセットされたpushTypeとDataを保持する。>
 */
public class FcmDto implements Parcelable {

    public String pushType = null;
    public Message message = new Message();

    public FcmDto() {
    }

    public static class Message implements Parcelable {

        public String alert = null;
        public FcmDataDto data = new FcmDataDto();

        private Message() {
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel parcel) {
                return new Message(parcel);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(alert);
            // writeParcelable stores the payload's class name with its contents, so readParcelable
            // below needs a class loader that can find FcmDataDto.
            parcel.writeParcelable(data, i);

        }

        /**
         * Reads alert and then data, matching writeToParcel; a data written as null comes back as
         * null, not as a fresh FcmDataDto.
         */
        protected Message(Parcel in) {
            alert = in.readString();
            data = in.readParcelable(FcmDataDto.class.getClassLoader());
        }
    }

    public static final Creator<FcmDto> CREATOR = new Creator<FcmDto>() {
        @Override
        public FcmDto createFromParcel(Parcel parcel) {
            return new FcmDto(parcel);
        }

        @Override
        public FcmDto[] newArray(int size) {
            return new FcmDto[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pushType);
        parcel.writeParcelable(message, i);
    }

    protected FcmDto(Parcel in) {
        pushType = in.readString();
        message = in.readParcelable(Message.class.getClassLoader());
    }
}
