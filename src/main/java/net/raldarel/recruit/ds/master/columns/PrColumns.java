/*
 * Holds column-name string constants for the Pr table; the private constructor means they can only
 * be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class PrColumns {

    private PrColumns(){
        // 無し
    }

    public static final String COL_L_PRF_CD = "lPrfCd";
    public static final String COL_L_PRF_NM = "lPrfNm";
    public static final String COL_PRF_CD = "prfCd";
    public static final String COL_PRF_NM = "prfNm";
    public static final String COL_PRF_ABBR = "prfAbbr";
    public static final String COL_PRF_NM_HRGN = "prfNmHrgn";
    public static final String COL_PRF_ORDR = "prfOrdr";
    public static final String COL_EASY_SRCH_ORDR = "easySrchOrdr";
    /**
     * The constant's name is spelled differently from its value "easySrchDispF", which follows the
     * same pattern as COL_SHAIN_EASY_SRCH_DISP_F's value; look it up by the string.
     */
    public static final String COL_EASY_SRCHDI_SPF = "easySrchDispF";
    public static final String COL_SHAIN_EASY_SRCH_ORDR = "shainEasySrchOrdr";
    public static final String COL_SHAIN_EASY_SRCH_DISP_F = "shainEasySrchDispF";
    public static final String COL_INDEX_NUM = "indexNum";
}
