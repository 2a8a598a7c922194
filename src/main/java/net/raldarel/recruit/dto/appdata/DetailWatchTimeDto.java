/*
 * Plain mutable holder pairing an rqmtId with its maxWatchTime value.
 */
package net.raldarel.recruit.dto.appdata;

public class DetailWatchTimeDto {
    public String rqmtId;
    public long maxWatchTime;
}
