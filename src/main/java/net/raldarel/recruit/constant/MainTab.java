/*
 * Fixed set of tab constants, each paired with the string getValue returns; for example, MY_LIST
 * gives "my_list_tab".
 */
package net.raldarel.recruit.constant;

/*
 * メイン画面のタブ定義
 */
public enum MainTab {

    SEARCH("search_tab"),
    MY_LIST("my_list_tab"),
    OTHER("other_tab"),
    UNKNOWN("unknown")
    ;

    private String value;

    MainTab(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
