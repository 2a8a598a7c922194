package net.raldarel.recruit.util;

import android.content.Context;

/**
 * UUID取得用ラッパクラス
 */
public class UUIDWrapper {

    // region コンストラクタ
    private UUIDWrapper() {
    }
    // endregion

    // region public

    public static String getUUID(Context context) {
        // All behaviour, including how the value is created or stored, lives in
        // FormatUtil.getUUID.
        return FormatUtil.getUUID(context);
    }
    // endregion
}
