/*
 * Moves to the My Job screen in a way that depends on where the caller sits. A MyListWebFragment
 * switches itself, and a fragment hosted by MainActivity asks that activity to show it. A fragment
 * hosted by DetailWebActivity starts MainActivity with a "myJob" extra. Any other case, including
 * a null fragment, does nothing.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.DetailWebActivity
import net.raldarel.recruit.main.webview.MyListWebFragment

class MyJobRouter {

    companion object {

        fun transitionToMyJob(parentFragment: Fragment?) {
            when {
                // This case is checked first, so a MyListWebFragment inside MainActivity switches
                // itself rather than going through the activity.
                parentFragment is MyListWebFragment -> {
                    parentFragment.moveToMyJob()
                }
                parentFragment?.activity is MainActivity -> {
                    (parentFragment.activity as MainActivity).startMyJobFragment()
                }
                parentFragment?.activity is DetailWebActivity -> {
                    val intent = Intent(parentFragment.activity, MainActivity::class.java).apply {
                        putExtra("myJob", "FromDetailWebActivity")
                    }
                    ContextCompat.startActivity(parentFragment.activity as DetailWebActivity, intent, null)
                }
            }
        }
    }
}
