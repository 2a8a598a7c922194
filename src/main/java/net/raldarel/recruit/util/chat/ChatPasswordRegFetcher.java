/*
 * Posts the first chat password registration as a URL-encoded form through a loader and reports
 * the outcome to a listener with one of two calls. startLoader encodes the request DTO's key/value
 * list with toFormParams and wraps it in an anonymous RaldaRelAppliedAsyncCallback bound to the
 * password registration URL. It then restarts loader id 3 on the activity's LoaderManager. When
 * the load finishes, the callback sorts the result into a network error, a server-reported error
 * list or success.
 */
package net.raldarel.recruit.util.chat;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.dto.api.ChatPasswordRegRequestDto;
import net.raldarel.recruit.dto.api.ChatPasswordRegResponseDto;
import net.raldarel.recruit.task.callback.RaldaRelAppliedAsyncCallback;
import net.raldarel.recruit.util.KeyValue;
import net.raldarel.recruit.util.LogUtil;

import org.jetbrains.annotations.NotNull;

/**
 * お仕事チャット初回パスワード登録ヘルパー.
 */
public class ChatPasswordRegFetcher {
    /** LoaderID. */
    private static final int LOADER_ID = 3;

    private static final String TAG = ChatPasswordRegFetcher.class.getSimpleName();

    /**
     * パスワード登録結果リスナー.
     */
    public interface OnChatPasswordSettingFetcherListener {
        /**
         * 登録成功.
         *
         * @param results 結果（jwtにチャットのトークン）
         */
        void onSuccess(ChatPasswordRegResponseDto.Results results);

        /**
         * 登録失敗.
         *
         * @param errorInfo エラー情報、通信エラーの場合はnull
         */
        void onError(@Nullable List<ChatPasswordRegResponseDto.ErrorInfo> errorInfo);
    }

    public ChatPasswordRegFetcher() {
    }

    /**
     * パスワード登録APIへPOSTする.
     *
     * @param activity   activity
     * @param requestDto request dto
     * @param listener   result listener
     */
    public void startLoader(final Activity activity,
                            @NonNull final ChatPasswordRegRequestDto requestDto,
                            @NonNull final OnChatPasswordSettingFetcherListener listener) {
        // Without a live activity no request is sent and no listener method is called.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }

        // The superclass receives the activity, the URL, the encoded body and the response class
        // used to parse the reply; only onLoadFinished is overridden here.
        RaldaRelAppliedAsyncCallback<ChatPasswordRegResponseDto> callback = new RaldaRelAppliedAsyncCallback<ChatPasswordRegResponseDto>(
                activity,
                UrlConstants.URL_CHAT_PW_REG,
                toFormParams(requestDto.toParam()),
                ChatPasswordRegResponseDto.class) {
            @Override
            public void onLoadFinished(@NotNull final Loader<ChatPasswordRegResponseDto> loader,
                                       @Nullable final ChatPasswordRegResponseDto dto) {
                // The base class's finish handling runs before the listener is called, whatever
                // the outcome.
                super.onLoadFinished(loader, dto);
                // A null dto is a network error; a status other than "OK" hands over the error
                // list.
                if (dto == null || dto.results == null) {
                    // A dto whose results are missing is treated like a network error, so the
                    // listener gets null rather than an empty list.
                    listener.onError(null);
                } else if (dto.hasError()) {
                    listener.onError(dto.results.errorInfo);
                } else {
                    listener.onSuccess(dto.results);
                }
            }
        };
        // restartLoader, so a retry sends the password entered now, not the one of the last load.
        LoaderManager.getInstance((FragmentActivity) activity).restartLoader(LOADER_ID, null, callback).forceLoad();
    }

    /**
     * "key=value&key=value" 形式（URLエンコード済み）のPOSTパラメータを作成する.
     */
    private static String toFormParams(@NonNull final List<KeyValue<String, String>> params) {
        // Example: [(a, 1), (b, x y)] gives "a=1&b=x+y", because URLEncoder turns spaces into '+'.
        // An empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (KeyValue<String, String> param : params) {
            // The separator goes before every pair except the first, so the result has no leading
            // or trailing '&'.
            if (builder.length() > 0) {
                builder.append('&');
            }
            try {
                builder.append(URLEncoder.encode(param.key, "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(param.value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(TAG, "toFormParams", e);
            }
        }
        return builder.toString();
    }
}
