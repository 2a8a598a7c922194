package jp.co.prilelor.chappie;

import androidx.annotation.Nullable;

import jp.co.prilelor.chappie.entity.response.RestError;

/**
 * Outcome of one chat API request. Exactly one method is called per request: onSuccess for a 2xx,
 * onUnAuthorizedError for 401, onMaintenanceError for 503, onRestError for any other status,
 * onNetworkError when the request was not sent because the device is offline, and onFailure for
 * I/O or parse failures.
 *
 * @param <T> type of the parsed response body
 */
public interface ChatRestResultCallbacks<T> {

    void onSuccess(T result);

    void onFailure(Throwable tr);

    void onNetworkError();

    void onMaintenanceError(@Nullable RestError error);

    void onUnAuthorizedError(@Nullable RestError error);

    void onRestError(int statusCode, @Nullable RestError error);
}
