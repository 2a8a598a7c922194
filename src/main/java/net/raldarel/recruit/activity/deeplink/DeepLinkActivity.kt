package net.raldarel.recruit.activity.deeplink

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.raldarel.recruit.util.SiteCatalystUtil

/**
 * URLスキームから起動されるActivity.
 * 画面は持たず、受け取ったリンクを DeepLinkBroadCast に渡して遷移させる.
 */
class DeepLinkActivity : AppCompatActivity(), DeepLinkInfo {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DeepLinkBroadCast finishes this activity on every path: after routing, or when the
        // confirmation dialog is declined or cancelled.
        DeepLinkBroadCast(this).sendBroadCastForDeeplink(this)
    }

    override fun getEventPageName(): String = SiteCatalystUtil.PAGENAME_LAUNCH_DEEPLINK

    override fun getLaunchMode(): String = SiteCatalystUtil.LAUNCH_DEEPLINK

    override fun getDeepLinkReferrer(): String? = SiteCatalystUtil.DEEP_LINK_REFERRER_SP
}
