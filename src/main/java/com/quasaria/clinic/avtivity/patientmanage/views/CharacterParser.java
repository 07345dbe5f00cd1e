package com.quasaria.clinic.avtivity.patientmanage.views;

import java.io.UnsupportedEncodingException;

/**
 * Turns text into letters for A–Z sorting. Letters and digits are kept; each common Chinese
 * character (GB2312 level 1) becomes the initial letter of its pinyin, found from its GB2312 code;
 * other characters are kept as they are.
 */
public class CharacterParser {

    /**
     * GB2312 area/position codes at which each initial letter starts (level-1 characters are
     * ordered by pinyin), and the letters themselves.
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String[] FIRST_LETTER = {"a", "b", "c", "d", "e", "f", "g", "h", "j", "k",
            "l", "m", "n", "o", "p", "q", "r", "s", "t", "w", "x", "y", "z"};

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * The letters for a whole string; "" for null.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(convert(chs.charAt(i)));
        }
        return buffer.toString();
    }

    private String convert(char ch) {
        if (ch < 128) {
            return String.valueOf(ch);
        }
        try {
            byte[] bytes = String.valueOf(ch).getBytes("GB2312");
            if (bytes.length < 2) {
                return String.valueOf(ch);
            }
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            if (code >= SEC_POS_VALUE[0] && code < SEC_POS_VALUE[SEC_POS_VALUE.length - 1]) {
                for (int i = 0; i < FIRST_LETTER.length; i++) {
                    if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                        return FIRST_LETTER[i];
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // no GB2312 on this device: keep the character
        }
        return String.valueOf(ch);
    }
}
