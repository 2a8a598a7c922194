/*
 * Appends a vos query parameter to a URL, choosing the value from a mail type code.
 */
package net.raldarel.recruit.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * URIユーティリティ
 */
public class UriUtil {

    // region 定数
    private static final String VOS_PARAM_RALDAREL = "twnsaplsps00002";
    private static final String VOS_PARAM_FROMA = "dfanapps00002";
    private static final String VOS_PARAM_HATALIKE = "dhatstfs1800082";
    // endregion

    // region public

    /**
     * vos情報をつける
     *
     * @param url      url
     * @param mailType メールタイプ
     * @return vosをつけたurl
     */
    public static String addVos(String url, String mailType) {
        // The mail type "02" selects VOS_PARAM_RALDAREL, "51" or "52" selects VOS_PARAM_FROMA, and
        // HatalikeUtil.isHatalike selects VOS_PARAM_HATALIKE. Any other type leaves vos null, so
        // the URL comes back unchanged. The builder adds '&' when the URL already contains '?',
        // and '?' otherwise.
        String vos = null;

        UrlBuilderUtil.UrlBuilder builder = UrlBuilderUtil.build(url);

        // メールタイプに応じてvosを決定する
        if (TextUtils.equals(mailType, "02")) {
            vos = VOS_PARAM_RALDAREL;
        } else if (TextUtils.equals(mailType, "51")
                || TextUtils.equals(mailType, "52")) {
            vos = VOS_PARAM_FROMA;
        } else if (HatalikeUtil.isHatalike(mailType)) {
            vos = VOS_PARAM_HATALIKE;
        }

        if (!TextUtils.isEmpty(vos)) {
            try {
                builder.append("vos", vos);
            } catch (UnsupportedEncodingException exception) {
                // If the encoding fails, the URL is returned without vos.
                LogUtil.e("TOWN", "can't append vos", exception);
            }
        }

        return builder.toUrlString();
    }
    // endregion

}
