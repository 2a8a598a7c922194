/*
 * Shows a job in a HatWebViewFragment that fills R.id.content. Callers build the intent with
 * newHatIntent, either directly from a JobListDto or from a SubmittedDto converted by HatalikeUtil
 * with both flags false. onCreate unpacks the job and the two flags and adds the fragment. Back
 * presses go to that fragment when it implements BackPressedListener.
 */
package net.raldarel.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.fragment.HatWebViewFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.HatalikeUtil;

public class HatWebViewActivity extends BaseActivity {
    /**
     * 求人情報を渡すためのIntent KEY
     */
    private static final String INTENT_KEY_JOB_LIST = "intent_key_job_list";

    /**
     * 検索結果からの詳細表示フラグのキー
     */
    public static final String INTENT_KEY_DETAIL_FROM_SEARCH_RESULT = "intent_key_detail_from_search_result";

    /**
     * Intentの作成
     *
     * @param jobList                        求人情報
     * @param isDetailFromSearchResult       検索結果からの詳細表示かどうか
     * @param isAddLastShowPageObserver      最終表示ページのobserverを追加するかどうか
     * @return                               Intent
     */
    @NonNull
    public static Intent newHatIntent(@NonNull Context context, @NonNull JobListDto jobList, boolean isDetailFromSearchResult, boolean isAddLastShowPageObserver) {

        Intent intent = new Intent(context, HatWebViewActivity.class);
        intent.putExtra(INTENT_KEY_JOB_LIST, jobList);
        intent.putExtra(INTENT_KEY_DETAIL_FROM_SEARCH_RESULT, isDetailFromSearchResult);
        // This literal key must match the one onCreate reads; a mismatch would silently give
        // false.
        intent.putExtra("intent_key_is_add_last_show_page_observer", isAddLastShowPageObserver);

        return intent;
    }

    @Override
    public void onBackPressed() {

        //Fragmentの戻りボタン処理が実装されていればそちらを実行する
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            Fragment fragment = manager.findFragmentById(R.id.content);
            // When the fragment handles back, super is not called, so the activity closes only if
            // the fragment closes it.
            if (fragment instanceof BackPressedListener){
                ((BackPressedListener) fragment).onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hat_web_view_activity);

        // On recreation the FragmentManager restores the fragment by itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {

            JobListDto jobList = null;
            boolean isDetailFromJobList = false;
            boolean isAddLastShowPageObserver = false;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                jobList = extras.getParcelable(INTENT_KEY_JOB_LIST);
                isDetailFromJobList = extras.getBoolean(INTENT_KEY_DETAIL_FROM_SEARCH_RESULT, false);
                isAddLastShowPageObserver = extras.getBoolean("intent_key_is_add_last_show_page_observer");
            }

            // Without a job there is nothing to show, so a non-fatal exception is recorded in
            // Crashlytics and the screen closes at once.
            if (jobList == null) {
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.hat_web_view_error_log)));
                finish();
                return;
            }

            HatWebViewFragment fragment = HatWebViewFragment.newInstance(jobList, isDetailFromJobList, isAddLastShowPageObserver);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content, fragment);
            transaction.commit();
        }
    }

    /**
     * Intentの作成（応募完了情報から）
     *
     * @param submittedDto 応募完了情報
     * @return Intent
     */
    @NonNull
    public static Intent newHatIntent(@NonNull Context context, @NonNull SubmittedDto submittedDto) {

        return newHatIntent(context, HatalikeUtil.convertJobListDto(submittedDto), false, false);
    }
}
