/*
 * Request for registering a chat password, carrying password, uuid and joid. It can travel through
 * a Parcel in that field order, and toParam turns it into an ordered key/value list for an API
 * call. The keys come from the private PARAM_ constants.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.ApiParameterizable;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.KeyValue;

public class ChatPasswordRegRequestDto implements Parcelable, ApiParameterizable {
    private static final String PARAM_PW = "password";
    public String password = null;

    private static final String PARAM_UUID = "uuid";
    public String uuid = null;

    private static final String PARAM_JOID = "joid";
    public String joid = null;

    public ChatPasswordRegRequestDto() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.password);
        dest.writeString(this.uuid);
        dest.writeString(this.joid);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected ChatPasswordRegRequestDto(Parcel in) {
        this.password = in.readString();
        this.uuid = in.readString();
        this.joid = in.readString();
    }

    public static final Creator<ChatPasswordRegRequestDto> CREATOR = new Creator<ChatPasswordRegRequestDto>() {
        @Override
        public ChatPasswordRegRequestDto createFromParcel(Parcel source) {
            return new ChatPasswordRegRequestDto(source);
        }

        @Override
        public ChatPasswordRegRequestDto[] newArray(int size) {
            return new ChatPasswordRegRequestDto[size];
        }
    };

    /**
     * Builds a new list on each call in the order password, uuid, joid; password is added through
     * addParamIfNeed, while uuid and joid go through addIndispensableParam.
     */
    @Override
    public List<KeyValue<String, String>> toParam() {
        List<KeyValue<String, String>> paramList = new ArrayList<>();
        DtoUtil.addParamIfNeed(paramList, PARAM_PW, this.password);
        DtoUtil.addIndispensableParam(paramList, PARAM_UUID, this.uuid);
        DtoUtil.addIndispensableParam(paramList, PARAM_JOID, this.joid);
        return paramList;
    }
}
