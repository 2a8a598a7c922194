/*
 * Lifecycle observer that, on every resume of its owner, stores the given job list DTO when it is
 * not null and the name of the given screen under preference keys meant for revisit data.
 */
package net.raldarel.recruit.trial

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import net.raldarel.recruit.constant.LastShowScreen
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.PreferenceUtil

class LastShowScreenLifecycleObserver(
    private val context: Context?,
    private val lastShowScreen: LastShowScreen,
    private val jobListDto: JobListDto?
) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // A null DTO skips the write, so any DTO stored on an earlier resume stays in place.
        jobListDto?.let {
            PreferenceUtil.setJobListDto(context, "pref_key_job_list_dto_for_revisit_data_02", it)
        }
        PreferenceUtil.setString(context, "pref_key_last_show_screen_for_revisit_data", lastShowScreen.name)
    }
}
