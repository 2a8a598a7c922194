/*
 * Wraps an image address and derives resized variants by adding a resize query parameter built
 * from an optional width and height; addSizeParameter returns a new instance and leaves this one
 * as it is.
 */
package jp.co.prilelor.chappie.entity.value;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class ChatImageUrl implements Serializable {

    private final String imageUrl;

    public ChatImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Width comes before height: (100, 50) gives "w100h50", (100, null) gives "w100", (null, 50)
     * gives "h50", and (null, null) gives null.
     */
    private static String createResizeParameter(Integer w, Integer h) {
        if (w == null && h == null) {
            return null;
        }

        String p = "";
        if (w != null) {
            p += "w" + w;
        }
        if (h != null) {
            p += "h" + h;
        }
        return p;
    }

    public ChatImageUrl addSizeParameter(Integer w, Integer h) {
        String sizeParameter = createResizeParameter(w, h);
        // With no size given, the same instance is returned unchanged.
        if (TextUtils.isEmpty(sizeParameter)) {
            return this;
        }

        Uri uri = Uri.parse(imageUrl);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("resize", sizeParameter);
        Uri newUri = uriBuilder.build();

        return new ChatImageUrl(newUri.toString());
    }

    @Override
    public String toString() {
        return this.imageUrl;
    }
}
