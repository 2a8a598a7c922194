/*
 * Validates application form input by sending the request DTO to the validation API through a
 * Loader. It then merges the API's error list with local checks and reports one of four outcomes
 * to a listener. validation() first sets the mail-address-required flag from the purchase type,
 * then starts the load. The callback builds the combined list with getErrorInfoList and picks
 * network error, system error, validation error or success, in that order. Local checks add a
 * required error for an empty mail address on one purchase type, plus length errors for name, kana
 * name and phone. Length errors are added only for parameters the API has not already flagged, so
 * API errors take precedence per parameter.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.constant.PurchaseType;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.AppliedValidationResponseDto;
import net.raldarel.recruit.task.callback.RaldaRelAppliedAsyncCallback;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

/**
 * 応募バリデートヘルパー.
 */
public class ApplyValidator {
    /** LoaderID. */
    private static final int LOADER_ID = 2;

    /** Error Code: 必須未入力. */
    private static final String ERR_CD_REQUIRED = "E10001";

    /** Error Code: 指定文字数エラー. */
    private static final String ERR_CD_DIGIT = "E10020";

    /** activity. */
    private final FragmentActivity mActivity;

    /** listener. */
    private final OnApplyValidationListener mOnApplyValidationListener;

    /** request dto. */
    private final AppliedValidationRequestDto mAppliedValidationRequestDto;

    // region interface
    /**
     * validation response listener.
     */
    public interface OnApplyValidationListener {

        /**
         * validation result (success).
         */
        void onValidationSuccess();

        /**
         * validation error.
         *
         * @param errorInfoList
         *            error info
         */
        void onValidationError(
                @NonNull
                final List<AppliedValidationResponseDto.ErrorInfo> errorInfoList);

        /** system error. */
        void onSystemError(
                @NonNull
                final List<AppliedValidationResponseDto.ErrorInfo> errorInfoList);

        /** network error. */
        void onNetworkError();
    }
    // endregion


    /**
     * constructor.
     *
     * @param fragment        fragment (call point)
     * @param listener        validation listener
     * @param requestDto applied validation request dto
     */
    public ApplyValidator(
        @NonNull
        final Fragment fragment,
        @NonNull
        final OnApplyValidationListener listener,
        @NonNull
        final AppliedValidationRequestDto requestDto) {

        // getActivity() returns null when the fragment is not attached. validation() then returns
        // without loading, so no listener method is called.
        mActivity = fragment.getActivity();
        mAppliedValidationRequestDto = requestDto;
        mOnApplyValidationListener = listener;
    }

    /**
     * constructor.
     *
     * @param activity        activity
     * @param listener        validation listener
     * @param requestDto applied validation request dto
     */
    public ApplyValidator(
            @NonNull
            final FragmentActivity activity,
            @NonNull
            final OnApplyValidationListener listener,
            @NonNull
            final AppliedValidationRequestDto requestDto) {

        mActivity = activity;
        mAppliedValidationRequestDto = requestDto;
        mOnApplyValidationListener = listener;
    }

    /**
     * check Kanji SmiDigit.
     *
     * @return true:漢字氏名が2文字以上
     */
    private boolean checkKanjiSmiDigit() {
        // A name of two or more characters passes. A one-character, empty or null kanji_smi fails,
        // which leads getErrorInfoList to add E10020 for it.
        boolean result = false;

        // 漢字氏名が2文字以上かを判定する
        if (!TextUtils.isEmpty(mAppliedValidationRequestDto.kanji_smi)
            && 2 <= mAppliedValidationRequestDto.kanji_smi.length()) {

            result = true;
        }
        return result;
    }

    /**
     * check HuriganaSmiDigit.
     *
     * @return true:ふりがな氏名が2文字以上
     */
    private boolean checkHuriganaSmiDigit() {
        // Same rule as checkKanjiSmiDigit, applied to hrgn_smi: at least two characters, with null
        // or empty failing.
        boolean result = false;

        // ふりがな氏名が2文字以上かを判定する
        if (!TextUtils.isEmpty(mAppliedValidationRequestDto.hrgn_smi)
            && 2 <= mAppliedValidationRequestDto.hrgn_smi.length()) {
            result = true;
        }
        return result;
    }

    /**
     * 電話番号文字数チェック.
     *
     * @return 電話番号の文字数 10以上 11以下はTrue
     */
    private boolean checkTelNoDigit() {

        boolean result = false;
        // The three phone parts are concatenated and only the total length is checked. Example:
        // "03" + "1234" + "5678" gives 10 characters and passes, "090" + "1234" + "5678" gives 11
        // and passes, and a 12-character total fails.
        String tel = mAppliedValidationRequestDto.tel_area
                + mAppliedValidationRequestDto.tel_local
                + mAppliedValidationRequestDto.tel_subscriber;

        if (!TextUtils.isEmpty(tel)
            && 10 <= tel.length()
            && tel.length() <= 11) {
            result = true;
        }
        return result;
    }

    /**
     * エラーリストを取得します。
     *
     * @param responseDto received response dto
     * @param purchaseType purchase type
     * @return
     *         エラー情報リスト
     */
    @NonNull
    private List<AppliedValidationResponseDto.ErrorInfo> getErrorInfoList(
        @Nullable
        final AppliedValidationResponseDto responseDto,
        @NonNull
        final PurchaseType purchaseType) {
        // A new list is built on every call, so local additions never touch the list held by the
        // response DTO.
        final List<AppliedValidationResponseDto.ErrorInfo> errorList = new ArrayList<>();

        // APIから返されたエラー情報を追加
        if (responseDto != null && !CollectionUtils.isEmpty(responseDto.getErrorInfos())) {
            // API errors go first and keep their order; each local check below only appends.
            errorList.addAll(responseDto.getErrorInfos());
        }

        // 掲載種別に応じてメールアドレスの必須チェックを行う
        if (purchaseType == PurchaseType.GEKI_RARE_NORMAL
                && TextUtils.isEmpty(mAppliedValidationRequestDto.mail_addr)
                && !hasMailAddressRequiredError(errorList)) {

            // Added only for GEKI_RARE_NORMAL when mail_addr is empty and the API has not already
            // returned E10001 for mail_addr. A different error code on mail_addr does not prevent
            // this one, unlike the length checks below, which skip any parameter that already has
            // an error.
            AppliedValidationResponseDto.ErrorInfo errorInfo =
                    new AppliedValidationResponseDto.ErrorInfo(
                            ERR_CD_REQUIRED, /* errorCode */
                            "mail_addr");     /* パラメータ名 */
            errorList.add(errorInfo);
        }

        // 漢字姓名文字数判定
        if (notExistParameterError(errorList, "kanji_smi")
                && !checkKanjiSmiDigit()) {

            // Example: if the API returned E10001 for kanji_smi, notExistParameterError is false
            // and no E10020 is added, even for an empty name. If the API returned nothing for
            // kanji_smi and the name has one character, E10020 for kanji_smi is appended.
            AppliedValidationResponseDto.ErrorInfo errorInfo =
                    new AppliedValidationResponseDto.ErrorInfo(
                            ERR_CD_DIGIT, /* errorCode */
                            "kanji_smi");  /* パラメータ名 */
            errorList.add(errorInfo);
        }

        // ふりがな姓名文字数判定
        if (notExistParameterError(errorList, "hrgn_smi")
                && !checkHuriganaSmiDigit()) {

            // Each length check looks only for its own parameter name, so a kanji_smi error added
            // just above does not affect this one.
            AppliedValidationResponseDto.ErrorInfo errorInfo =
                    new AppliedValidationResponseDto.ErrorInfo(
                            ERR_CD_DIGIT, /* errorCode */
                            "hrgn_smi");  /* パラメータ名 */
            errorList.add(errorInfo);
        }

        //電話番号文字数判定
        if (notExistParameterError(errorList, "tel")
                && !checkTelNoDigit()) {

            // Only an existing error whose requestParameter is exactly "tel" suppresses this one.
            // The three phone parts are judged together by their total length.
            AppliedValidationResponseDto.ErrorInfo errorInfo =
                    new AppliedValidationResponseDto.ErrorInfo(
                            ERR_CD_DIGIT, /* errorCode */
                            "tel");        /* パラメータ名 */
            errorList.add(errorInfo);
        }

        return errorList;
    }

    /**
     * メールアドレスの必須エラーが含まれているかを返します。
     *
     * @param errorList api error list
     * @return mail address required error
     */
    private boolean hasMailAddressRequiredError(
            @NonNull
            final List<AppliedValidationResponseDto.ErrorInfo> errorList) {

        for (AppliedValidationResponseDto.ErrorInfo errorInfo : errorList) {
            // Both code and parameter name must match. TextUtils.equals treats two nulls as equal
            // and a null against a value as different.
            if (TextUtils.equals(errorInfo.code, ERR_CD_REQUIRED)
                    && TextUtils.equals(errorInfo.requestParameter, "mail_addr")) {

                return true;
            }
        }
        return false;
    }

    /**
     * 引数のパラメータ名に対応するエラーが設定されていないかを返します。
     *
     * @param errorList api error list
     * @param reqParamName request param name
     * @return true:対応するエラーが存在しない
     */
    private boolean notExistParameterError(
            @NonNull
            final List<AppliedValidationResponseDto.ErrorInfo> errorList,
            @NonNull
            final String reqParamName) {

        for (AppliedValidationResponseDto.ErrorInfo errorInfo : errorList) {
            // Any error code counts, so a parameter the API already rejected for any reason gets
            // no further local length error.
            if (TextUtils.equals(errorInfo.requestParameter, reqParamName)) {

                return false;
            }
        }
        return true;
    }

    /**
     * validation.
     *
     * @param purchaseType purchase type
     */
    public void validation(
        @NonNull
        final PurchaseType purchaseType) {
        Activity activity = mActivity;
        // A missing or finishing activity ends the call with no listener callback at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // メールアドレス必須フラグ
        if (purchaseType == PurchaseType.TWN_NORMAL) {
            // The flag is set on the request DTO before toParam() is called below, so it is part
            // of the parameters sent. TWN_NORMAL gets "1" and every other purchase type gets "0".
            mAppliedValidationRequestDto.mail_addr_req_flg = "1";
        } else {
            mAppliedValidationRequestDto.mail_addr_req_flg = "0";
        }

        // validationのcallback
        RaldaRelAppliedAsyncCallback callback = new RaldaRelAppliedAsyncCallback<AppliedValidationResponseDto>(
                mActivity,
                RaldaRelAppliedService.getValidationUrl(mActivity),
                RaldaRelAppliedService.getValidationParams(mAppliedValidationRequestDto.toParam()),
                AppliedValidationResponseDto.class) {
            @Override
            public void onLoadFinished(
                @NotNull
                final Loader<AppliedValidationResponseDto> loader,
             @Nullable
             final AppliedValidationResponseDto responseDto) {
                super.onLoadFinished(loader, responseDto);

                // The error list is built before the branch, even for a null response, but it is
                // delivered only on the system-error and validation-error branches.
                List<AppliedValidationResponseDto.ErrorInfo> errorList = getErrorInfoList(responseDto, purchaseType);

                // A null result counts as a network error and overrides every other outcome. Next,
                // a system error is reported with the whole list. Then any remaining entry, from
                // the API or a local check, makes it a validation error, and only an empty list
                // counts as success.
                if (responseDto == null) {

                    // networkエラーの場合
                    mOnApplyValidationListener.onNetworkError();

                } else if (responseDto.hasSystemError(ApplyValidator.this.mActivity)) {

                    // systemエラーの場合
                    mOnApplyValidationListener.onSystemError(errorList);

                } else if (!errorList.isEmpty()) {

                    // バリデートエラー
                    mOnApplyValidationListener.onValidationError(errorList);

                } else {

                    // 成功
                    mOnApplyValidationListener.onValidationSuccess();
                }

            }
        };
        // LOADER_ID 2 keeps this loader apart from ApplyJobInfoFetcher's ID 1 on the same
        // activity. restartLoader drops any earlier validation loader under the same ID, and
        // forceLoad() starts the new one at once.
        LoaderManager.getInstance(mActivity).restartLoader(LOADER_ID, null, callback).forceLoad();
    }
}
