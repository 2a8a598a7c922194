/*
 * Holds column-name string constants for the StationUnit table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class StationUnitColumns {

    private StationUnitColumns() {
        // 無し
    }

    /**
     * Same string as AlongRailColumns.COL_ALONG_RAIL_CD.
     */
    public static final String COL_ALONG_RAIL_CD = "alongRailCd";
    public static final String COL_STN_ORDR = "stnOrdr";
    public static final String COL_STN_UNIT_CD = "stnUnitCd";
    public static final String COL_STN_UNIT_NM = "stnUnitNm";
    public static final String COL_STN_UNIT_ORDR = "stnUnitOrdr";
    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_HRGN_STN_UNIT_NM = "hrgnStnUnitNm";
}
