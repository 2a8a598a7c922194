package net.raldarel.recruit.main.viewmodel

import android.content.Context
import android.net.Uri

import net.raldarel.recruit.ds.appdata.dao.KeepDao

class KeepIdListLiveData(context: Context) : ContentProviderListLiveData<String>(context, uri) {

    companion object {
        /**
         * Registered with descendant notifications, so any change under this path reloads the
         * whole id list.
         */
        private val uri = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/keep")
    }

    override fun getContentProviderValue(context: Context): MutableList<String> =
        KeepDao(context).findAllIdWithApplicableAndSortUpdateTimeDesc()
}
