/*
 * Plain holder for an icon resource id, code, title and update time.
 */
package net.raldarel.recruit.dto;

public class SimpleSearchDto {

    public int iconResId;

    public String code;

    public String title;

    public String updateTime;

}
