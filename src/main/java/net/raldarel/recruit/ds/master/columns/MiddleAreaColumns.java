/*
 * Holds column-name string constants for the MiddleArea table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class MiddleAreaColumns {

    private MiddleAreaColumns() {
        // 無し
    }

    /**
     * "lAreaCd" is the same string used in several other column classes here, such as
     * LargeAreaColumns and SmallAreaColumns.
     */
    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_M_AREA_CD = "mAreaCd";
    public static final String COL_M_AREA_NM = "mAreaNm";
    public static final String COL_M_AREA_ORDR = "mAreaOrdr";
    public static final String COL_L_AREA_UNIT_CD = "lAreaUnitCd";
    public static final String COL_REP_S_AREA_NM = "repSAreaNm";
    public static final String COL_SRCH_OK_F = "srchOkF";

}
