/*
 * Holds column-name string constants for the EmployForm table; the private constructor means they
 * can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class EmployFormColumns {

    private EmployFormColumns(){
        // 無し
    }

    public static final String COL_EMPLOY_FRM_CD = "employFrmCd";
    public static final String COL_EMPLOY_FRM_NM = "employFrmNm";
    public static final String COL_EMPLOY_FRM_NM_HRGN = "employFrmNmHrgn";
    public static final String COL_EMPLOY_FRM_ORDR = "employFrmOrdr";
    public static final String COL_SHAIN_EMPLOY_FRM_ORDR = "shainEmployFrmOrdr";
    /**
     * The same "indexNum" string appears in LargeJobTypeColumns, MiddleJobTypeColumns, PrColumns
     * and SalaryCategoryColumns.
     */
    public static final String COL_INDEX_NUM = "indexNum";

}
