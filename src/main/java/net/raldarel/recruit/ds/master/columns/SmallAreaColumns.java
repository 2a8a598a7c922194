/*
 * Holds column-name string constants for the SmallArea table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class SmallAreaColumns {

    private SmallAreaColumns() {
        // 無し
    }

    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_L_AREA_UNIT_CD = "lAreaUnitCd";
    public static final String COL_M_AREA_CD = "mAreaCd";
    public static final String COL_S_AREA_CD = "sAreaCd";
    public static final String COL_S_AREA_NM = "sAreaNm";
    public static final String COL_S_AREA_ORDR = "sAreaOrdr";
    /**
     * The constant's word order differs from its value "hrgnSAreaNm".
     */
    public static final String COL_S_HRGN_AREA_NM = "hrgnSAreaNm";
    public static final String COL_LWR_RANK_AREA_ABBR_F = "lwrRankAreaAbbrF";

}
