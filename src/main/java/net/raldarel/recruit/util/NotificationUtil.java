package net.raldarel.recruit.util;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldarelApplication;

/**
 * 通知領域にあるNotificationの操作を行う
 *
 */
public class NotificationUtil {

    /**
     * コンストラクタ
     * すべてのメソッドはstatic
     */
    private NotificationUtil() {
    }

    /**
     * 通常のNotificationのビルダーを生成する
     *
     * @param context コンテクスト
     * @param title タイトル
     * @param text テキスト
     * @param contentIntent タップ時のインテント
     * @param channelInfo チャンネル情報
     * @return 通常のNotificationのビルダー
     */
    public static NotificationCompat.Builder createNormalNotification(Context context,
            CharSequence title, String text, PendingIntent contentIntent, NotificationChannelHelper.ChannelInfo channelInfo) {

        // 通知作成
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelInfo.id)
                .setWhen(System.currentTimeMillis())
                // 1行目に渡すテキストをセットする
                .setContentTitle(title)
                // 2行目に渡すテキストをセットする
                .setContentText(text)
                // 小アイコンをセットする
                .setSmallIcon(R.drawable.ic_notification)
                // 大アイコンをセットする
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_push))
                .setTicker(title)
                .setDefaults(3)
                .setOngoing(false)
                .setAutoCancel(true);
        // A null contentIntent is allowed; the builder is then returned without one.
        if (contentIntent != null) {
            //タップ時に処理させるインテント
            builder.setContentIntent(contentIntent);
        }
        // Returned unbuilt. channelInfo.id must name a channel that already exists, for example
        // one made by createChannelIfNotExist, or systems that use channels do not show the
        // notification.
        return builder;
    }

    /**
     * アプリがフォアグランドであるかを判定
     *
     * @param context コンテクスト
     * @return 判定結果
     */
    public static boolean isApplicationForeground(Context context) {
        // The application context must be a RaldarelApplication; otherwise the cast throws
        // ClassCastException.
        return ((RaldarelApplication)context.getApplicationContext()).isAppForeground();
    }
}
