/*
 * Sort orders with numeric codes; sortNumberOf maps a code back to its constant.
 */
package net.raldarel.recruit.constant;

public enum JobListApiSort {
    SORT_RECOMMEND(0),
    SORT_NEW(1), // 新着順
    SORT_HOURLY_WAGE(2),
    SORT_DAILY_WAGE(3),
    SORT_MONTHLY_WAGE(4),
    ;

    private int sortNumber;

    JobListApiSort(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public static JobListApiSort sortNumberOf(int sortNumber) {
        for (JobListApiSort searchOrder : values()) {
            if (searchOrder.sortNumber == sortNumber) {
                return searchOrder;
            }
        }
        // Unknown codes such as 5 or -1 fall back to SORT_RECOMMEND instead of null.
        return SORT_RECOMMEND; //初期値としておすすめ順
    }

}
