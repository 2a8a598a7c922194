/*
 * Maps the nearby-shop search response onto plain holders, which Gson fills by the @SerializedName
 * keys and which hold no logic. Three integer counters, resultsAvailable, resultsReturned and
 * resultsStart, sit beside the clcExistFlg integer and the resultsInfo list, and all of them
 * default to 0 or to an empty list when their keys are missing. Nothing here checks that the size
 * of resultsInfo equals resultsReturned, or that the counters agree with each other. Each
 * ResultsInfo entry nests lists of TelInfo, EmployFrmInfo, PrfCdList, TwnImg, AreaInfo and
 * JbTypeInfo, plus a single NetCr object.
 */
package net.raldarel.recruit.api.response

import com.google.gson.annotations.SerializedName

/**
 * 店舗情報取得Dto
 */
class NearByShopResultsDto : TwnApiBaseHeaderDto() {
    /** 詳細結果 */
    // 結果件数
    @SerializedName("resultsAvailable")
    var resultsAvailable = 0

    // 表示件数
    @SerializedName("resultsReturned")
    var resultsReturned = 0

    // 表示開始件数
    @SerializedName("resultsStart")
    var resultsStart = 0

    // 登録地点有無
    @SerializedName("clcExistFlg")
    var clcExistFlg = 0

    // 店舗情報
    @SerializedName("resultsInfo")
    var resultsInfo: MutableList<ResultsInfo>? = ArrayList()

    /**
     * Every field is nullable, and even flags such as longTermRqmtF, allappstpf,
     * mblAppAccptPrtpExistF and telAppF are kept as raw strings, so callers decide by comparing
     * text rather than testing booleans. longitudeWls and latitudeWls are strings too, and must be
     * parsed before any numeric use, which fails on null or non-numeric text. The list fields
     * start empty but become null when the JSON sends null. netCr stays null whenever its key is
     * absent. imgFileNm here is a separate value from the imgFileNm in each TwnImg entry.
     */
    class ResultsInfo {
        // 求人id
        @SerializedName("rqmtId")
        var rqmtId: String? = null

        // 媒体カテゴリ
        @SerializedName("mediaCtgryCd")
        var mediaCtgryCd: String? = null

        // 給与
        @SerializedName("salTxt")
        var salTxt: String? = null

        // 交通アクセス
        @SerializedName("transpoAccsTxt")
        var transpoAccsTxt: String? = null

        // 仕事内容
        @SerializedName("catchTxt")
        var catchTxt: String? = null

        // TW画像ファイル名
        @SerializedName("imgFileNm")
        var imgFileNm: String? = null

        // TW詳細URL
        @SerializedName("detailInfoUrl")
        var detailInfoUrl: String? = null

        // ApplyInputURL
        @SerializedName("applyInputUrl")
        var applyInputUrl: String? = null

        // 企業名
        @SerializedName("cmpnyNmTxt")
        var cmpnyNmTxt: String? = null

        // クライアントコード
        @SerializedName("pubmtClntCd")
        var pubmtClntCd: String? = null

        // 特集コード
        @SerializedName("wrkPrjCd")
        var wrkPrjCd: String? = null

        // 公開開始日
        @SerializedName("pubmtStrtDtTxt")
        var pubmtStrtDtTxt: String? = null

        // 公開終了日
        @SerializedName("pubmtEndDtTxt")
        var pubmtEndDtTxt: String? = null

        // 応募可能期限
        @SerializedName("appaccptEndDt")
        var appaccptEndDt: String? = null

        // 経度
        @SerializedName("longitudeWls")
        var longitudeWls: String? = null

        // 緯度
        @SerializedName("latitudeWls")
        var latitudeWls: String? = null

        // 職種
        @SerializedName("jbTypeTxt")
        var jbTypeTxt: String? = null

        // 推薦文
        @SerializedName("rfrnTxt")
        var rfrnTxt: String? = null

        // レコメンド種別
        @SerializedName("recommendType")
        var recommendType: String? = null

        // 電話
        @SerializedName("telInfo")
        var telInfo: MutableList<TelInfo>? = ArrayList()

        // 雇用形態
        @SerializedName("employFrmInfo")
        var employFrmInfo: MutableList<EmployFrmInfo>? = ArrayList()

        // 都道府県
        @SerializedName("prfCdList")
        var prfCdList: MutableList<PrfCdList>? = ArrayList()

        // 導入訴求画像
        @SerializedName("twnImg")
        var twnImg: MutableList<TwnImg>? = ArrayList()

        // エリア
        @SerializedName("areaInfo")
        var areaInfo: MutableList<AreaInfo>? = ArrayList()

        // 職種(大中)
        @SerializedName("jbTypeInfo")
        var jbTypeInfo: MutableList<JbTypeInfo>? = ArrayList()

        // 長期のお仕事
        @SerializedName("longTermRqmtF")
        var longTermRqmtF: String? = null

        // アプリ掲載場所 コード
        @SerializedName("appShtCtgryCd")
        var appShtCtgryCd: String? = null

        // エディションコード
        @SerializedName("editionCd")
        var editionCd: String? = null

        // 商品コード
        @SerializedName("prdctCd")
        var prdctCd: String? = null

        // 全応募停止フラグ
        @SerializedName("allappstpf")
        var allappstpf: String? = null

        // 業務内容・勤務時間 追加情報
        @SerializedName("additmdesctxtwrktime")
        var additmdesctxtwrktime: String? = null

        // ネット登録
        @SerializedName("netCr")
        var netCr: NetCr? = null

        // 紹介用求人ID
        @SerializedName("hopeRqmtId")
        var hopeRqmtId: String? = null

        // モバイル申込可能者を含むかFLG
        @SerializedName("mblAppAccptPrtpExistF")
        var mblAppAccptPrtpExistF: String? = null

        // 電話応募案件フラグ
        @SerializedName("telAppF")
        var telAppF: String? = null
    }

    // 電話情報
    class TelInfo {
        // 電話番号
        @SerializedName("telNo")
        var telNo: String? = null
    }

    // 雇用形態
    class EmployFrmInfo {
        // 雇用形態コード
        @SerializedName("employFrmcd")
        var employFrmcd: String? = null
    }

    // 都道府県
    class PrfCdList {
        // 都道府県コード
        @SerializedName("prfCd")
        var prfCd: String? = null
    }

    // 導入訴求画像
    class TwnImg {
        // 画像カテゴリコード
        @SerializedName("imgCtgryCd")
        var imgCtgryCd: String? = null

        //画像ファイル名
        @SerializedName("imgFileNm")
        var imgFileNm: String? = null
    }

    // エリア
    class AreaInfo {
        // 大エリア
        @SerializedName("lAreaCd")
        var lAreaCd: String? = null

        // 中エリア
        @SerializedName("mAreaCd")
        var mAreaCd: String? = null

        // 小エリア
        @SerializedName("sAreaCd")
        var sAreaCd: String? = null

        // 極小エリア
        @SerializedName("xsAreaCd")
        var xsAreaCd: String? = null

        // 大エリアユニークコード
        @SerializedName("lAreaUnitCd")
        var lAreaUnitCd: String? = null
    }

    // 職種(大中)
    class JbTypeInfo {
        // 職種大コード
        @SerializedName("jbTypeCd")
        var jbTypeCd: String? = null

        // 職種中コード
        @SerializedName("mJbTypeCd")
        var mJbTypeCd: String? = null
    }

    // ネット登録
    class NetCr {
        // ネット登録利用可否FLG
        @SerializedName("netCrF")
        var netCrF: String? = null

        // 紹介情報求人No
        @SerializedName("netCrNo")
        var netCrNo: String? = null

        // 有効期限
        @SerializedName("netCrFwdEndDt")
        var netCrFwdEndDt: String? = null

        // 担当者名(漢字)
        @SerializedName("rfrnChrgPrsnNm")
        var rfrnChrgPrsnNm: String? = null
    }
}
