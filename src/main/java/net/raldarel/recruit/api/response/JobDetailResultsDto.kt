/*
 * Gson-mapped job detail response that adds paging counts and a list of JobDetailDto to the shared
 * header fields.
 */
package net.raldarel.recruit.api.response

import com.google.gson.annotations.SerializedName
import net.raldarel.recruit.dto.api.JobDetailDto

class JobDetailResultsDto : TwnApiBaseHeaderDto() {
      @SerializedName("resultsAvailable")
      var resultsAvailable: Int = 0
            /**
             * The private setter means only Gson, which writes fields by reflection, can fill
             * these counts, and each stays 0 if its key is absent.
             */
            private set

      @SerializedName("resultsReturned")
      var resultsReturned: Int = 0
            private set

      @SerializedName("resultsStart")
      var resultsStart: Int = 0
            private set

      @SerializedName("resultsInfo")
      val resultsInfo: MutableList<JobDetailDto> = mutableListOf()
}
