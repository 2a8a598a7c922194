/*
 * Holds a list of SubmittedDto; addNowhereList replaces its contents in place, so anything holding
 * nowhereDataList sees the new items.
 */
package net.raldarel.recruit.fragment

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import net.raldarel.recruit.dto.api.SubmittedDto

/**
 * 応募済み画面のViewModel
 */
class SubmittedViewModel(app: Application) : AndroidViewModel(app) {
    var nowhereDataList: MutableList<SubmittedDto> = mutableListOf()

    fun addNowhereList(nowhereData: MutableList<SubmittedDto>) {
        nowhereDataList.run {
            clear()
            addAll(nowhereData)
        }
    }
}
