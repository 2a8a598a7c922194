/*
 * Holds only the base address used for the apply-completion recording API call.
 */
package net.raldarel.recruit.constant

import net.raldarel.recruit.api.task.TwnApiTask

class RecordApplyCompleteHelper {

    companion object {
        /**
         * API URL
         */
        val apiUrl = TwnApiTask.TwnApiUrl{ "https://api-searchapp.service.example" }
    }

}
