/*
 * Mutable holder with no behaviour of its own: callers set and read its four public fields
 * directly, and isSelected starts false.
 */
package net.raldarel.recruit.dto;

/**
 * チェックリスト画面用のステータス変更用Model
 */
public class CheckListStatusDto {

    // header名
    public String name;
    public boolean isSelected;
    // headerタイトル
    public String headerTitle;
    public String code;

}
