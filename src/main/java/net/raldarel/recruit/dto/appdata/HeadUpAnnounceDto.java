/*
 * Plain mutable record of an _id, an insertMillis timestamp and a HeadUpAnnounceType that stays
 * null until assigned.
 */
package net.raldarel.recruit.dto.appdata;

import net.raldarel.recruit.constant.HeadUpAnnounceType;

public class HeadUpAnnounceDto {

    public int _id;
    public long insertMillis;
    public HeadUpAnnounceType headUpAnnounceType = null;
}
