package net.raldarel.recruit.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.master.MasterCodeName;

/**
 * DtoRootRequest.getParams()にてパラメータを設定の際のutility.<br>
 * また、その他パラメータを取得する際の判定なども含む.
 *
 */
public class DtoUtil {

    /**
     * リクエストに必須パラメータを設定する
     * (使用方法、DtoUtil.addIndispensableParam(requestList, "xxx", "xxx");).
     *
     * @param requestList requestList
     * @param key key
     * @param value value
     */
    public static void addIndispensableParam(final List<KeyValue<String, String>> requestList,
                                             final String key, final String value) {
        // A null or empty value throws IllegalArgumentException with no message; the key is not
        // checked.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException();
        }
        requestList.add(new KeyValue<>(key, value));
    }

    /**
     * リクエストに任意パラメータを設定する
     * (使用方法、DtoUtil.addParamIfNeed(requestList, "xxx", "xxx");).
     *
     * @param requestList requestList
     * @param key key
     * @param value value
     */
    public static void addParamIfNeed(final List<KeyValue<String, String>> requestList,
                                      final String key, final String value) {
        // An empty value drops the key entirely rather than sending it blank.
        if (!TextUtils.isEmpty(value)) {
            requestList.add(new KeyValue<>(key, value));
        }
    }

    /**
     * リストに指定したrqmtIdの求人が含まれるか判定する.
     *
     * @param list 比較する対象リスト
     * @param compareCode 比較するrqmtId
     * @return boolean true:含まれる false:含まれない
     */
    public static boolean checkJobListByRqmtId(final List<JobListDto> list, final String compareCode) {
        if (list == null) {
            return false;
        }
        for (JobListDto dto : list) {
            // rqmtId is dereferenced, so a null rqmtId in the list throws. A null compareCode
            // never matches.
            if (dto.rqmtId.equals(compareCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MasterCodeNameを比較する.
     *
     * @param list1 MasterCode List
     * @param list2 MasterCode List
     * @return boolean true:同一である false:同一でない
     */
    public static boolean equalsList(final ArrayList<? extends MasterCodeName> list1,
                                     final ArrayList<? extends MasterCodeName> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }
        // A null list counts as empty, so null and [] compare equal.
        if (list2 == null) {
            return list1.isEmpty();
        }
        if (list1 == null) {
            return list2.isEmpty();
        }

        if (list1.size() != list2.size()) {
            return false;
        }
        // Matches each code of list1 to a distinct code of list2, ignoring order and names.
        ArrayList<MasterCodeName> remaining = new ArrayList<>(list2);
        for (MasterCodeName code : list1) {
            boolean isContain = false;
            for (int i = 0; i < remaining.size(); i++) {
                if (TextUtils.equals(code.getCode(), remaining.get(i).getCode())) {
                    remaining.remove(i);
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                return false;
            }
        }
        return true;
    }

    /**
     * リストを読み書きする時のユーティリティ.
     *
     * @param parcel パーセル
     * @param creator クリエイター
     * @return リストとなるdto、要素が無ければnull
     */
    public static <T> ArrayList<T> readTypedList(final Parcel parcel, final Parcelable.Creator<T> creator) {
        ArrayList<T> list = getTypedList(parcel, creator);
        // Unlike getTypedList, an empty list becomes null.
        return list.size() <= 0 ? null : list;
    }

    /**
     * 要素1件以上のリストを返す、無い場合はNullではなくsize0のリストを返す.
     *
     * @param parcel PARCEL
     * @param creator クリエイター
     * @return 要素1件以上のリスト、無ければnullではなくsize0のリスト
     */
    @NonNull
    public static <T> ArrayList<T> getTypedList(@NonNull final Parcel parcel, final Parcelable.Creator<T> creator) {
        ArrayList<T> list = new ArrayList<>();
        // Must mirror the writer's writeTypedList at the same position in the parcel.
        parcel.readTypedList(list, creator);
        return list;
    }

    /**
     * リストを読み書きする時のユーティリティ.
     *
     * @param parcel パーセル
     * @param creator クリエイター
     * @return リストとなるdto
     */
    public static <T> T readObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
        // Reads the 0/1 presence flag written by writeObjectToParcel. Reads and writes must follow
        // the same order.
        if (parcel.readInt() == 0) {
            return null;
        }

        return creator.createFromParcel(parcel);
    }

    /**
     * リストを読み書きする時のユーティリティ.
     *
     * @param parcelable 該当のDto
     * @param dest 同上
     * @param flags 同上
     */
    public static void writeObjectToParcel(final Parcelable parcelable, final Parcel dest, final int flags) {
        if (parcelable == null) {
            dest.writeInt(0);
            return;
        }
        // The flag 1 precedes the payload so readObject knows to call createFromParcel.
        dest.writeInt(1);
        parcelable.writeToParcel(dest, flags);
    }
}
