/*
 * Holds column-name string constants for the MiddleJobType table; the private constructor means
 * they can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class MiddleJobTypeColumns {

    private MiddleJobTypeColumns(){
        // 無し
    }

    /**
     * Same string as LargeJobTypeColumns.COL_L_JB_TYPE_CD.
     */
    public static final String COL_L_JB_TYPE_CD = "lJbTypeCd";
    public static final String COL_M_JB_TYPE_CD = "mJbTypeCd";
    public static final String COL_M_JB_TYPE_NM = "mJbTypeNm";
    public static final String COL_M_JB_TYPE_NM_HRGN = "mJbTypeNmHrgn";
    public static final String COL_M_JB_TYPE_ORDR = "mJbTypeOrdr";
    public static final String COL_INDEX_NUM = "indexNum";


}
