/*
 * Holds column-name string constants for the AlongRail table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class AlongRailColumns {

    private AlongRailColumns() {
        // 無し
    }

    public static final String COL_ALONG_RAIL_CD = "alongRailCd";
    public static final String COL_L_AREA_CD = "lAreaCd";
    public static final String COL_ALONG_RAIL_NM = "alongRailNm";
    /**
     * The constant's name says ORDER, but its value is "alongRailOrdr"; SQL only sees the string.
     */
    public static final String COL_ALONG_RAIL_ORDER = "alongRailOrdr";
    public static final String COL_ALONG_RAIL_UNIT_CD = "alongRailUnitCd";
    public static final String COL_ALONG_RAIL_UNIT_NM = "alongRailUnitNm";
    public static final String COL_ALONG_RAIL_UNIT_ORDER = "alongRailUnitOrdr";
}
