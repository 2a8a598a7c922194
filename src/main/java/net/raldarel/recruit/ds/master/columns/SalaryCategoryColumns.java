/*
 * Holds column-name string constants for the SalaryCategory table; the private constructor means
 * they can only be used statically.
 */
package net.raldarel.recruit.ds.master.columns;

public class SalaryCategoryColumns {

    private SalaryCategoryColumns() {
        // 無し
    }

    public static final String COL_INDEX_NUM = "indexNum";
    public static final String COL_SAL_CTGRY_CD = "salCtgryCd";
    public static final String COL_SAL_CTGRY_NM = "salCtgryNm";
    public static final String COL_SAL_CTGRY_MNY_ORDR = "salCtgryMnyOrdr";
    public static final String COL_SAL_RNG_CD = "salRngCd";
    /**
     * The names in this class are used exactly as given here, "cndMnyMin" and "cndMnyMax"
     * included.
     */
    public static final String COL_CND_MNY_MIN = "cndMnyMin";
    public static final String COL_CND_MNY_MAX = "cndMnyMax";
    public static final String COL_DISP_CND_MNY_NM = "dispCndMnyNm";


}
