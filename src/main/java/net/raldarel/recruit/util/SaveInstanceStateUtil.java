/*
 * Static helpers that write values into an Android Bundle when a screen saves its state, and read
 * them back when the screen is recreated. Each save method pairs with a load method through one
 * private key, so a value can only be restored under the key it was saved with. The list view
 * scroll pair stores a first visible position and a pixel offset. The recycler view savers write
 * those same two keys, so the list view loader reads what either kind of saver stored.
 */
package net.raldarel.recruit.util;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

public class SaveInstanceStateUtil {
    /**
     * Bundle keys, each used by its matching save and load methods; the two scroll keys are shared
     * by the list view and recycler view savers.
     */
    private static final String KEY_APPLY_COMP_RECOMMEND_ACQUIRED = "key_apply_comp_recommend_acquired";

    private static final String KEY_FIRST_VISIBLE_POSITION = "key_first_visible_position";
    private static final String KEY_FIRST_VISIBLE_POSITION_OFFSET = "key_first_visible_position_offset";
    private static final String KEY_HBASE_RECOMMEND_LIST = "key_hbase_recommend_list";
    private static final String KEY_JOB_DETAIL_DTO = "key_job_detail_dto";
    private static final String KEY_POSTDAY0_RECOMMEND_LIST = "key_post_day_0_recommend_list";
    private static final String KEY_RECOMMEND_LIST = "key_recommend_list";
    private static final String KEY_SEARCH_CONDITION = "key_search_condition";
    private static final String KEY_SEARCH_CONDITION_TEMP = "key_search_condition_temp";

    /**
     * 一時的な検索条件を保存.
     * @param outState 保存先
     * @param dto 検索条件
     */
    public static void saveSearchConditionTemp(Bundle outState, SearchConditionDto dto) {
        // Kept under its own key apart from the main search condition, so a temporary condition
        // and a committed condition can both survive recreation without overwriting each other.
        outState.putParcelable(KEY_SEARCH_CONDITION_TEMP, dto);
    }

    /**
     * 一時的な検索条件を取得.
     * @param savedInstanceState 保存元
     * @return 一時的な検索条件
     */
    public static SearchConditionDto loadSearchConditionTemp(Bundle savedInstanceState) {
        // Returns null when nothing was saved under this key; the bundle itself must not be null.
        return savedInstanceState.getParcelable(KEY_SEARCH_CONDITION_TEMP);
    }

    /**
     * リストビューのスクロールを保存.<br>
     *
     * @param outState 保存先
     * @param listView  スクロール状態
     */
    public static void saveListViewScrollPosition(Bundle outState, ListView listView) {
        // The adapter index of the top row is saved together with that row's pixel top below, so
        // the restore puts the list back at the same scroll point and not just on the same row.
        int position = listView.getFirstVisiblePosition();
        outState.putInt(KEY_FIRST_VISIBLE_POSITION, position);
        View view = listView.getChildAt(0);
        // With no child laid out, as in an empty list, the offset is not written and the loader
        // falls back to 0, which pins the row to the top edge.
        if (view != null) {
            // Negative when the row is partly scrolled off: a row whose top sits 40px above the
            // list's top gives -40.
            int top = view.getTop();
            outState.putInt(KEY_FIRST_VISIBLE_POSITION_OFFSET, top);
        }
    }

    /**
     * リストビューのスクロールを復元.<br>
     *
     * @param savedInstanceState 保存元
     * @param listView  スクロール状態
     */
    public static void loadListViewScrollPosition(Bundle savedInstanceState, final ListView listView) {
        // Missing keys default to 0, which restores the first row flush with the top.
        final int position = savedInstanceState.getInt(KEY_FIRST_VISIBLE_POSITION, 0);
        final int top = savedInstanceState.getInt(KEY_FIRST_VISIBLE_POSITION_OFFSET, 0);
        // Posted so the selection runs after the work already queued on the view's thread, rather
        // than inside the calling method.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (listView == null) {
                    return;
                }
                // Example: a saved position of 12 and an offset of -40 put item 12 at the top,
                // with its first 40px hidden above the edge.
                listView.setSelectionFromTop(position, top);
            }
        });
    }

    /**
     * 検索条件を保存.<br>
     *
     * @param outState 保存先
     * @param dto 検索条件
     */
    public static void saveSearchCondition(Bundle outState, SearchConditionDto dto) {
        // Replaces any condition saved earlier under this key in the same bundle.
        outState.putParcelable(KEY_SEARCH_CONDITION, dto);
    }

    /**
     * 検索条件を復元.<br>
     *
     * @param savedInstanceState 保存元
     */
    public static SearchConditionDto loadSearchCondition(Bundle savedInstanceState) {
        return savedInstanceState.getParcelable(KEY_SEARCH_CONDITION);
    }

    /**
     * 求人データを保存.<br>
     *
     * @param outState 保存先
     * @param dto 求人データ
     */
    public static void saveDeJobDetail(Bundle outState, JobDetailDto dto) {
        outState.putParcelable(KEY_JOB_DETAIL_DTO, dto);
    }

    /**
     * 求人データを復元.<br>
     *
     * @param savedInstanceState 保存元
     */
    public static JobDetailDto loadDeJobDetail(Bundle savedInstanceState) {
        return savedInstanceState.getParcelable(KEY_JOB_DETAIL_DTO);
    }

    /**
     * 推奨データを保存.<br>
     *
     * @param outState 保存先
     * @param list 求人データ
     */
    public static void saveRecommendList(Bundle outState, List<JobListDto> list) {
        // A null list is not written, so the matching load then returns null instead of an empty
        // list; the list is copied into an ArrayList because the bundle takes parcelable lists
        // only as ArrayList.
        if (list != null) {
            ArrayList<JobListDto> arrayList = new ArrayList<>(list);
            outState.putParcelableArrayList(KEY_RECOMMEND_LIST, arrayList);
        }
    }

    /**
     * 推奨データを復元.<br>
     *
     * @param savedInstanceState 保存元
     */
    public static ArrayList<JobListDto> loadRecommendList(Bundle savedInstanceState) {
        // Null when the save was skipped because the list was null.
        return savedInstanceState.getParcelableArrayList(KEY_RECOMMEND_LIST);
    }

    /**
     * 推奨データを保存(HBase).<br>
     *
     * @param outState 保存先
     * @param list 求人データ
     */
    public static void saveHBaseRecommendList(Bundle outState, List<JobListDto> list) {
        // Same null rule and copy as saveRecommendList, under a separate key so it does not
        // replace the plain recommendation list.
        if (list != null) {
            ArrayList<JobListDto> arrayList = new ArrayList<>(list);
            outState.putParcelableArrayList(KEY_HBASE_RECOMMEND_LIST, arrayList);
        }
    }

    /**
     * 推奨データを復元(HBase).<br>
     *
     * @param savedInstanceState 保存元
     */
    public static ArrayList<JobListDto> loadHBaseRecommendList(Bundle savedInstanceState) {
        return savedInstanceState.getParcelableArrayList(KEY_HBASE_RECOMMEND_LIST);
    }

    /**
     * 応募完了画面の条件別推奨求人を保存.<br>
     *
     * @param outState 保存先
     * @param list 求人データ
     */
    public static void savePostDay0RecommendList(Bundle outState, List<JobListDto> list) {
        // Same null rule and copy as the other list savers, under its own key.
        if (list != null) {
            ArrayList<JobListDto> arrayList = new ArrayList<>(list);
            outState.putParcelableArrayList(KEY_POSTDAY0_RECOMMEND_LIST, arrayList);
        }
    }

    /**
     * 応募完了画面の条件別推奨求人を復元.<br>
     *
     * @param savedInstanceState 保存元
     */
    public static ArrayList<JobListDto> loadPostDay0RecommendList(Bundle savedInstanceState) {
        return savedInstanceState.getParcelableArrayList(KEY_POSTDAY0_RECOMMEND_LIST);
    }

    /**
     * 応募完了画面の推奨求人判定情報を保存.<br>
     *
     * @param outState 保存先
     * @param flg 取得フラグ
     */
    public static void saveRecommendAcquired(Bundle outState, boolean flg) {
        outState.putBoolean(KEY_APPLY_COMP_RECOMMEND_ACQUIRED, flg);
    }

    /**
     * 応募完了画面の推奨求人判定情報を復元.<br>
     *
     * @param savedInstanceState 保存元
     */
    public static boolean loadRecommendAcquired(Bundle savedInstanceState) {
        // Reads false when the flag was never saved.
        return savedInstanceState.getBoolean(KEY_APPLY_COMP_RECOMMEND_ACQUIRED);
    }

    /**
     * リストビューのスクロールを保存.<br>
     *
     * @param outState 保存先
     * @param recyclerViewScrollPosition  スクロール状態
     */
    public static void saveRecyclerViewScrollPosition(Bundle outState, int recyclerViewScrollPosition) {
        // Writes the same key as saveListViewScrollPosition, so loadListViewScrollPosition reads
        // this value as the adapter position; if both kinds are saved in one bundle, only the last
        // write remains.
        outState.putInt(KEY_FIRST_VISIBLE_POSITION, recyclerViewScrollPosition);
    }

    /**
     * リストビューのスクロールオフセットを保存.<br>
     *
     * @param outState 保存先
     * @param recyclerViewScrollPositionOffset  スクロールオフセット
     */
    public static void saveRecyclerViewScrollPositionOffset(Bundle outState, int recyclerViewScrollPositionOffset) {
        // Pairs with the position saver above; if only the position is saved, the loader uses an
        // offset of 0.
        outState.putInt(KEY_FIRST_VISIBLE_POSITION_OFFSET, recyclerViewScrollPositionOffset);
    }
}
