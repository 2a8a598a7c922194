/*
 * Holds column-name string constants for the LargeArea table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class LargeAreaColumns {

    private LargeAreaColumns() {
        // 無し
    }

    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_L_AREA_UNIT_CD = "lAreaUnitCd";
    public static final String COL_L_AREA_NM = "lAreaNm";
    public static final String COL_L_AREA_ENG_NM = "lAreaEngNm";
    public static final String COL_L_AREA_ORDR = "lAreaOrdr";
    /**
     * The word order differs between the constant and its value: the column is "hrgnLAreaNm", so
     * search by the string.
     */
    public static final String COL_L_HRGN_AREA_NM = "hrgnLAreaNm";
    public static final String COL_LWR_RANK_AREA_ABBR_F = "lwrRankAreaAbbrF";
    public static final String COL_SHAIN_TOP_DISP_F = "shainTopDispF";
}
