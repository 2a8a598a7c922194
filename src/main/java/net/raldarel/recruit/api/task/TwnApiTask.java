/*
 * Runs one Retrofit request at a time for a subclass, either blocking through accessSync or queued
 * through access with a callback. Each request rebuilds mRetrofit over the timeout-tuned client,
 * sets the loading flag and only then asks createCall for the call. Both paths sort the parsed
 * body alike: a missing body or payload is a transport error, a false status is an API error, and
 * anything else returns the payload. postConnection clears the call and the flag after every
 * outcome.
 */
package net.raldarel.recruit.api.task;

import android.content.Context;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.OkHttpClientSingleton;
import net.raldarel.recruit.api.exception.TwnApiErrorException;
import net.raldarel.recruit.api.exception.TwnHttpException;
import net.raldarel.recruit.api.param.BaseParamDto;
import net.raldarel.recruit.api.response.ApiResponseBaseInterface;
import net.raldarel.recruit.api.response.Error;
import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 * WebServiceをハンドリングする親クラス
 */
public abstract class TwnApiTask<T1 extends ApiResponseBaseInterface<T3>, T2 extends BaseParamDto, T3> {

    private Context mContext;
    /**
     * Holds the in-flight call so that cancel can reach it; postConnection clears it.
     */
    private Call<T1> mCall = null;
    protected Retrofit mRetrofit;
    private final OkHttpClient mOkHttpClient;

    /**
     * While true, access and accessSync return at once without sending anything.
     */
    private boolean mIsLoading = false;

    private TwnApiUrl apiUrl = new TwnApiUrl() {
        @Override
        public String getApiUrl(Context context) {
            return "https://api-searchapp.jobsite.example";
        }
    };

    TwnApiTask(Context context, ApiTimeout timeout) {
        mContext = context;
        OkHttpClient baseClient = OkHttpClientSingleton.getInstance();
        // newBuilder derives a client that shares the singleton's connection pool and dispatcher
        // and changes only the three timeouts.
        mOkHttpClient = baseClient.newBuilder()
                .connectTimeout(timeout.getConnectTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .writeTimeout(timeout.getWriteTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .readTimeout(timeout.getReadTimeoutMilliseconds(), TimeUnit.MILLISECONDS)
                .build();
    }

    public interface TwnApiUrl {
        String getApiUrl(Context context);
    }

    public interface RaldaRelApiCallBack<T3> {
        void onSuccess(@NonNull T3 t);

        void onApiError(List<ApiErrorDto> errors);

        /**
         * 通信エラーの通知
         *
         * @param message    レスポンスコード（通信失敗の場合はnull)
         * @param errorCause エラー要因
         */
        void onError(String message, @NonNull Error errorCause);

        /**
         * Any code string containing "503" counts; for example, onError receiving
         * String.valueOf(503) gives true, and the null passed after a network failure gives false.
         */
        default boolean isServerMaintenance(String errorCode) {
            return errorCode != null && errorCode.contains("503");
        }
    }

    /**
     * レスポンスを同期的に取得するメソッド
     */
    public final T3 accessSync(T2 param) throws TwnApiErrorException, TwnHttpException {
        // A second request while one is pending returns null at once and does not wait.
        if (mIsLoading) {
            return null;
        }

        // Has to happen before createCall, because subclasses create their service from mRetrofit.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(apiUrl.getApiUrl(mContext))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mIsLoading = true;
        mCall = createCall(param);

        try {
            Response<T1> response = mCall.execute();
            int errorCode = response.code();
            ApiResponseBaseInterface<T3> result = response.body();

            // Checked before isStatusOk and getErrorInfo, because TwnApiBaseResponseDto
            // dereferences its results in those methods.
            if (result == null || result.getResults() == null) {
                // ERROR
                throw new TwnHttpException(errorCode, checkError(mCall));
            }

            if(!result.isStatusOk()) {
                throw new TwnApiErrorException(result.getErrorInfo());
            }
            return result.getResults();

        } catch (TwnApiErrorException | TwnHttpException e) {
            throw e;
        } catch (Exception e) {
            // Other failures, including the IOException that execute throws after cancel, become
            // TwnHttpException; checkError still sees mCall here because finally runs afterwards.
            throw new TwnHttpException(e, null, checkError(mCall));
        } finally {
            // Runs on every exit, so the task can be reused after success, error or cancellation.
            postConnection();
        }
    }

    public final void access(T2 param, RaldaRelApiCallBack<T3> callBack) {
        if (mIsLoading) {
            return;
        }

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(apiUrl.getApiUrl(mContext))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mIsLoading = true;
        mCall = createCall(param);

        // The loading flag stays set until TwnApiCallback finishes, so the request ends in the
        // callback, not here.
        mCall.enqueue(getCallback(callBack));
    }

    /**
     * API通信をキャンセルします
     */
    public void cancel() {
        // Copied to a local so the null check and cancel act on the same call even if
        // postConnection clears the field in between.
        Call<T1> call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * APIとの接続状況の成否を確認
     *
     * @return true:接続中
     */
    public boolean isLoading() {
        return mIsLoading;
    }

    private Error checkError(Call<T1> call) {
        // Only the call's own cancel flag separates CANCEL from every other failure, which becomes
        // ERROR.
        if (call.isCanceled()) {
            return Error.CANCEL;
        }
        return Error.ERROR;
    }

    @NonNull
    protected final Callback<T1> getCallback(@NonNull RaldaRelApiCallBack<T3> callBack) {
        return new TwnApiCallback(callBack);
    }

    private class TwnApiCallback implements Callback<T1> {

        private final RaldaRelApiCallBack<T3> mCallBack;

        TwnApiCallback(RaldaRelApiCallBack<T3> callBack) {
            mCallBack = callBack;
        }

        @Override
        public void onFailure(@NonNull Call<T1> call, @NonNull Throwable t) {
            mCallBack.onError(null, checkError(call));
            postConnection();
        }

        @Override
        public void onResponse(@NonNull Call<T1> call, @NonNull Response<T1> response) {
            int errorCode = response.code();
            ApiResponseBaseInterface<T3> result = response.body();
            // For an HTTP error such as 500, Retrofit gives no body, so onError receives "500" as
            // the message.
            if (result == null || result.getResults() == null) {
                // ERROR
                mCallBack.onError(String.valueOf(errorCode), checkError(call));
            } else {
                if (result.isStatusOk()) {
                    mCallBack.onSuccess(result.getResults());
                } else {
                    mCallBack.onApiError(result.getErrorInfo());
                }
            }
            // Called after the listener returns, so isLoading() is still true inside onSuccess,
            // onApiError or onError, and an access started from there returns without sending.
            postConnection();
        }
    }

    private void postConnection() {
        mCall = null;
        mIsLoading = false;
    }

    protected abstract Call<T1> createCall(T2 param);

}
