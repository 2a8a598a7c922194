/*
 * Supplies LoaderManager with a RaldaRelAppliedAsyncLoader built from the context, URL, request
 * body and result class fixed at construction, so the POST runs under the loader framework.
 */
package net.raldarel.recruit.task.callback;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import net.raldarel.recruit.task.RaldaRelAppliedAsyncLoader;

import org.jetbrains.annotations.NotNull;

/**
 *
 * 応募したことがあることを明かすPOST処理のためのコールバック
 */

public class RaldaRelAppliedAsyncCallback<T> implements LoaderManager.LoaderCallbacks<T>{
    private Context mContext;
    private String  mUrl;
    private String  mParams;
    private final Class<T> mClazz;

    public RaldaRelAppliedAsyncCallback(Context context, String url, String params, Class<T> clazz) {
        this.mContext   = context;
        this.mUrl       = url;
        this.mClazz     = clazz;
        this.mParams    = params;
    }

    @NotNull
    @Override
    public Loader<T> onCreateLoader(int i, Bundle bundle) {
        // Each call creates a new loader from the same stored values, so every loader posts the
        // same body to the same URL.
        return new RaldaRelAppliedAsyncLoader<>(mContext, mUrl, mParams, mClazz);
    }

    @Override
    public void onLoadFinished(@NotNull Loader<T> loader, T data) {

    }

    @Override
    public void onLoaderReset(@NotNull Loader<T> loader) {

    }

}
