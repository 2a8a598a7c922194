/*
 * Supplies Picasso image requests through one shared instance, built lazily from the application
 * context. If building it throws IllegalArgumentException, the error is recorded to Crashlytics
 * and the shared instance stays null. Load calls then use a second lazily built instance, which
 * returns a request for the string "blank" that neither reads nor writes the memory cache. Both
 * getters are synchronized on the class, so concurrent first calls build each instance at most
 * once. cancelRequest does nothing while the shared instance is null.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PicassoHelper {

    /**
     * Holds null until a build succeeds. After a failed build it stays null, so every later call
     * tries the build again.
     */
    private static Picasso PICASSO;

    private static Picasso FALLBACK_PICASSO;

    private PicassoHelper() {}

    /**
     * IllegalArgumentException が出た時はCrashlyticsへ記録してnullを返す
     */
    @SuppressWarnings("WeakerAccess")
    synchronized private static Picasso getInstance(Context context) {

        // Each call retries the build while the instance is null, and a success replaces the
        // fallback path for all later loads.
        if (PICASSO == null) {
            try {
                Context applicationContext = context.getApplicationContext();
                PICASSO = new Picasso.Builder(applicationContext).build();
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return PICASSO;
    }

    synchronized private static Picasso getFallbackInstance(Context context) {
        if (FALLBACK_PICASSO == null) {
            FALLBACK_PICASSO = new Picasso.Builder(context).build();
        }
        return FALLBACK_PICASSO;
    }


    @SuppressWarnings("WeakerAccess")
    public static RequestCreator getInstanceAndSafeLoad(Context context, String url) {

        Picasso picasso = getInstance(context);
        // This fallback builds one instance on first use, from the context as passed, and reuses it.
        if (picasso == null) {
            // 共有インスタンスが取得できない場合は代替インスタンスで空のリクエストを返す
            return getFallbackInstance(context).load("blank").memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }

        // A url that StringUtil.isBlank rejects is swapped for the literal "blank", so load always
        // receives a non-blank string. NO_CACHE and NO_STORE keep the image out of the memory
        // cache for both reading and writing.
        return picasso.load(StringUtil.isBlank(url) ? "blank" : url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
    }

    @SuppressWarnings("WeakerAccess")
    public static RequestCreator getInstanceAndSafeLoadCacheOn(Context context, String url) {

        Picasso picasso = getInstance(context);
        if (picasso == null) {
            // 共有インスタンスが取得できない場合は代替インスタンスで空のリクエストを返す
            return getFallbackInstance(context).load("blank").memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }

        // Unlike getInstanceAndSafeLoad, the shared path here skips the
        // memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) call, while the fallback still
        // makes it.
        return picasso.load(StringUtil.isBlank(url) ? "blank" : url);

    }

    public static void cancelRequest(Context context, ImageView imageView) {
        // This may trigger the lazy build just to cancel. If the build fails, there is nothing to
        // cancel and the method returns.
        final Picasso pi = getInstance(context);
        if (pi == null) {
            return;
        }
        pi.cancelRequest(imageView);
    }

}
