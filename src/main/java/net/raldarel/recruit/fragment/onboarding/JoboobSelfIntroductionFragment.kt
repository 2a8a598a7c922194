/*
 * Shows an onboarding introduction screen, whose two drawables are supplied to
 * AbstractOnBoardingJoboobFragment, and moves on automatically after 1500 ms. onActivityCreated
 * builds the back-key helper, hides the home and up controls, and posts the runnable to a
 * main-looper Handler. onDestroyView removes that callback so the switch cannot run once the view
 * is gone. moveToNext reads a preference to choose between the login screen and
 * LargeAreaUnitFragment.
 */
package net.raldarel.recruit.fragment.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.DrawableRes

import net.raldarel.recruit.R
import net.raldarel.recruit.util.BackKeyGuardHelper
import net.raldarel.recruit.util.PreferenceUtil
import net.raldarel.recruit.util.SiteCatalystUtil

class JoboobSelfIntroductionFragment : AbstractOnBoardingJoboobFragment() {
    private var startTime = 0L
    /**
     * Bound to the main looper, so the delayed fragment replacement runs on the UI thread.
     */
    private val forwardHandler = Handler(Looper.getMainLooper())
    private var backKeyGuardHelper: BackKeyGuardHelper? = null

    /**
     * One runnable instance is kept so that removeCallbacks matches the exact object that was
     * posted.
     */
    private val runnable = Runnable { moveToNext() }

    private fun moveToNext() {
        // The default is true, so when the preference was never written the login screen comes
        // next.
        val next = if (PreferenceUtil.getBoolean(context, "pref_key_is_on_boarding_login", true)) {
            OnBoardingLoginFragment.getInstance()
        } else {
            LargeAreaUnitFragment.getInstance()
        }
        allowingStateLossReplaceFragment(next, R.id.container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startTime = System.currentTimeMillis()
        backKeyGuardHelper = BackKeyGuardHelper(requireActivity())
        getActionBar()?.let {
            it.setHomeButtonEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }
        // This is posted each time onActivityCreated runs; a recreated view starts a fresh 1500 ms
        // countdown.
        forwardHandler.postDelayed(runnable, AUTO_PAGING_DELAY_MILLIS_MIN)
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed by returning true; the activity finishes only when canBack()
        // returns true, and a null helper counts as false.
        if (backKeyGuardHelper?.canBack() == true) {
            activity?.finish()
        }
        return true
    }

    override fun onDestroyView() {
        // Removed before super, so a press that leaves within the 1500 ms cannot trigger a
        // replacement afterwards.
        forwardHandler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        SiteCatalystUtil.trackPageViewOnboardingFirstMessage(activity)
        SiteCatalystUtil.trackPageViewOnboardingFirstMessageToSp(activity)
    }

    @DrawableRes
    override fun getJoboobDrawableRes(): Int {
        return R.drawable.onboarding_joboob_self_introduction_image
    }

    @DrawableRes
    override fun getMassageDrawableRes(): Int {
        return R.drawable.onboarding_joboob_self_introduction_message
    }

    companion object {
        private const val AUTO_PAGING_DELAY_MILLIS_MIN = 1500L

        /**
         * オンボーディング自己紹介Fragmentを取得する
         *
         * @return [JoboobSelfIntroductionFragment]のインスタンス
         */
        @JvmStatic
        fun getInstance(): JoboobSelfIntroductionFragment {
            return JoboobSelfIntroductionFragment()
        }
    }
}
