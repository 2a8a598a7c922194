package net.raldarel.recruit.main.webview.config.remoteconfig

import java.util.EnumMap
import net.raldarel.recruit.main.webview.config.DomControl

/**
 * 画面IDごとのDOM操作リストを保持するクラスです。
 */
class WebAppInfo {
    /**
     * A list stored here replaces that screen's defaultList entirely, even an empty one. Screens
     * with no key fall back to defaultList.
     */
    val parentDomList: EnumMap<WebViewScreenID, List<DomControl>> =
        EnumMap(WebViewScreenID::class.java)

    companion object {
        private var INSTANCE: WebAppInfo? = null

        /**
         * 新しく WebAppInfo インスタンスを取得（またはシングルトンインスタンスを取得）します。
         *
         * 同期ブロックを使用することにより、マルチスレッド環境でのインスタンス生成を安全にします。
         *
         * 参照: [WebAppInfo.getInstance] - `INSTANCE` が初期化されていない場合に新しいインスタンスを作成し、既存の場合は再利用
         *
         * @return WebAppInfo のインスタンス
         */
        @JvmStatic
        fun getInstance(): WebAppInfo =
            INSTANCE
                ?: synchronized(this) {
                    // Checked again under the lock, so threads that both saw null on the first
                    // read still end up sharing one instance.
                    INSTANCE ?: WebAppInfo().also { INSTANCE = it }
                }
    }

    /**
     * DOM リストを取得します。
     *
     * 参照: [WebAppInfo.getDomList] - 指定された画面IDに対応するDOMリストを取得し、存在しない場合はデフォルトのリストを返す
     *
     * @param screenId 画面ID
     * @return 画面のDOMリスト
     */
    fun getDomList(screenId: WebViewScreenID): List<DomControl> = parentDomList[screenId] ?: screenId.defaultList()
}
