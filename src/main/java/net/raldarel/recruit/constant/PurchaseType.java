/*
 * Maps a job's three codes (media category, product, work project) to a billing type, and carries
 * that type's analytics event names and whether a mail address is required. Each constant holds
 * comma-separated code lists, or "*" for any value. getByCd tests every constant against the given
 * codes through containsCd and chooses one winner, falling back to FAN_NORMAL. getPurchaseType
 * feeds it the codes of a JobDetailDto. The Firebase event name comes from the nested Products
 * value, while the AppsFlyer name is set per constant.
 */
package net.raldarel.recruit.constant;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.api.JobDetailDto;

/**
 * 請求先
 */
public enum PurchaseType {
    /**
     * 通常
     */
    TWN_NORMAL(
            Products.TWN,
            "02",
            "*",
            "*",
            true,
            "af_purchase_twn"
    ),
    /**
     * i＋親案件タイプ
     */
    I_PLUS_V(
            Products.TWN,
            "51,52",
            "62880,62881,62882,62883,62884,62885,62886,62887",
            "0313",
            false,
            "af_purchase_twn"
    ),
    /**
     * i＋子案件タイプ
     */
    I_PLUS_2(
            Products.TWN,
            "51,52",
            "62970,62971,62972,62973,62974,62975,62976,62977",
            "0313",
            false,
            "af_purchase_twn"
    ),
    /**
     * i＋孫案件タイプ
     */
    I_PLUS_3(
            Products.TWN,
            "51,52",
            "62980,62981,62982,62983,62984,62985,62986,62987",
            "0313",
            false,
            "af_purchase_twn"
    ),
    /**
     * 枠・特集
     */
    TW_WAKUTOKU(
            Products.TWN,
            "51,52",
            "68901,68902,68903,68904,68905,68906,68907",
            "0315",
            false,
            "af_purchase_twn"
    ),
    /**
     * 枠・特集（AD）
     */
    TW_WAKUTOKU_AD(
            Products.TWN,
            "51,52",
            "68911,68912,68913,68914,68915,68916,68917",
            "0315",
            false,
            "af_purchase_twn"
    ),
    /**
     * 通常
     */
    HL_NORMAL(
            Products.HAT,
            "53",
            "*",
            "*",
            false,
            "af_purchase_hl"
    ),
    /**
     * 激レア求人 通常
     */
    GEKI_RARE_NORMAL(
            Products.GEKI_RARE,
            "51,52",
            "*",
            "3730",
            true,
            "af_purchase_rare"
    ),
    /**
     * アイコン、特集など
     */
    FAN_NORMAL(
            Products.FAN,
            "51,52",
            "*",
            "*",
            false,
            "af_purchase_fan"
    );

    /**
     * Wildcard marker; a code field holding exactly this string matches any input code, null
     * included.
     */
    private static final String NO_DATA = "*";

    private final Products products;
    /**
     * These three code fields are each either NO_DATA or a comma-separated list that containsCd
     * searches by substring; getByCd is the only place that compares them.
     */
    private final String mediaCtgryCd;
    private final String prdctCd;
    private final String wrkPrjCd;
    /**
     * True only for TWN_NORMAL and GEKI_RARE_NORMAL.
     */
    private final boolean isMailAddressRequired;
    private final String appsFlyerEventName;

    PurchaseType(
            Products products,
            String mediaCtgryCd,
            String prdctCd,
            String wrkPrjCd,
            boolean isMailAddressRequired,
            String appsFlyerEventName
    ) {
        this.products = products;
        this.mediaCtgryCd = mediaCtgryCd;
        this.prdctCd = prdctCd;
        this.wrkPrjCd = wrkPrjCd;
        this.isMailAddressRequired = isMailAddressRequired;
        this.appsFlyerEventName = appsFlyerEventName;
    }

    //*は全部含むとする
    static boolean containsCd(@NonNull String target, String cd) {
        // The test is a substring search over the whole list string, so "51" matches "51,52"; a
        // null code matches only a wildcard target.
        return NO_DATA.equals(target) || (cd != null && target.contains(cd));
    }

    /**
     * 条件に合うPurchaseTypeを取得する
     * デフォルトはFAN_NORMAL
     * 条件にFAN_NORMAL以外が入っていたらそちらを優先する
     * @param mediaCtgryCd メディア種別
     * @param prdctCd 商品コード
     * @param wrkPrjCd
     * @return 条件に合うPurchaseTypeがあれば該当のもの、なければFAN_NORMALを返す
     */
    @NonNull
    public static PurchaseType getByCd(String mediaCtgryCd, String prdctCd, String wrkPrjCd) {
        // Every constant is tested, so several can match at once; FAN_NORMAL accepts any product
        // and work project code, so it matches alongside most entries whose media list is "51,52".
        PurchaseType purchaseType = FAN_NORMAL;
        List<PurchaseType> purchaseTypeList = new ArrayList<>();
        for (PurchaseType pt : values()) {
            if (
                    containsCd(pt.getMediaCtgryCd(), mediaCtgryCd) &&
                    containsCd(pt.getPrdctCd(), prdctCd) &&
                    containsCd(pt.getWrkPrjCd(), wrkPrjCd)
            ) {
                purchaseTypeList.add(pt);
            }
        }

        // With several matches, each non-FAN_NORMAL entry overwrites the result, so the last one
        // in declaration order wins. Example: "51", "62970", "0313" match I_PLUS_2 and FAN_NORMAL,
        // giving I_PLUS_2; "51", "11111", "3730" match GEKI_RARE_NORMAL and FAN_NORMAL, giving
        // GEKI_RARE_NORMAL.
        if (purchaseTypeList.size() > 1) {
            for (PurchaseType pt : purchaseTypeList) {
                if (pt != PurchaseType.FAN_NORMAL) {
                    purchaseType = pt;
                }
            }

        } else if (purchaseTypeList.size() == 1) {
            // A single match is returned as is; for example, media "53" matches only HL_NORMAL.
            // With no match the FAN_NORMAL default stands, which is always the case for a null
            // media code, because no constant has a wildcard media list.
            purchaseType = purchaseTypeList.get(0);
        }
        return purchaseType;
    }

    /**
     * JobDetailDtoから決済区分を取得する
     * 通常でない請求先特有のキーがなければFAN_NORMALが返される
     * @param jobDetailDto 求人詳細dto
     * @return 決済区分
     */
    @NonNull
    public static PurchaseType getPurchaseType(@NonNull JobDetailDto jobDetailDto) {
        // The DTO fields are passed on unchanged, so nulls follow getByCd's rules: a null
        // mediaCtgryCd always gives FAN_NORMAL.
        return PurchaseType.getByCd(
                jobDetailDto.mediaCtgryCd,
                jobDetailDto.prdctCd,
                jobDetailDto.wrkPrjCd
        );
    }

    public String getAppsFlyerEventName() {
        return appsFlyerEventName;
    }

    public String getFirebaseEventName() {
        // This value is shared by every constant with the same Products value; for example, all
        // six TWN constants report the same Firebase name.
        return products.getFirebaseEventName();
    }

    public String getMediaCtgryCd() {
        return mediaCtgryCd;
    }

    public String getPrdctCd() {
        return prdctCd;
    }

    public Products getProducts() {
        return products;
    }

    public String getWrkPrjCd() {
        return wrkPrjCd;
    }

    //メールアドレスが必要かどうか
    public boolean isMailAddressRequired() {
        return isMailAddressRequired;
    }

    //商品
    public enum Products {
        /**
         * Each product has exactly one Firebase event name, and the purchase types point to these
         * products.
         */
        TWN("purchase_twn"),
        FAN("purchase_fan"),
        HAT("purchase_hl"),
        GEKI_RARE("ecommerce_purchase_rare"),
        ;

        private final String firebaseEventName;

        Products(String firebaseEventName) {
            this.firebaseEventName = firebaseEventName;
        }

        public String getFirebaseEventName() {
            return firebaseEventName;
        }
    }
}
