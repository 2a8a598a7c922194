/*
 * Holds the job list search request parameters as nullable fields, each marked with RequestParam
 * and, where given, the key it is sent under. Some setParam methods write their field directly.
 * The ones taking flags, a sort enum or a SearchConditionDto instead hand this object to a
 * JobListParamBind helper, and this class implements JobListParamBinder so that its bindX
 * overrides can set the matching fields. newDefaultInstance applies the base values, and callers
 * add paging, limit and search conditions afterwards.
 */
package net.raldarel.recruit.api.param

import net.raldarel.recruit.api.constant.RequestValues
import net.raldarel.recruit.constant.JobListApiSort
import net.raldarel.recruit.dto.SearchConditionDto

/**
 * 求人一覧 request param
 */
class SearchResultParamDto : BaseParamDto(), JobListParamBind.JobListParamBinder {

    /**
     * Start offset of the results, sent as rfn; newDefaultInstance sets it to READ_COUNT_ZERO.
     */
    @RequestParam(key = "rfn")
    private var resultsStart: Int? = null
    /**
     * 最大件数
     */
    @RequestParam
    private var limit: Int? = null
    /**
     * list_type
     */
    @RequestParam
    private var llf: String? = null
    /**
     * utm_accupy
     */
    @RequestParam
    private var uacc: String? = null
    /**
     * OSバージョン
     */
    @RequestParam(key = "os_version")
    private var osVersion: String? = null
    /**
     * QR呼び出し時のQR ID
     */
    @RequestParam
    private var qrPatternId: String? = null
    /**
     * ソート順
     */
    @RequestParam(key = "ds")
    private var sort: Int? = null
    /**
     * フリーワード
     */
    @RequestParam(key = "fw")
    private var freeword: String? = null
    /**
     * 地方コード
     */
    @RequestParam(key = "ac")
    private var lAreaCd: String? = null
    /**
     * 都道府県コードリスト
     */
    @RequestParam(key = "prc")
    private var prfCdList: List<String>? = null
    /**
     * 市区町村コードリスト
     */
    @RequestParam(key = "sac")
    private var sAreaCdList: List<String>? = null
    /**
     * 表示対象エリア外コードリスト
     */
    @RequestParam(key = "xsac")
    private var xsAreaCdList: List<String>? = null
    /**
     * 駅コードリスト
     */
    @RequestParam(key = "sc")
    private var stnUnitCdList: List<String>? = null
    /**
     * 沿線コードリスト
     */
    @RequestParam(key = "lc")
    private var alongRailCdList: List<String>? = null
    /**
     * 雇用形態リスト
     */
    @RequestParam(key = "emc")
    private var employFrmCdList: List<String>? = null
    /**
     * 給与カテゴリコード
     */
    @RequestParam(key = "suc")
    private var salCtgryCd: String? = null
    /**
     * 給与範囲コード
     */
    @RequestParam(key = "slc")
    private var salRngCd: String? = null
    /**
     * PR情報フラグ
     */
    @RequestParam
    private var prPrdctFlg: String? = null
    /**
     * 職種リスト
     */
    @RequestParam(key = "jmc")
    private var mJbTypeCdList: List<String>? = null
    /**
     * 緯度情報
     */
    @RequestParam(key = "lat")
    private var latitudeWls: String? = null
    /**
     * 経度情報
     */
    @RequestParam(key = "lng")
    private var longitudeWls: String? = null
    /**
     * 自分から見たエリア範囲
     */
    @RequestParam(key = "rng")
    private var gpsRange: String? = null
    /**
     * One helper per instance; it receives this object as the binder in every delegated setter.
     */
    private val bind: JobListParamBind = JobListParamBind()

    /**
     * Each bindX override assigns its value as given, so passing null clears that field.
     */
    override fun bindAlongRailCdList(alongRailCdList: List<String>?) {
        this.alongRailCdList = alongRailCdList
    }

    override fun bindEmployFrmCdList(employFrmCdList: List<String>?) {
        this.employFrmCdList = employFrmCdList
    }

    override fun bindFreeword(freeword: String?) {
        this.freeword = freeword
    }

    override fun bindGpsRange(gpsRange: String?) {
        this.gpsRange = gpsRange
    }

    override fun bindLAreaCd(lAreaCd: String?) {
        this.lAreaCd = lAreaCd
    }

    override fun bindLatitudeWls(latitudeWls: String?) {
        this.latitudeWls = latitudeWls
    }

    override fun bindLlf(llf: String?) {
        this.llf = llf
    }

    override fun bindLongitudeWls(longitudeWls: String?) {
        this.longitudeWls = longitudeWls
    }

    override fun bindMJobTypeCdList(mJobTypeCdList: List<String>?) {
        this.mJbTypeCdList = mJobTypeCdList
    }

    /**
     * There is no new-flag field in this class, so this callback stores nothing.
     */
    override fun bindNewFlg(newFlg: String?) {

    }

    override fun bindPrPrdctFlg(prPrdctFlg: String?) {
        this.prPrdctFlg = prPrdctFlg
    }

    override fun bindPrfCdList(prfCdList: List<String>?) {
        this.prfCdList = prfCdList
    }

    /**
     * The QR OS version value lands in osVersion and is sent under the os_version key.
     */
    override fun bindQrOsVersion(qrOsVersion: String?) {
        this.osVersion = qrOsVersion
    }

    override fun bindSAreaCdList(sAreaCdList: List<String>?) {
        this.sAreaCdList = sAreaCdList
    }

    override fun bindSalCtgryCd(salCtgryCd: String?) {
        this.salCtgryCd = salCtgryCd
    }

    override fun bindSalRngCd(salRngCd: String?) {
        this.salRngCd = salRngCd
    }

    /**
     * Unlike the other callbacks this takes a non-null Int, so sort cannot be cleared through it.
     */
    override fun bindSort(sort: Int) {
        this.sort = sort
    }

    override fun bindStnUnitCdList(stnUnitCdList: List<String>?) {
        this.stnUnitCdList = stnUnitCdList
    }

    override fun bindXsAreaCdList(xsAreaCdList: List<String>?) {
        this.xsAreaCdList = xsAreaCdList
    }

    /**
     * 最大件数セット
     *
     * @param limit 最大件数
     */
    fun setParamLimit(limit: Int?) {
        this.limit = limit
    }

    /**
     * LLFセット
     *
     * @param llf LLF
     */
    fun setParamLlf(llf: Boolean) {
        // Passes the Boolean and this object to the helper. The String llf field is written only
        // through the bindLlf override.
        bind.bindLlf(this, llf)
    }

    /**
     * OsVersionセット
     *
     * @param osVersion OsVersion
     */
    fun setParamOsVersion(osVersion: Boolean) {
        // Same pattern as setParamLlf: osVersion is written only through bindQrOsVersion.
        bind.bindQrOsVersion(this, osVersion)
    }

    /**
     * PR求人フラグセット
     *
     * @param prPrdctFlg PRフラグ
     */
    fun setParamPrPrdctFlg(prPrdctFlg: Boolean) {
        bind.bindPrPrdctFlg(this, prPrdctFlg)
    }

    /**
     * QR IDセット
     *
     * @param qrPatternId QR ID
     */
    fun setParamQrPatternId(qrPatternId: String?) {
        this.qrPatternId = qrPatternId
    }

    /**
     * 取得開始セット
     *
     * @param resultsStart 開始件数
     */
    fun setParamResultsStart(resultsStart: Int?) {
        this.resultsStart = resultsStart
    }

    /**
     * 検索条件セット
     *
     * @param dto 検索条件
     */
    fun setParamSearchConditionDto(dto: SearchConditionDto) {
        // Hands the whole search condition to the helper. Freeword, area, prefecture, station,
        // line, employment, salary, job type and location fields are written only through their
        // bindX overrides.
        bind.bindParamSearchConditionDto(this, dto)
    }

    /**
     * ソート順セット
     *
     * @param sort ソート順
     */
    fun setParamSort(sort: JobListApiSort) {
        // Sort is given as a JobListApiSort enum here, but stored as the Int passed to bindSort.
        bind.bindSort(this, sort)
    }

    /**
     * utm_accupyセット
     *
     * @param uacc UTM_ACCUPY
     */
    fun setParamUacc(uacc: RequestValues.Uacc) {
        // Stores the enum's get() string, so uacc holds text rather than the enum itself.
        this.uacc = uacc.get()
    }

    companion object {
        /**
         * 読み込み開始件数 0
         */
        private const val READ_COUNT_ZERO = 0

        @JvmStatic
        fun newDefaultInstance(): SearchResultParamDto {
            // Defaults: llf flag true, uacc AP, start offset 0 and recommended sort. Limit, QR ID
            // and all search condition fields stay null until set.
            return SearchResultParamDto().apply {
                setParamLlf(true)
                setParamUacc(RequestValues.Uacc.AP)
                setParamResultsStart(READ_COUNT_ZERO)
                setParamSort(JobListApiSort.SORT_RECOMMEND)
            }
        }
    }
}
