/*
 * Adapts the chat library's six result callbacks into two abstract methods: a success call with
 * the response, and an error call carrying a negative reason code, an HTTP status and an optional
 * RestError. Subclasses implement only onApiSuccess and onApiError, and each library callback
 * forwards to exactly one of them. The failure and network-error paths have no response, so they
 * report status 0 and a null error.
 */
package net.raldarel.recruit.util.chat;

import androidx.annotation.Nullable;

import jp.co.prilelor.chappie.ChatRestResultCallbacks;
import jp.co.prilelor.chappie.entity.response.RestError;

/**
 * チャットAPIのコールバック.<br>
 * ChatRestResultCallbacks の6種類の結果を onApiSuccess / onApiError の2つにまとめる.
 *
 * @param <T> レスポンスの型
 */
public abstract class ChatApiCallback<T> implements ChatRestResultCallbacks<T> {

    /** エラー理由: ネットワーク未接続（リクエスト未送信） */
    public static final int ERROR_REASON_NETWORK = -1;
    /** エラー理由: メンテナンス中(503) */
    public static final int ERROR_REASON_MAINTENANCE = -2;
    /** エラー理由: 認証エラー(401) */
    public static final int ERROR_REASON_UNAUTHORIZED = -3;
    /** エラー理由: その他のHTTPエラー */
    public static final int ERROR_REASON_REST = -4;
    /** エラー理由: 通信失敗・レスポンス解析失敗 */
    public static final int ERROR_REASON_FAILURE = -9;

    /** HTTPステータスなし */
    private static final int NO_HTTP_STATUS = 0;

    /**
     * 成功時
     *
     * @param result レスポンス（ボディなしの場合はnull）
     */
    public abstract void onApiSuccess(T result);

    /**
     * エラー時
     *
     * @param errorReason エラー理由(ERROR_REASON_*)
     * @param httpStatusCode HTTPステータス（レスポンスがない場合は0）
     * @param error エラー内容（ない場合はnull）
     */
    public abstract void onApiError(int errorReason, int httpStatusCode, @Nullable RestError error);

    /**
     * チャットサーバー側のエラーか
     *
     * @param httpStatusCode HTTPステータス
     * @return true: 5xx
     */
    public static boolean isChatError(int httpStatusCode) {
        // Half-open range: 500 through 599 give true, while 600 and 0 (the status used when there
        // is no response) give false.
        return 500 <= httpStatusCode && httpStatusCode < 600;
    }

    @Override
    public void onSuccess(T result) {
        onApiSuccess(result);
    }

    @Override
    public void onFailure(Throwable tr) {
        // The throwable is not passed on, so subclasses get only reason -9 and status 0.
        onApiError(ERROR_REASON_FAILURE, NO_HTTP_STATUS, null);
    }

    @Override
    public void onNetworkError() {
        onApiError(ERROR_REASON_NETWORK, NO_HTTP_STATUS, null);
    }

    @Override
    public void onMaintenanceError(@Nullable RestError error) {
        // The status is a fixed value because this callback carries no status code of its own.
        onApiError(ERROR_REASON_MAINTENANCE, 503, error);
    }

    @Override
    public void onUnAuthorizedError(@Nullable RestError error) {
        onApiError(ERROR_REASON_UNAUTHORIZED, 401, error);
    }

    @Override
    public void onRestError(int statusCode, @Nullable RestError error) {
        // Only this path passes the server's real status, so isChatError is meaningful here; the
        // other paths give 0, 401 or 503.
        onApiError(ERROR_REASON_REST, statusCode, error);
    }
}
