package net.raldarel.recruit.main.viewmodel

import android.content.Context
import android.net.Uri

import net.raldarel.recruit.ds.appdata.dao.SubmittedDao

class SubmittedIdListLiveData(context: Context) : ContentProviderListLiveData<String>(context, uri) {

    companion object {
        /**
         * Changes under this path reload rqmtIdList, which the view model subtracts from the keep
         * ids.
         */
        private val uri = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/submitted")
    }

    override fun getContentProviderValue(context: Context): MutableList<String> =
        SubmittedDao(context).rqmtIdList
}
