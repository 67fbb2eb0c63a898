/*
 * Maps each character of a name to one upper-case index letter through pinyin4j, so the output
 * always has exactly one character per input character.
 */
package flc.ast.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Index letters of names, for sorting contacts and finding them by letter.
 */
public class PinyinUtil {

    /**
     * Each Chinese character becomes the upper-case first letter of its pinyin; any other
     * character stays, upper-cased. So "张a" gives "ZA".
     */
    public static String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // pinyin4j returns null for characters that are not Chinese. For a character with
            // several readings, only the first reading is used, and only its first letter.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins != null && pinyins.length > 0) {
                builder.append(Character.toUpperCase(pinyins[0].charAt(0)));
            } else {
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }
}
