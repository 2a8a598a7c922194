/*
 * Holds column-name string constants for the LargeAreaUnit table; the private constructor means
 * they can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class LargeAreaUnitColumns {

    private LargeAreaUnitColumns() {
        // 無し
    }

    public static final String COL_L_AREA_UNIT_CD = "lAreaUnitCd";
    public static final String COL_L_AREA_UNIT_NM = "lAreaUnitNm";
    public static final String COL_L_AREA_UNIT_ENG_NM = "lAreaUnitEngNm";
    public static final String COL_L_AREA_UNIT_ORDR = "lAreaUnitOrdr";
    /**
     * Same string as LargeAreaColumns.COL_SHAIN_TOP_DISP_F.
     */
    public static final String COL_SHAIN_TOP_DISP_F = "shainTopDispF";
}
