/*
 * Converts half-width katakana and half-width Japanese punctuation to their full-width forms and
 * leaves every other character as it is. Each character in the half-width range is matched against
 * the table. Its two-character voiced and semi-voiced pairs come before the single letters, so a
 * base letter followed by its mark becomes one full-width letter.
 */
package net.raldarel.recruit.util;

/**
 * 半角カナを全角カナへ変換する
 *
 */
public class Normalizer {

    // 半角カナの変換テーブル
    private static final String[][] conversionTable =
    {{"ｶﾞ", "ガ"},
     {"ｷﾞ", "ギ"},
     {"ｸﾞ", "グ"},
     {"ｹﾞ", "ゲ"},
     {"ｺﾞ", "ゴ"},
     {"ｻﾞ", "ザ"},
     {"ｼﾞ", "ジ"},
     {"ｽﾞ", "ズ"},
     {"ｾﾞ", "ゼ"},
     {"ｿﾞ", "ゾ"},
     {"ﾀﾞ", "ダ"},
     {"ﾁﾞ", "ヂ"},
     {"ﾂﾞ", "ヅ"},
     {"ﾃﾞ", "デ"},
     {"ﾄﾞ", "ド"},
     {"ﾊﾞ", "バ"},
     {"ﾋﾞ", "ビ"},
     {"ﾌﾞ", "ブ"},
     {"ﾍﾞ", "ベ"},
     {"ﾎﾞ", "ボ"},
     {"ﾊﾟ", "パ"},
     {"ﾋﾟ", "ピ"},
     {"ﾌﾟ", "プ"},
     {"ﾍﾟ", "ペ"},
     {"ﾎﾟ", "ポ"},
     {"ｳﾞ", "ヴ"},
     {"ｱ", "ア"},
     {"ｲ", "イ"},
     {"ｳ", "ウ"},
     {"ｴ", "エ"},
     {"ｵ", "オ"},
     {"ｶ", "カ"},
     {"ｷ", "キ"},
     {"ｸ", "ク"},
     {"ｹ", "ケ"},
     {"ｺ", "コ"},
     {"ｻ", "サ"},
     {"ｼ", "シ"},
     {"ｽ", "ス"},
     {"ｾ", "セ"},
     {"ｿ", "ソ"},
     {"ﾀ", "タ"},
     {"ﾁ", "チ"},
     {"ﾂ", "ツ"},
     {"ﾃ", "テ"},
     {"ﾄ", "ト"},
     {"ﾅ", "ナ"},
     {"ﾆ", "ニ"},
     {"ﾇ", "ヌ"},
     {"ﾈ", "ネ"},
     {"ﾉ", "ノ"},
     {"ﾊ", "ハ"},
     {"ﾋ", "ヒ"},
     {"ﾌ", "フ"},
     {"ﾍ", "ヘ"},
     {"ﾎ", "ホ"},
     {"ﾏ", "マ"},
     {"ﾐ", "ミ"},
     {"ﾑ", "ム"},
     {"ﾒ", "メ"},
     {"ﾓ", "モ"},
     {"ﾔ", "ヤ"},
     {"ﾕ", "ユ"},
     {"ﾖ", "ヨ"},
     {"ﾗ", "ラ"},
     {"ﾘ", "リ"},
     {"ﾙ", "ル"},
     {"ﾚ", "レ"},
     {"ﾛ", "ロ"},
     {"ﾜ", "ワ"},
     {"ｦ", "ヲ"}, //uff66
     {"ﾝ", "ン"},
     {"ｧ", "ァ"},
     {"ｨ", "ィ"},
     {"ｩ", "ゥ"},
     {"ｪ", "ェ"},
     {"ｫ", "ォ"},
     {"ｬ", "ャ"},
     {"ｭ", "ュ"},
     {"ｮ", "ョ"},
     {"ｯ", "ッ"},
     {"｡" ,"。"}, //uff61
     {"｢" ,"「"}, //uff62
     {"｣" ,"」"}, //uff63
     {"､" ,"、"}, //uff64
     {"･" ,"・"}, //uff65
     {"ｰ" ,"ー"} //uff70
     
    };

    /**
     * 半角カナを受け取って全角で返す<br> 半角カナの範囲の文字だけ変換テーブルと比較する
     * 
     * @param value 半角カナを含むString
     * @return 半角カナは全角になったString
     */
    public static String normalize(String value) {

        StringBuilder normalizedString = new StringBuilder();

        // A null value throws NullPointerException here.
        for (int index = 0; index < value.length(); index++) {
            Character character = value.charAt(index);
            // 半角カナの範囲(uff61〜uff9f)か判定
            if (character.compareTo((char)'｡') >= 0 && character.compareTo((char)'ﾟ') <= 0) {
                int i = 0;
                for (; i < conversionTable.length; i++) {

                    // The first matching entry wins, which is why the pairs must stay above the
                    // plain letters. For ｶﾞ at index 0, the ｶﾞ entry matches, ガ is appended and
                    // index moves to 1, so the loop increment skips past the mark.
                    if (value.substring(index).startsWith(conversionTable[i][0])) {
                        normalizedString.append(conversionTable[i][1]);
                        // 変換元が複数文字の場合は読み進める
                        if (conversionTable[i][0].length() > 0) {
                            // -1はループのインクリメント分
                            index += (conversionTable[i][0].length() - 1);
                        }
                        break;
                    }
                }

                // No entry matched, as with a lone ﾞ or ﾟ, so the half-width character is kept
                // unchanged.
                if (i >= conversionTable.length) {
                    normalizedString.append(character);
                }
            } else {
                // 他の文字はそのまま
                normalizedString.append(character);
            }
        }
        return normalizedString.toString();
    }

}
