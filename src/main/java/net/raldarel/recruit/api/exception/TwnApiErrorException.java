/*
 * Checked exception carrying the list of API error DTOs from an application-specific error
 * response; the list may be null.
 */
package net.raldarel.recruit.api.exception;

import java.util.List;

import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 * TOWN独自レスポンス エラーの例外
 */
public class TwnApiErrorException extends Exception {
    private static final long serialVersionUID = 4254017658759804640L;
    /** エラー情報(resultListが存在しない場合はnullになります) */
    private final List<ApiErrorDto> mErrorInfo;

    /**
     * コンストラクタ
     * @param errorInfo エラー情報
     */
    public TwnApiErrorException(List<ApiErrorDto> errorInfo) {
        mErrorInfo = errorInfo;
    }

    /**
     * @return エラー情報
     */
    public List<ApiErrorDto> getErrorInfo() {
        return mErrorInfo;
    }

    /**
     * @return エラーメッセージ
     */
    @Override
    public String getMessage() {
        // With a list, the message is the list's toString; without one, it is the fixed text
        // "unknown error.".
        if (mErrorInfo != null) {
            return mErrorInfo.toString();
        }
        return "unknown error.";
    }
}
