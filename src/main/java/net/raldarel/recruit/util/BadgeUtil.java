/*
 * Computes the badge text for the bottom navigation bar and for the tabs inside the my-list sheet.
 * There are two sources: a push-notification preference flag, which yields "1" or null, and the
 * chat rooms of enabled applications, which yield an unread-room count, "New" or null.
 * getMyListTabBadge merges the two sources into one value for the bottom bar. Each public getter
 * builds a LinkedHashMap keyed by tab index and adds an entry only when the text is non-empty, so
 * an empty map means no badge. getBadgeStatus separately sorts an arbitrary status string into
 * "New", "Number" or null.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.List;

import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;

/**
 * タブ、新着表示のutility
 *
 */
public class BadgeUtil {

    /**
     * The values 0, 1 and 2 each appear under two names, so a key only has meaning inside the map
     * returned by one method: in getInnerMyListBadge 0 is the keep tab and 2 is the submit tab,
     * while in getBottomBadge 2 is the my-list tab.
     */
    public static final int TAB_SEARCH_BADGE = 0;
    public static final int TAB_MITSUKARU_BADGE = 1;
    public static final int TAB_KEEP_BADGE = 0;
    public static final int TAB_SUBMIT_BADGE = 2;

    // マイリスト
    public static final int TAB_MY_LIST_BADGE = 2;

    // MEMO: その他
    public static final int TAB_OTHER_BADGE = 3;

    // MEMO: 履歴
    public static final int TAB_HISTORY_BADGE = 1;

    /**
     * UNREAD_ZERO_AND_NO_REGISTER_PW is the chat badge text produced by getChatUnreadBadge, and
     * getMyListTabBadge and getBadgeStatus compare against it, so changing it changes all three;
     * NUMBER_BADGE is only ever returned by getBadgeStatus.
     */
    public static final String NUMBER_BADGE = "Number";
    public static final String UNREAD_ZERO_AND_NO_REGISTER_PW = "New";

    private static final String BADGE_TEXT_1 = "1";

    /**
     * ボトムバーに表示されるバッジ情報を取得します.
     *
     * @param context コンテキスト
     * @return map
     */
    public static LinkedHashMap<Integer, String> getBottomBadge(final Context context) {
        // Holds at most the single my-list entry, so the map is empty whenever neither source has
        // a badge.
        final LinkedHashMap<Integer, String> badgeMap = new LinkedHashMap<>();

        // マイリストタブに表示するバッジ有無を取得
        final String myListTab = getMyListTabBadge(context);
        if (!TextUtils.isEmpty(myListTab)) {
            badgeMap.put(TAB_MY_LIST_BADGE, myListTab);
        }

        return badgeMap;
    }

    /**
     * マイリストシートをアクティブにしたときに表示されるバッジ情報を取得します.
     *
     * @param context コンテキスト
     * @return map
     */
    public static LinkedHashMap<Integer, String> getInnerMyListBadge(final Context context) {
        final LinkedHashMap<Integer, String> badgeMap = new LinkedHashMap<>();

        // バッジ状態を取得する.
        final String keepTab = getKeepTabBadge(context);
        // Each call queries the chat DAOs afresh, so nothing is cached between calls.
        final String submitTab = getSubmitTabBadge(context);

        // プッシュ通知受信済みを表示します.
        if (!TextUtils.isEmpty(keepTab)) {
            badgeMap.put(TAB_KEEP_BADGE, keepTab);
        }

        // 応募済み（未読総数）バッジを表示します.
        if (!TextUtils.isEmpty(submitTab)) {
            badgeMap.put(TAB_SUBMIT_BADGE, submitTab);
        }
        return badgeMap;
    }

    /**
     * 受信済みタブに表示される出し分けを返します.
     *
     * @param context コンテキスト
     * @return プッシュ未読1/null
     */
    private static String getKeepTabBadge(final Context context) {
        // 現状はプッシュ未処理の有無を見るのみ
        return getKeepListPushBadge(context);
    }

    /**
     * チャットの未読がある場合、応募済みタブに表示するバッジを返します.
     *
     * @param context context
     * @return 未読件数/"New"/null
     */
    public static String getSubmitTabBadge(final Context context) {
        return getChatUnreadBadge(context);
    }

    /**
     * マイリストタブに表示する受信済みもしくは応募済みがある場合表示.
     *
     * @param context CTX
     * @return bageCount
     */
    private static String getMyListTabBadge(final Context context) {

        // マイリストの応募済みの有無取得
        final String submit = getSubmitTabBadge(context);
        // マイリストの気になるリストの1以上の有無
        final String keep = getKeepTabBadge(context);

        // Merge rules: if submit is empty, keep is returned, which may be null; if only keep is
        // empty, submit is returned; if submit is "New", the push "1" wins. Otherwise both are
        // numeric and are added, e.g. keep "1" plus submit "3" gives "4".
        if (TextUtils.isEmpty(submit)) {
            // 受信済みのみ
            return keep;
        } else if (TextUtils.isEmpty(keep)) {
            // 応募済みのみ
            return submit;
        } else if (UNREAD_ZERO_AND_NO_REGISTER_PW.equals(submit)) {
            return keep;
        }
        // keep can only be "1" here and submit is a count built with String.valueOf, so parsing
        // normally succeeds and the trailing null is reached only if one of them is not numeric.
        try {
            int keepCount = Integer.parseInt(keep);
            int submitCount = Integer.parseInt(submit);
            return String.valueOf(keepCount + submitCount);
        } catch (NumberFormatException e) {
            // 数値でない場合はnullを返す
        }
        return null;
    }

    /**
     * プッシュ受信通知があれば表示します.
     *
     * @param context CTX
     * @return "1"/null
     */
    private static String getKeepListPushBadge(final Context context) {
        // Any non-null stored value counts as an unconfirmed push; only a null result means no
        // badge.
        if (PreferenceUtil.getString(context, "pref_key_not_confirm_badge_from_push") != null) {
            return BADGE_TEXT_1;
        }
        return null;
    }

    private static String getChatUnreadBadge(@NonNull final Context context) {
        // Only chat rooms whose ids the submitted DAO reports as enabled are looked up, so rooms
        // of other applications never affect the badge.
        final SubmittedDao submittedDao = new SubmittedDao(context);

        // 有効なroomIdがあるものを取り出す
        final List<ChatRoomInfoDto> submittedList = new ChatRoomInfoDao(context)
                .findByRoomIds(submittedDao.findEnableChatRoomId());

        if (!CollectionUtils.isEmpty(submittedList)) {
            int unreadCount;
            int existNoReadApply = 0;
            boolean isFirstPw;
            boolean existNoFirstPwApply = false;

            // listに一度走らせて未読0と未パスの2条件を取り出す。それでも0だったら非表示
            for (ChatRoomInfoDto submitted : submittedList) {
                unreadCount = submitted.unreadCount;

                // The count is of rooms with unread messages, not of messages, e.g. rooms with 2,
                // 0 and 5 unread give "2". The continue means firstPwFlg is checked only for rooms
                // with zero unread.
                if (unreadCount != 0) {
                    existNoReadApply = existNoReadApply + 1;
                    continue;
                }

                // A fully read room whose flag is exactly "0" marks the "New" case.
                isFirstPw = TextUtils.equals(submitted.firstPwFlg, "0");
                if (isFirstPw) {
                    existNoFirstPwApply = true;
                }
            }

            // A count takes priority over "New"; null is returned for an empty or null list, or
            // when no room has unread messages and none has the flag "0".
            if (existNoReadApply > 0) {
                // 1件以上で未読有→「未読あり」
                return String.valueOf(existNoReadApply);
            } else if (existNoFirstPwApply) {
                // 1件以上で未パスかつ未読が無い→「New」
                return UNREAD_ZERO_AND_NO_REGISTER_PW;
            }
        }
        return null;
    }

    /**
     * バッジに表示するべきステータスがあるかチェックします.
     *
     * @param selectionStatus ステータス
     * @return ステータスがあれば"New"/"Number"以外はnull
     */
    public static String getBadgeStatus(final String selectionStatus) {

        // 「New」のみバッジに表示
        if (TextUtils.equals(selectionStatus, "New")) {
            // Only the exact string "New" passes through unchanged; numeric strings, as judged by
            // FormatUtil.isNumber, collapse to "Number"; anything else, including null, gives
            // null.
            return UNREAD_ZERO_AND_NO_REGISTER_PW;
        }

        // 数値の場合
        if (FormatUtil.isNumber(selectionStatus)) {
            return NUMBER_BADGE;
        }
        return null;
    }

}
