/*
 * Converts text to pinyin with pinyin4j, formatted lowercase without tone marks. getPinyinInitials
 * keeps the first letter of each character's first reading and then strips non-word characters,
 * while getPinyin appends the full first reading. In both, characters with code 128 or below are
 * copied through unchanged, and a format exception is printed and the character skipped.
 */
package com.draneza.saf.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {


    public static String getPinyinInitials(String input) {
        StringBuffer buffer = new StringBuffer();
        char[] chars = input.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // Only characters above 128 are looked up; a null result for a character with no
            // pinyin is skipped.
            if (chars[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    if (pinyin != null) {
                        // For a character with several readings only the first reading's first
                        // letter is kept.
                        buffer.append((pinyin[0].charAt(0)));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(chars[i]);
            }
        }
        // \W removes everything except letters, digits and underscore, so ASCII spaces and
        // punctuation vanish; e.g. "A, b" gives "Ab".
        return buffer.toString().replaceAll("\\W", "").trim();
    }

    public static String getPinyin(String input) {
        StringBuffer buffer = new StringBuffer();
        char[] chars = input.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    // There is no null check here: a character with no pinyin throws
                    // NullPointerException, which the general catch below prints, so that
                    // character is dropped from the output.
                    buffer.append(pinyin[0]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(chars[i]);
            }
        }
        return buffer.toString();
    }

}
