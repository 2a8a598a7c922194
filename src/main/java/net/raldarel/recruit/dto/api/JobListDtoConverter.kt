/*
 * Builds the list-screen JobListDto from one of two sources: a full job detail (JobDetailDto) or
 * one nearby-shop search result. Most fields are copied as they stand. Nested collections are
 * rebuilt as ArrayLists of JobListDto's own inner types, and a missing source list becomes an
 * empty list rather than null. The two entry points differ in a few derived fields: the
 * phone-application flag, map coordinates, network data and the large image.
 */
package net.raldarel.recruit.dto.api

import net.raldarel.recruit.api.response.NearByShopResultsDto

class JobListDtoConverter {

    companion object {
        @JvmStatic
        fun fromJobDetailDto(jobDetailDto: JobDetailDto?): JobListDto {
            val jobListDto = JobListDto()

            jobListDto.rqmtId = jobDetailDto?.rqmtId
            jobListDto.cmpnyNmTxt = jobDetailDto?.rqmtCmpnyNmTxt
            jobListDto.jbTypeTxt = jobDetailDto?.jbTypeTxt
            jobListDto.salTxt = jobDetailDto?.salTxt
            jobListDto.transpoAccsTxt = jobDetailDto?.transpoAccsTxt
            jobListDto.catchTxt = jobDetailDto?.catchTxt
            jobListDto.pubmtStrtDtTxt = jobDetailDto?.pubmtStrtDt
            jobListDto.pubmtEndDtTxt = jobDetailDto?.pubmtEndDt
            jobListDto.appaccptEndDt = jobDetailDto?.appAccptEndDt
            jobListDto.mblAppAccptPrtpExistF = jobDetailDto?.mblAppAccptPrtpExistF
            jobListDto.allappstpf = jobDetailDto?.allAppStpF
            // The detail source stores the opposite flag, so convertTelAppF inverts it here rather
            // than copying it.
            jobListDto.telAppF = convertTelAppF(jobDetailDto)
            jobListDto.telInfo = convertTelInfo(jobDetailDto)

            // Only the first work place supplies coordinates. A null or empty wrkPlcMap skips the
            // block, leaving latitude and longitude unset.
            jobDetailDto?.wrkPlcMap?.firstOrNull()?.let {
                jobListDto.latitudeWls = it.latitudeWls
                jobListDto.longitudeWls = it.longitudeWls
            }

            jobListDto.employFrmInfo = convertEmployFrmInfo(jobDetailDto)
            jobListDto.prfCdList = convertPrfCdList(jobDetailDto)
            jobListDto.mediaCtgryCd = jobDetailDto?.mediaCtgryCd
            jobListDto.hopeRqmtId = jobDetailDto?.hopeRqmtId
            jobListDto.detailInfoUrl = jobDetailDto?.detailInfoUrl
            jobListDto.applyInputUrl = jobDetailDto?.applyInputUrl
            // The list image name comes from the detail's imgFileNmFre field, not from a field
            // named imgFileNm.
            jobListDto.imgFileNm = jobDetailDto?.imgFileNmFre
            jobListDto.twnImg = convertTwnImg(jobDetailDto)
            jobListDto.largeImgFileUrl = convertLargeImgFileUrl(jobDetailDto)
            jobListDto.rfrnTxt = jobDetailDto?.twnRfrnTxt
            if (jobDetailDto != null) {
                // netCr is assigned only when the detail carries one. Otherwise the JobListDto
                // default is kept.
                jobDetailDto.netCr?.let { jobListDto.netCr = JobListDto.NetCr(it) }
            }

            jobListDto.prdctCd = jobDetailDto?.prdctCd
            jobListDto.wrkPrjCd = jobDetailDto?.wrkPrjCd
            jobListDto.pubmtClntCd = jobDetailDto?.pubmtClntCd
            // areaInfo and jbTypeInfo are assigned as they stand, unlike fromNearByShopResultsDto,
            // which builds new elements.
            jobListDto.areaInfo = jobDetailDto?.areaInfo
            jobListDto.jbTypeInfo = jobDetailDto?.jbTypeInfo
            jobListDto.appShtCtgryCd = jobDetailDto?.appShtCtgryCd
            jobListDto.additmdesctxtwrktime = jobDetailDto?.wrkTimeTxt
            jobListDto.longTermRqmtF = jobDetailDto?.longTermRqmtF

            return jobListDto
        }

        // telAppEndF is the inverse flag of telAppF
        @JvmStatic
        fun convertTelAppF(jobDetailDto: JobDetailDto?): String? {
            // Example: "0" gives "1" and "1" gives "0". Null, an empty string or any other value
            // gives null.
            return when (jobDetailDto?.telAppEndF) {
                "0" -> {
                    "1"
                }
                "1" -> {
                    "0"
                }
                else -> {
                    null
                }
            }
        }

        @JvmStatic
        fun convertTelInfo(jobDetailDto: JobDetailDto?): ArrayList<JobListDto.TelInfo> {
            // Wraps the mapped list in a new ArrayList so the caller always gets a non-null list,
            // which is empty when telInfo is null. The three converters below follow the same
            // pattern.
            return ArrayList(
                jobDetailDto?.telInfo?.map {
                    JobListDto.TelInfo(it.telNo)
                } ?: emptyList()
            )
        }

        @JvmStatic
        fun convertEmployFrmInfo(jobDetailDto: JobDetailDto?): ArrayList<JobListDto.EmployFrmInfo> {
            return ArrayList(
                jobDetailDto?.employFrmInfo?.map {
                    JobListDto.EmployFrmInfo(it.employFrmCd)
                } ?: emptyList()
            )
        }

        @JvmStatic
        fun convertPrfCdList(jobDetailDto: JobDetailDto?): ArrayList<JobListDto.PrfCdList> {
            return ArrayList(
                jobDetailDto?.prfInfo?.map {
                    JobListDto.PrfCdList(it.prfCd)
                } ?: emptyList()
            )
        }

        @JvmStatic
        fun convertTwnImg(jobDetailDto: JobDetailDto?): ArrayList<JobListDto.TwnImg> {
            return ArrayList(
                jobDetailDto?.twnLImg?.map {
                    JobListDto.TwnImg(it.imgFileNm)
                } ?: emptyList()
            )
        }

        @JvmStatic
        fun convertLargeImgFileUrl(jobDetailDto: JobDetailDto?): String? {
            // Resolves the large image in order: the first twnLImg entry's name, then the first
            // imgInfo entry's imgFileNmLarge, else null. Example: twnLImg is empty and imgInfo
            // holds ["a"], giving a's imgFileNmLarge. If twnLImg's first entry has a null name,
            // null is returned without trying imgInfo.
            val twnLImg = jobDetailDto?.twnLImg
            if (!twnLImg.isNullOrEmpty()) {
                return twnLImg[0].imgFileNm
            }
            val imgInfo = jobDetailDto?.imgInfo
            if (!imgInfo.isNullOrEmpty()) {
                return imgInfo[0].imgFileNmLarge
            }
            return null
        }

        @JvmStatic
        fun fromNearByShopResultsDto(dto: NearByShopResultsDto.ResultsInfo): JobListDto {
            val jobListDto = JobListDto()

            jobListDto.rqmtId = dto.rqmtId
            jobListDto.cmpnyNmTxt = dto.cmpnyNmTxt
            jobListDto.jbTypeTxt = dto.jbTypeTxt
            jobListDto.salTxt = dto.salTxt
            jobListDto.transpoAccsTxt = dto.transpoAccsTxt
            jobListDto.catchTxt = dto.catchTxt
            jobListDto.pubmtStrtDtTxt = dto.pubmtStrtDtTxt
            jobListDto.pubmtEndDtTxt = dto.pubmtEndDtTxt
            jobListDto.appaccptEndDt = dto.appaccptEndDt
            jobListDto.mblAppAccptPrtpExistF = dto.mblAppAccptPrtpExistF
            jobListDto.allappstpf = dto.allappstpf
            jobListDto.telAppF = dto.telAppF
            jobListDto.telInfo =
                ArrayList(dto.telInfo?.map { JobListDto.TelInfo(it.telNo) } ?: emptyList())

            // Coordinates come straight from the result, so no work-place lookup is needed.
            jobListDto.latitudeWls = dto.latitudeWls
            jobListDto.longitudeWls = dto.longitudeWls

            jobListDto.employFrmInfo =
                ArrayList(
                    dto.employFrmInfo?.map { JobListDto.EmployFrmInfo(it.employFrmcd) }
                        ?: emptyList(),
                )
            jobListDto.prfCdList =
                ArrayList(dto.prfCdList?.map { JobListDto.PrfCdList(it.prfCd) } ?: emptyList())
            jobListDto.mediaCtgryCd = dto.mediaCtgryCd
            jobListDto.hopeRqmtId = dto.hopeRqmtId
            jobListDto.editionCd = dto.editionCd

            jobListDto.detailInfoUrl = dto.detailInfoUrl
            jobListDto.applyInputUrl = dto.applyInputUrl
            jobListDto.imgFileNm = dto.imgFileNm
            jobListDto.twnImg =
                ArrayList(dto.twnImg?.map { JobListDto.TwnImg(it.imgFileNm) } ?: emptyList())
            // 大きい方の画像は、 Web側から返却されたTwnImgの画像を使用するが、
            // 存在しない場合のみ小さい方の画像を使うようにする
            jobListDto.largeImgFileUrl = dto.twnImg?.firstOrNull()?.imgFileNm
                ?: dto.imgFileNm
            jobListDto.rfrnTxt = dto.rfrnTxt
            val netCr = dto.netCr
            if (netCr != null) {
                // Builds NetCr field by field from the result, whereas the detail path uses the
                // NetCr constructor that takes the detail object.
                jobListDto.netCr = JobListDto.NetCr().apply {
                    netCrF = netCr.netCrF
                    rfrnChrgPrsnNm = netCr.rfrnChrgPrsnNm
                    netCrNo = netCr.netCrNo
                    netCrFwdEndDt = netCr.netCrFwdEndDt
                }
            }

            jobListDto.prdctCd = dto.prdctCd
            jobListDto.wrkPrjCd = dto.wrkPrjCd
            jobListDto.pubmtClntCd = dto.pubmtClntCd
            // Each area entry is copied into a new JobDetailDto.AreaInfo. A null source list gives
            // an empty list, while the detail path would leave areaInfo null.
            jobListDto.areaInfo = ArrayList(
                dto.areaInfo?.map {
                    JobDetailDto.AreaInfo().apply {
                        lAreaUnitCd = it.lAreaUnitCd
                        lAreaCd = it.lAreaCd
                        mAreaCd = it.mAreaCd
                        sAreaCd = it.sAreaCd
                        xsAreaCd = it.xsAreaCd
                    }
                } ?: emptyList(),
            )
            // Only mJbTypeCd is carried over into each new JbTypeInfo. A null source list again
            // yields an empty list.
            jobListDto.jbTypeInfo = ArrayList(
                dto.jbTypeInfo?.map {
                    JobDetailDto.JbTypeInfo().apply {
                        mJbTypeCd = it.mJbTypeCd
                    }
                } ?: emptyList(),
            )
            jobListDto.appShtCtgryCd = dto.appShtCtgryCd
            jobListDto.additmdesctxtwrktime = dto.additmdesctxtwrktime
            jobListDto.longTermRqmtF = dto.longTermRqmtF

            return jobListDto
        }
    }
}
