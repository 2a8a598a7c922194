/*
 * Builds the request parameters for the job application API from an already validated request plus
 * the job's details, and can be parcelled so a pending request survives being handed between
 * components. The constructor fixes vos from the job's media category, stores the chat flag and
 * reads a uuid through IdUtil, while os_version comes from the running device. toParam then
 * extends the validated request's parameter list with the job update timestamp, the os and vos
 * values, optional chat values and, last, an nnmy value generated from the API key and the
 * validated request.
 */
package net.raldarel.recruit.dto;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.IdUtil;
import net.raldarel.recruit.util.KeyValue;
import net.raldarel.recruit.util.NnmyGenerator;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

/**
 * お仕事応募API Request
 */
public class ApplyRequestDto implements ApiParameterizable, Parcelable {

    // 共通パラメータ名定義
    private static final String PARAM_RQMT_REVS_DT1 = "rqmtRevsDt1";       // 案件更新日時
    public static final String PARAM_OS_VERSION = "os_version";
    public static final String PARAM_VOS = "vos";
    private static final String PARAM_CHAT_FUNC_FLG = "chat_func_flg";
    private static final String PARAM_DEVICE_CD = "device_cd";
    private static final String PARAM_UUID = "uuid";
    private static final String PARAM_NNMY = "nnmy";

    // 共通パラメータ値定義
    private static final String VOS_PARAM_TOWN = "twnsaplsps00002";          //タウンワーク用
    private static final String VOS_PARAM_FROMA = "dfanapps00002";            //フロム・エー用
    private static final String DEVICE_CODE_ANDROID = "2";

    private static final String VERSION_PREFIX = "Android_";
    private AppliedValidationRequestDto mValidatedRequest;
    private JobDetailDto mJobDetailDto;
    /**
     * Built once for each new object, e.g. RELEASE "14" gives "Android_14"; the Parcel constructor
     * overwrites it, so a restored object keeps the value the sending side had.
     */
    private String os_version = VERSION_PREFIX + Build.VERSION.RELEASE;
    private String vos;
    private String chat_func_flg;
    private String uuid;

    public ApplyRequestDto(AppliedValidationRequestDto request, JobDetailDto detailDto, Context context, String chatFlag) {
        mValidatedRequest = request;
        mJobDetailDto = detailDto;

        // mediaCtgryCd must be non-null because equals is called on it; "02" selects
        // VOS_PARAM_TOWN, "51" or "52" select VOS_PARAM_FROMA, and any other code leaves vos null.
        if (mJobDetailDto.mediaCtgryCd.equals("02")) {
            vos = VOS_PARAM_TOWN;
        } else if (mJobDetailDto.mediaCtgryCd.equals("51") || mJobDetailDto.mediaCtgryCd.equals("52")) {
            vos = VOS_PARAM_FROMA;
        }

        chat_func_flg = chatFlag;
        // The uuid is read here while a Context is at hand and is then parcelled, so a restored
        // object needs no Context.
        uuid = IdUtil.getUUID(context);
    }

    @Override
    public List<KeyValue<String, String>> toParam() {
        List<KeyValue<String, String>> param = mValidatedRequest.toParam();

        DtoUtil.addParamIfNeed(param, PARAM_RQMT_REVS_DT1, mJobDetailDto.rqmtRevsDt);
        DtoUtil.addIndispensableParam(param, PARAM_OS_VERSION, os_version);
        DtoUtil.addIndispensableParam(param, PARAM_VOS, vos);

        // チャット関連
        if (!TextUtils.isEmpty(chat_func_flg)) {
            // The uuid and device code go out only together with a non-empty chat flag; with a
            // null or empty flag none of these three chat parameters is added.
            DtoUtil.addParamIfNeed(param, PARAM_CHAT_FUNC_FLG, chat_func_flg);
            DtoUtil.addParamIfNeed(param, PARAM_UUID, uuid);
            DtoUtil.addParamIfNeed(param, PARAM_DEVICE_CD, DEVICE_CODE_ANDROID);
        }

        // Added after all other parameters; it is generated from the API key and the validated
        // request alone, not from the values appended above.
        DtoUtil.addParamIfNeed(param, PARAM_NNMY, NnmyGenerator.generate(RaldaRelAppliedService.getApiKey(),
                mValidatedRequest));

        return param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mValidatedRequest, flags);
        dest.writeParcelable(mJobDetailDto, flags);
        dest.writeString(os_version);
        dest.writeString(vos);
        dest.writeString(chat_func_flg);
        dest.writeString(uuid);
    }

    /**
     * Reads in the same order as writeToParcel: the two nested objects first, each with its own
     * class loader, then the four strings.
     */
    public ApplyRequestDto(Parcel in) {
        mValidatedRequest = in.readParcelable(AppliedValidationRequestDto.class.getClassLoader());
        mJobDetailDto = in.readParcelable(JobDetailDto.class.getClassLoader());
        os_version = in.readString();
        vos = in.readString();
        chat_func_flg = in.readString();
        uuid = in.readString();
    }

    public static final Creator<ApplyRequestDto> CREATOR = new Creator<ApplyRequestDto>() {
        @Override
        public ApplyRequestDto createFromParcel(Parcel in) {
            return new ApplyRequestDto(in);
        }

        @Override
        public ApplyRequestDto[] newArray(int size) {
            return new ApplyRequestDto[size];
        }
    };
}
