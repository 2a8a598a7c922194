/*
 * Carries a browsing-history filter choice across Parcel boundaries: a filter type constant and
 * whether expired entries are shown. The two fields are written and read in the same order.
 */
package net.raldarel.recruit.fragment.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingDialogParamsForBrowsingHistory implements Parcelable {

    public int conditionFilterType;
    public boolean showExpired;


    /**
     * Values stored in conditionFilterType; 0 means no filter.
     */
    public final static int CONDITION_FILTER_NONE = 0;
    /**
     * 掲載終了からの日数検索フィルタ：1週間
     */
    public final static int CONDITION_FILTER_1WEEKS = 1;
    /**
     * 掲載終了からの日数検索フィルタ：2週間
     */
    public final static int CONDITION_FILTER_2WEEKS = 2;

    /**
     * Takes the flag before the type, the reverse of the order used in the parcel.
     */
    public SettingDialogParamsForBrowsingHistory(boolean isChecked, int type) {
        this.conditionFilterType = type;
        this.showExpired = isChecked;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(conditionFilterType);
        // The boolean is written as an int; the Parcel constructor reads 1 as true and any other
        // value as false.
        parcel.writeInt(showExpired ? 1:0);
    }

    public static final Parcelable.Creator<SettingDialogParamsForBrowsingHistory> CREATOR =  new Parcelable.Creator<SettingDialogParamsForBrowsingHistory>(){
        @Override
        public SettingDialogParamsForBrowsingHistory createFromParcel(Parcel parcel) {
            return new SettingDialogParamsForBrowsingHistory(parcel);
        }

        @Override
        public SettingDialogParamsForBrowsingHistory[] newArray(int i) {
            return new SettingDialogParamsForBrowsingHistory[i];
        }
    };

    /**
     * Reads in the order writeToParcel writes, type first and then the flag; changing one order
     * without the other would swap the two values.
     */
    public SettingDialogParamsForBrowsingHistory(Parcel parcel){
        conditionFilterType = parcel.readInt();
        showExpired = (parcel.readInt()==1)?true:false;
    }


}
