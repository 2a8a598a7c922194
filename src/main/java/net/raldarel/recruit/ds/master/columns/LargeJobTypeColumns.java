/*
 * Holds column-name string constants for the LargeJobType table; the private constructor means
 * they can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class LargeJobTypeColumns {

    private LargeJobTypeColumns(){
        // 無し
    }

    /**
     * MiddleJobTypeColumns uses the same "lJbTypeCd" string.
     */
    public static final String COL_L_JB_TYPE_CD = "lJbTypeCd";
    public static final String COL_L_JB_TYPE_NM = "lJbTypeNm";
    public static final String COL_L_JB_TYPE_KTKN_NM = "lJbTypeKtknNm";
    public static final String COL_L_JB_TYPE_ORDR = "lJbTypeOrdr";
    public static final String COL_INDEX_NUM = "indexNum";
}
