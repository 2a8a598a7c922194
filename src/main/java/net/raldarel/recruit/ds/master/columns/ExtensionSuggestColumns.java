/*
 * Holds the three column-name constants for the ExtensionSuggest table; instances can't be
 * created.
 */
package net.raldarel.recruit.ds.master.columns;

public class ExtensionSuggestColumns {

    private ExtensionSuggestColumns(){
        // 無し
    }

    /**
     * ID
     */
    public static final String COL_ID = "id";

    public static final String COL_INPUT_WORD = "inputWord";

    public static final String COL_SUGGEST_WORD = "suggestWord";
}
