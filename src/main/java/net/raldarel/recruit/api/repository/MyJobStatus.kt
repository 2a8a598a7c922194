/*
 * Result of a MyJob load: applications without job data, an error, or no access.
 */
package net.raldarel.recruit.api.repository

import net.raldarel.recruit.dto.api.SubmittedDto

sealed class MyJobStatus {
    data class Success(val nowhere: MutableList<SubmittedDto>) : MyJobStatus()
    object Error : MyJobStatus()
    object NotAccess: MyJobStatus()
}
