/*
 * Handles notifications from the SDS library. Level-2 content is cached in preferences for ten
 * minutes and shown as a clickable list; notifications of other levels are not stored here.
 * onNotify passes versions to onVersionNotified only when that list is non-empty, then always runs
 * onNotificationNotified. That method writes or clears the level-2 cache, redraws through
 * drawLevelTwoNotification, clears the stored SDS notification info and calls onNotificationEmpty
 * on the callback in both branches. Tapping a row opens its url with ACTION_VIEW and then clears
 * the chat balloon on MainActivity.
 */
package net.raldarel.recruit.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.dto.SdsNotificationDto;
import net.raldarel.recruit.fragment.adapter.SdsNotificationAdapter;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.StartActivityUtil;
import net.raldarel.recruit.util.TwnNotificationInfo;
import net.raldarel.recruit.ws.parser.SdsNotificationParser;

import calvizo.sds.notification.DefaultNotification;
import calvizo.sds.util.NotificationUtil;

/**
 * TOWN WORKお知らせ情報処理
 */
public class TwnNotificationListener extends DefaultNotification {
    /**
     * Both branches of onNotificationNotified report onNotificationEmpty; onNotification is never
     * called from this class.
     */
    private final TwnNofiticationCallback callback;
    private static final String JSON_TAG_CONTENT = "content";
    private static final String LEVEL_TWO = "2";
    /**
     * May be null; then level-2 content is neither cached nor drawn, because both
     * onNotificationNotified and drawLevelTwoNotification check it.
     */
    private ListView mListView;
    private FragmentActivity mActivity;

    public interface TwnNofiticationCallback {
        void onNotificationEmpty();
        void onNotification(TwnNotificationInfo twnNotificationInfo);
    }

    public TwnNotificationListener(final FragmentActivity activity, final TwnNofiticationCallback callback, final ListView listView) {
        super(activity);
        this.callback = callback;
        this.mListView = listView;
        this.mActivity = activity;
    }

    /**
     * チャットバルーンを消す
     */
    private void clearChatBalloon() {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).clearChatBalloon();
        }
    }

    /**
     * Builds a new adapter on every call, so each redraw shows only the latest parsed list. The
     * click handler reads the tapped item back from that adapter.
     */
    private void setNotificationListView(ArrayList<SdsNotificationDto.ResultsInfo> sdsNotificationList) {
        mListView.setVisibility(View.VISIBLE);
        final SdsNotificationAdapter adapter = new SdsNotificationAdapter(mContext, 0, sdsNotificationList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SdsNotificationDto.ResultsInfo item = (SdsNotificationDto.ResultsInfo)parent.getItemAtPosition(position);
                String linkUrl = item.url;
                Uri uri = null;
                // If the url cannot be parsed, the exception is logged and the tap is ignored.
                try {
                    uri = Uri.parse(linkUrl);
                } catch(Exception e) {
                    LogUtil.e("TOWN", e);
                    return;
                }
                // The intent is started only when this check passes, and the chat balloon is
                // cleared only after a launch.
                if (StartActivityUtil.isExistReceiveApplications(mContext, uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    clearChatBalloon();
                }
            }
        });
    }

    public void drawLevelTwoNotification() {
        if (mContext != null && mListView != null) {
            // Draws only while the cache period is still valid; onNotificationNotified writes it
            // as now plus 600000 ms. An empty or unparsable list leaves the list view unchanged.
            if (PreferenceUtil.isEnabledCache(mContext, "pref_sds_info_level2_cache_period")) {
                // お知らせ情報取得
                String levelTwoString = PreferenceUtil.getString(mContext, "pref_sds_info_level2_list");
                SdsNotificationParser parser = new SdsNotificationParser();
                ArrayList<SdsNotificationDto.ResultsInfo> sdsNotificationList = parser.parse(levelTwoString);
                if (!CollectionUtils.isEmpty(sdsNotificationList)) {
                    setNotificationListView(sdsNotificationList);
                }
            }
        }
    }

    @Override
    protected void onNotificationNotified(final List<NotificationUtil.AppNotificationInfo> notificationList) {
        super.onNotificationNotified(notificationList);
        // No notifications: both level-2 keys are removed, so the redraw that follows has no cache
        // period or list to show.
        if (notificationList.isEmpty()) {
            // 登録なし
            PreferenceUtil.setSDSNotificationInfo(mContext, null);
            PreferenceUtil.remove(mContext, "pref_sds_info_level2_cache_period");
            PreferenceUtil.remove(mContext, "pref_sds_info_level2_list");
            drawLevelTwoNotification();
            callback.onNotificationEmpty();
        } else {
            // 登録あり
            boolean isLevelTwo = false;
            Date cachePeriod = null;
            for (NotificationUtil.AppNotificationInfo notification : notificationList) {
                String level = notification.getProperty("level");
                // Only the first level-2 notification is stored; isLevelTwo skips later ones.
                // Without a list view, level-2 entries are ignored entirely.
                if (TextUtils.equals(LEVEL_TWO, level) && mListView != null) {
                    // レベル2
                    if (!isLevelTwo) {
                        String contentData = notification.getProperty(JSON_TAG_CONTENT);
                        // Example: at 1,000,000 ms the stored period becomes 1,600,000 ms, ten
                        // minutes later.
                        cachePeriod = new Date((System.currentTimeMillis()) + 600000L);
                        PreferenceUtil.setLong(mContext, "pref_sds_info_level2_cache_period", cachePeriod.getTime());
                        PreferenceUtil.setString(mContext, "pref_sds_info_level2_list", contentData);
                        isLevelTwo = true;
                    }
                }
            }
            // Runs even when no level-2 notification arrived in this batch; an older cache still
            // within its period is then drawn again.
            drawLevelTwoNotification();

            // お知らせ情報のキャッシュをクリア
            PreferenceUtil.setSDSNotificationInfo(mContext, null);
            callback.onNotificationEmpty();
        }
    }

    @Override
    public void onNotify(List<NotificationUtil.AppVersionInfo> versionList, List<NotificationUtil.AppNotificationInfo> notificationList) {
        // Version handling is skipped for an empty version list, but notifications are processed
        // in every case.
        if (!versionList.isEmpty()) {
            onVersionNotified(versionList);
        }

        onNotificationNotified(notificationList);
    }
}
