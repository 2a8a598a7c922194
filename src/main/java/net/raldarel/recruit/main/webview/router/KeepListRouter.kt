/*
 * Opens the keep list from a fragment, checking the fragment itself first and then its host
 * activity.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.main.webview.DetailWebActivity
import net.raldarel.recruit.main.webview.MyListWebFragment

/**
 * keepリストに移動するためのRouter
 */
class KeepListRouter {
    companion object {
        fun transitionToKeepList(parentFragment: Fragment?) {
            // MyListWebFragment is tested before the activity checks, so inside it the keep list
            // is shown through moveToKeep whatever activity hosts it.
            if (parentFragment is MyListWebFragment) {
                parentFragment.moveToKeep()
            } else if (parentFragment?.activity is MainActivity) {
                val activity = (parentFragment?.activity as MainActivity)
                activity.startKeepListFragment()
            } else if (parentFragment?.activity is DetailWebActivity) {
                // From DetailWebActivity, MainActivity is started with a "keepList" extra; a null
                // fragment or any other activity does nothing.
                val intent = Intent(parentFragment.activity, MainActivity::class.java)
                intent.putExtra("keepList", "FromDetailWebActivity")
                ContextCompat.startActivity(parentFragment?.activity as  DetailWebActivity, intent, null)
            }
        }
    }
}
