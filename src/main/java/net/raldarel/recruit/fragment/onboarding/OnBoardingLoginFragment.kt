/*
 * Offers login, register and skip choices during onboarding. Login and register launch
 * MemberActivity for a result, passing a LoginWebViewConfig built from a TWNWebViewInitUrlType
 * request. When that activity returns RESULT_OK, the launcher callback replaces the container with
 * LargeAreaUnitFragment, which is the same screen skip opens directly. Back is always consumed and
 * finishes the activity only when BackKeyGuardHelper allows it.
 */
package net.raldarel.recruit.fragment.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import net.raldarel.recruit.R
import net.raldarel.recruit.fragment.BaseFragment
import net.raldarel.recruit.main.webview.MemberActivity
import net.raldarel.recruit.main.webview.config.TWNWebViewInitUrlType
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.member.LoginWebViewConfig
import net.raldarel.recruit.ui.listener.BackPressedListener
import net.raldarel.recruit.util.BackKeyGuardHelper
import net.raldarel.recruit.util.SiteCatalystUtil

class OnBoardingLoginFragment : BaseFragment(), View.OnClickListener, BackPressedListener {
    private var backKeyGuardHelper: BackKeyGuardHelper? = null
    /**
     * Assigned in onCreateView; onClick launches through it, so a click before that assignment
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onResume() {
        super.onResume()
        SiteCatalystUtil.trackPageViewOnBoardingLoginToSp(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_on_boarding_login, container, false)
        v.findViewById<Button>(R.id.login_with_rikupon_button).setOnClickListener(this)
        v.findViewById<Button>(R.id.register_button).setOnClickListener(this)
        v.findViewById<TextView>(R.id.skip_textview).setOnClickListener(this)
        backKeyGuardHelper = BackKeyGuardHelper(requireActivity())

        // 結果を受け取るための登録
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // 結果がOKの場合、処理をここで行う
                replaceFragment(parentFragmentManager.beginTransaction(), LargeAreaUnitFragment.getInstance(), R.id.container)
            }
        }

        return v
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes every back press, so the activity closes only when canBack()
        // returns true.
        if (backKeyGuardHelper?.canBack() == true) {
            activity?.finish()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_with_rikupon_button -> {
                // Without a context, nothing is launched or tracked.
                context?.let { context ->
                    activityResultLauncher.launch(
                        getIntentForStartMemberActivity(
                            context,
                            LoginWebViewConfig(
                                TWNWebViewInitUrlType.OnBoardingLogin.getRequest(context) as TwnWebResourceRequest
                            )
                        )
                    )
                    // Tracking runs only after the launch call has returned without throwing.
                    SiteCatalystUtil.trackEventTapLoginButton(context)
                }
            }
            R.id.register_button -> {
                context?.let { context ->
                    activityResultLauncher.launch(
                        getIntentForStartMemberActivity(
                            context,
                            LoginWebViewConfig(
                                TWNWebViewInitUrlType.Register.getRequest(context) as TwnWebResourceRequest
                            )
                        )
                    )
                    SiteCatalystUtil.trackEventTapRegisterButton(context)
                }
            }
            R.id.skip_textview -> {
                // Skip reaches the same screen as a successful login or registration, without
                // opening MemberActivity.
                replaceFragment(parentFragmentManager.beginTransaction(), LargeAreaUnitFragment.getInstance(), R.id.container)
                SiteCatalystUtil.trackEventTapSkipButton(context)
            }
        }
    }

    private fun getIntentForStartMemberActivity(context: Context, webViewConfig: WebViewConfig): Intent {
        val intent = Intent(context, MemberActivity::class.java).apply {
            // Putting the config into the Intent requires WebViewConfig to be Parcelable or
            // Serializable.
            putExtra("TWN_WEBVIEW_CONFIG", webViewConfig)
            // Each launch from this fragment sets this flag to true in the Intent for
            // MemberActivity.
            putExtra("intent_key_from_onboarding_login_fragment", true)
        }
        return intent
    }

    companion object {

        @JvmStatic
        fun getInstance(): OnBoardingLoginFragment {
            return OnBoardingLoginFragment()
        }
    }
}
