/*
 * Shows a screen with one start button that opens MainActivity and closes the hosting activity.
 * onCreateView inflates the layout, wires start_button to this listener and hides the action bar's
 * home and up controls. onClick sends start_button to startMainActivity. A back press pops the
 * child back stack when it has entries.
 */
package net.raldarel.recruit.fragment.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.fragment.BaseFragment
import net.raldarel.recruit.ui.listener.BackPressedListener
import net.raldarel.recruit.util.SiteCatalystUtil

class OnBoardingASAppealFragment : BaseFragment(), View.OnClickListener, BackPressedListener {
    override fun onResume() {
        super.onResume()
        SiteCatalystUtil.trackPageViewOnBoardingASAppealToSp(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_onboarding_as_appeal, container, false)
        v.findViewById<Button>(R.id.start_button).setOnClickListener(this)
        getActionBar()?.let {
            it.setHomeButtonEnabled(false)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }
        return v
    }

    private fun startMainActivity() {
        // When the fragment has no activity, nothing is started or finished.
        activity?.let {
            val mainActivityIntent = Intent(it, MainActivity::class.java).apply {
                // CLEAR_TOP combined with NEW_TASK lets an existing MainActivity in the task be
                // reused, and removes the activities above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(mainActivityIntent)
            // The current activity finishes right after the start, so back from MainActivity does
            // not return to this onboarding screen.
            it.finish()
        }
    }

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
        // Returns false even after popping an entry, so the press is always reported as not
        // handled.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start_button -> startMainActivity()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OnBoardingASAppealFragment {
            return OnBoardingASAppealFragment()
        }
    }
}
