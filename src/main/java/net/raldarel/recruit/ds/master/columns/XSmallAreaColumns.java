/*
 * Holds column-name string constants for the XSmallArea table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class XSmallAreaColumns {
    private XSmallAreaColumns(){
        // 無し
    }

    /**
     * The first four constants have the same values as the matching ones in SmallAreaColumns.
     */
    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_L_AREA_UNIT_CD = "lAreaUnitCd";
    public static final String COL_M_AREA_CD = "mAreaCd";
    public static final String COL_S_AREA_CD = "sAreaCd";
    public static final String COL_XS_AREA_CD = "xsAreaCd";
    public static final String COL_XS_AREA_NM = "xsAreaNm";
    public static final String COL_XS_AREA_ORDR = "xsAreaOrdr";

}
