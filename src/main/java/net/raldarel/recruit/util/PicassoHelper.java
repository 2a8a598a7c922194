package net.raldarel.recruit.util;

import android.content.Context;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.p;
import com.squareup.picasso.t;
import com.squareup.picasso.x;

public final class PicassoHelper {

    private static t PICASSO;

    private PicassoHelper() {}

    /**
     * IllegalArgumentException が出た時はCrashlyticsへ記録してnullを返す
     */
    @SuppressWarnings("WeakerAccess")
    synchronized private static t getInstance(Context context) {

        // After a caught failure the field is still null, so the next call tries to build it
        // again.
        if (PICASSO == null) {
            try {
                // The application context keeps the shared instance from holding on to an
                // Activity.
                Context applicationContext = context.getApplicationContext();
                PICASSO = new t.b_2(applicationContext).a();
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return PICASSO;
    }


    @SuppressWarnings("WeakerAccess")
    public static x getInstanceAndSafeLoad(Context context, String url) {

        t picasso = getInstance(context);
        // This fallback builds a new instance on every call, from the context as passed.
        if (picasso == null) {
            // 共有インスタンスが取得できない場合は新しいインスタンスで空のリクエストを返す
            return new t.b_2(context).a().i("blank").g(p.NO_CACHE, p.NO_STORE);
        }

        return picasso.i(StringUtil.isBlank(url) ? "blank" : url)
                .g(p.NO_CACHE, p.NO_STORE);
    }

    @SuppressWarnings("WeakerAccess")
    public static x getInstanceAndSafeLoadCacheOn(Context context, String url) {

        t picasso = getInstance(context);
        if (picasso == null) {
            // 共有インスタンスが取得できない場合は新しいインスタンスで空のリクエストを返す
            return new t.b_2(context).a().i("blank").g(p.NO_CACHE, p.NO_STORE);
        }

        // Unlike getInstanceAndSafeLoad, the shared path here skips the g(p.NO_CACHE, p.NO_STORE)
        // call, while the fallback still makes it.
        return picasso.i(StringUtil.isBlank(url) ? "blank" : url);

    }

    public static void cancelRequest(Context context, ImageView imageView) {
        final t pi = getInstance(context);
        // Without a shared instance there is nothing to cancel, so this returns silently.
        if (pi == null) {
            return;
        }
        pi.b(imageView);
    }

}
