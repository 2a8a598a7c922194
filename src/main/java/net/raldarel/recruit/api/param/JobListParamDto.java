/*
 * Holds the job list request parameters as annotated fields, which BaseParamDto.toQueryMap turns
 * into query entries. A null field is left out of the query. Instances come only from the two
 * factory methods, because the constructor is private. Setters that take flags, enums or a
 * SearchConditionDto delegate to a JobListParamBind instance, which calls back into the bind
 * methods at the end of this class with this object as the target. Plain setters write their field
 * directly, and later calls overwrite or clear earlier values.
 */
package net.raldarel.recruit.api.param;

import java.util.List;

import net.raldarel.recruit.api.constant.RequestValues;
import net.raldarel.recruit.constant.JobListApiSort;
import net.raldarel.recruit.dto.SearchConditionDto;

public class JobListParamDto extends BaseParamDto implements JobListParamBind.JobListParamBinder {

    private static final int READ_COUNT_ZERO = 0;

    /**
     * Not annotated, so toQueryMap skips it. It holds no request values, only the mapping logic.
     */
    private JobListParamBind bind = new JobListParamBind();

    // 開始位置
    @RequestParam(key = "rfn")
    private Integer resultsStart = null;

    /**
     * Sent as one joid[i] entry per non-null list element.
     */
    @RequestParam(key = "joid")
    private List<String> joidList = null;

    /**
     * Always sent, because it starts as "0" and setPvFlg only ever writes "1" or "0".
     */
    @RequestParam
    private String pvFlg = "0";

    /**
     * Holds the string from RequestValues.Uacc once setUacc runs, and stays null until then.
     */
    @RequestParam
    private String uacc = null;

    /**
     * Written only through bindLlf, which receives "10" or null.
     */
    @RequestParam
    private String llf = null;

    // sort
    @RequestParam(key = "ds")
    private Integer sort = null;

    // JobList Limit Count
    @RequestParam
    private Integer limit = null;

    /**
     * Sent as "1" when on. When off it becomes null and is omitted, rather than being sent as "0".
     */
    @RequestParam
    private String pubmtEndRqmtFlg = null;

    // 大地域
    @RequestParam(key = "ac")
    private String lAreaCd = null;

    // 小地域
    @RequestParam(key = "sac")
    private List<String> sAreaCdList = null;

    // 細分類
    @RequestParam(key = "xsac")
    private List<String> xsAreaCdList = null;

    // 中職種
    @RequestParam(key = "jmc")
    private List<String> mJbTypeCdList = null;

    // フリーワード
    @RequestParam(key = "fw")
    private String freeword = null;

    // 雇用形態
    @RequestParam(key = "emc")
    private List<String> employFrmCdList = null;

    // 給与カテゴリ
    @RequestParam(key = "suc")
    private String salCtgryCd = null;

    // 給与範囲
    @RequestParam(key = "slc")
    private String salRngCd = null;

    // 本PR
    @RequestParam(key = "prc")
    private List<String> prfCdList = null;

    // 路線
    @RequestParam(key = "lc")
    private List<String> alongRailCdList = null;

    // 駅
    @RequestParam(key = "sc")
    private List<String> stnUnitCdList = null;

    // 緯度
    @RequestParam(key = "lat")
    private String latitudeWls = null;

    // 経度
    @RequestParam(key = "lng")
    private String longitudeWls = null;

    // 緯度、経度の半径
    @RequestParam(key = "rng")
    private String gpsRange = null;

    // 新着フラグ
    @RequestParam
    private String newFlg = null;

    // QR API pattern
    @RequestParam
    private String qrPatternId = null;

    // QR API OS バージョン
    @RequestParam(key = "os_version")
    private String osVersion = null;

    /**
     * Sent under its field name, holding "1" or null as set by bindPrPrdctFlg.
     */
    @RequestParam
    private String prPrdctFlg = null;

    /* ====================================================================== *
     * constructor
     * ====================================================================== */
    private JobListParamDto() { }

    /**
     * インスタンス生成用のファクトリメソッド
     */
    public static JobListParamDto newDefaultInstance(boolean pvFlag) {
        // Builds on newInstance, then turns llf on, sets the AP uacc, starts at result 0 and sorts
        // by recommendation. Callers may still change any of these afterwards.
        JobListParamDto jobListParamDto = newInstance(pvFlag);
        jobListParamDto.setLlf(true);
        jobListParamDto.setUacc(RequestValues.Uacc.AP);
        jobListParamDto.setResultsStart(0);
        jobListParamDto.setSort(JobListApiSort.SORT_RECOMMEND);
        return jobListParamDto;
    }
    public static JobListParamDto newInstance(boolean pvFlag) {
        // Every other parameter keeps its field default, mostly null. Until more are set, only
        // pvFlg and the inherited key and format are sent.
        JobListParamDto jobListParamDto = new JobListParamDto();
        jobListParamDto.setPvFlg(pvFlag);
        return jobListParamDto;
    }

    /* ====================================================================== *
     * param binder
     * ====================================================================== */
    /**
     * 求人一覧API リクエストパラメータへの値登録
     *
     * @param searchCondition パラメーター設定用の情報
     */
    public void setParamSearchConditionDto(SearchConditionDto searchCondition) {
        // A null condition changes nothing. Otherwise every search-related field is overwritten,
        // and empty choices become null.
        bind.bindParamSearchConditionDto(this, searchCondition);
    }

    /**
     * 求人一覧API QRパターンIDのセット
     *
     * @param qrPatternId QRコードのパターンID
     */
    public void setQrPatternId(String qrPatternId) {
        this.qrPatternId = qrPatternId;
    }

    /**
     * 本PRの広告公開パラメータ設定
     *
     * @param prPrdctFlag 本PRの広告公開フラグ
     */
    public void setPrPrdctFlg(boolean prPrdctFlag) {
        // Goes through the binder so that false clears the field instead of storing a value.
        bind.bindPrPrdctFlg(this, prPrdctFlag);
    }

    /**
     * 取得開始位置のセット
     *
     * @param resultsStart 開始位置
     */
    public void setResultsStart(Integer resultsStart) {
        // Null removes rfn from the query.
        this.resultsStart = resultsStart;
    }

    /**
     * uaccのセット
     *
     * @param uacc uacc値
     */
    public void setUacc(RequestValues.Uacc uacc) {
        // Stores the enum's string form rather than the enum itself.
        this.uacc = uacc.get();
    }

    /**
     * ソート設定
     *
     * @param sort 設定ソート
     */
    public void setSort(final JobListApiSort sort) {
        bind.bindSort(this, sort);
    }

    /**
     * QR API OS バージョンの設定
     *
     * @param qrOsVersionFlag true:設定する false:設定しない
     */
    public void setQrOsVersion(boolean qrOsVersionFlag) {
        // True stores the OS version constant from RequestValues; false clears it.
        bind.bindQrOsVersion(this, qrOsVersionFlag);
    }

    /**
     * llfパラメータ設定
     *
     * @param llfFlag true:設定する false:設定しない
     */
    public void setLlf(boolean llfFlag) {
        bind.bindLlf(this, llfFlag);
    }

    /* ====================================================================== *
     * getter/setter methods
     * ====================================================================== */
    public Integer getResultsStart() {
        return resultsStart;
    }

    public List<String> getJoidList() {
        return joidList;
    }

    /**
     * The given list reference is stored directly, so changes made to that list later also appear
     * in the query.
     */
    public void setJoidList(List<String> joidList) {
        this.joidList = joidList;
    }

    public String getPvFlg() {
        return pvFlg;
    }

    public void setPvFlg(boolean pvFlag) {
        if (pvFlag) {
            this.pvFlg = "1";
        } else {
            this.pvFlg = "0";
        }
    }

    public String getLlf() {
        return llf;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Null omits the limit parameter.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getLimit() {
        return limit;
    }

    /**
     * 応募終了した求人リストを取得するリクエストパラメーターセット
     *
     * @param pubmtEndRqmtFlag true:応募終了求人リスト取得
     */
    public void setOnPubmtEndRqmtFlg(boolean pubmtEndRqmtFlag) {
        if (pubmtEndRqmtFlag) {
            pubmtEndRqmtFlg = "1";
        } else {
            pubmtEndRqmtFlg = null;
        }
    }

    public String getPubmtEndRqmtFlg() {
        return pubmtEndRqmtFlg;
    }

    public List<String> getMJbTypeCdList() {
        return mJbTypeCdList;
    }

    public String getFreeword() {
        return freeword;
    }

    public List<String> getEmployFrmCdList() {
        return employFrmCdList;
    }

    public String getLAreaCd() {
        return lAreaCd;
    }

    public List<String> getSAreaCdList() {
        return sAreaCdList;
    }

    public List<String> getXsAreaCdList() {
        return xsAreaCdList;
    }

    public String getLatitudeWls() {
        return latitudeWls;
    }

    public String getLongitudeWls() {
        return longitudeWls;
    }

    public String getGpsRange() {
        return gpsRange;
    }

    public List<String> getAlongRailCdList() {
        return alongRailCdList;
    }

    public List<String> getStnUnitCdList() {
        return stnUnitCdList;
    }

    public List<String> getPrfCdList() {
        return prfCdList;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPrPrdctFlg() {
        return prPrdctFlg;
    }

    public String getSalCtgryCd() {
        return salCtgryCd;
    }

    public String getSalRngCd() {
        return salRngCd;
    }

    public String getNewFlg() {
        return newFlg;
    }

    /* ====================================================================== *
     * implements methods
     * ====================================================================== */
    /** 中職種選択のリスト */
    @Override
    public void bindMJobTypeCdList(List<String> mJbTypeCdList) {
        // Like the other bind methods below, this only assigns its argument, and null clears the
        // field so it is omitted from the query.
        this.mJbTypeCdList = mJbTypeCdList;
    }

    /** フリーワード */
    @Override
    public void bindFreeword(String freeword) {
        this.freeword = freeword;
    }

    /** 雇用形態選択のリスト */
    @Override
    public void bindEmployFrmCdList(List<String> employFrmCdList) {
        this.employFrmCdList = employFrmCdList;
    }

    @Override
    public void bindLlf(String llf) {
        this.llf = llf;
    }

    /** 大エリア選択のコード */
    @Override
    public void bindLAreaCd(String lAreaCd) {
        this.lAreaCd = lAreaCd;
    }

    /** 小エリア選択のリスト */
    @Override
    public void bindSAreaCdList(List<String> sAreaCdList) {
        this.sAreaCdList = sAreaCdList;
    }

    /** 細エリア選択のリスト */
    @Override
    public void bindXsAreaCdList(List<String> xsAreaCdList) {
        this.xsAreaCdList = xsAreaCdList;
    }

    /** 緯度 */
    @Override
    public void bindLatitudeWls(String latitudeWls) {
        this.latitudeWls = latitudeWls;
    }

    /** 経度 */
    @Override
    public void bindLongitudeWls(String longitudeWls) {
        this.longitudeWls = longitudeWls;
    }

    /** 緯度、経度の半径 */
    @Override
    public void bindGpsRange(String gpsRange) {
        this.gpsRange = gpsRange;
    }

    /** 路線選択のコードリスト */
    @Override
    public void bindAlongRailCdList(List<String> alongRailCdList) {
        this.alongRailCdList = alongRailCdList;
    }

    /** 駅選択のコードリスト */
    @Override
    public void bindStnUnitCdList(List<String> stnUnitCdList) {
        this.stnUnitCdList = stnUnitCdList;
    }

    /** PR選択のコード */
    @Override
    public void bindPrfCdList(final List<String> prfCdList) {
        this.prfCdList = prfCdList;
    }

    /** ソート選択コード */
    @Override
    public void bindSort(final int sort) {
        // The int is boxed into an Integer field, because toQueryMap throws on primitive fields.
        this.sort = sort;
    }

    /** QR API OSバージョンコード */
    @Override
    public void bindQrOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    /** 本PR公開フラグ */
    @Override
    public void bindPrPrdctFlg(final String prPrdctFlg) {
        this.prPrdctFlg = prPrdctFlg;
    }

    /** 給与コード */
    @Override
    public void bindSalCtgryCd(final String salCtgryCd) {
        this.salCtgryCd = salCtgryCd;
    }

    /** 給与範囲のコード */
    @Override
    public void bindSalRngCd(final String salRngCd) {
        this.salRngCd = salRngCd;
    }

    /** 新着フラグ */
    @Override
    public void bindNewFlg(final String newFlg) {
        this.newFlg = newFlg;
    }
}
