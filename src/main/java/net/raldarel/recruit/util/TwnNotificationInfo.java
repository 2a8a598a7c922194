/*
 * Plain holder copied from a NotificationUtil.AppNotificationInfo.
 */
package net.raldarel.recruit.util;

import java.util.Date;

/**
 * Notification情報
 */
public class TwnNotificationInfo {

    public int number;
    public Date termTo;
    public Date termFrom;
    public String versionTo;
    public String versionFrom;
    public String title;
    public String content;
    public String level;

    /**
     * Copies the number, term and version fields directly. Title, content and level come from the
     * source's "title", "content" and "level" properties.
     */
    public static TwnNotificationInfo convert(calvizo.sds.util.NotificationUtil.AppNotificationInfo info) {
        TwnNotificationInfo ret = new TwnNotificationInfo();
        ret.number = info.number;
        ret.termTo = info.termTo;
        ret.termFrom = info.termFrom;
        ret.versionTo = info.versionTo;
        ret.versionFrom = info.versionFrom;

        ret.title = info.getProperty("title");
        ret.content = info.getProperty("content");
        ret.level = info.getProperty("level");
        return ret;
    }
}
