/*
 * Parses integers and doubles from text, falling back to a given default instead of throwing.
 */
package com.raltedex.zhongchou.util;

import android.text.TextUtils;

public class NumberParser {

    /**
     * Null, empty or unparsable text returns defVal: parseInt("12a", 5) gives 5, and parseInt("
     * 7", 0) gives 0 because spaces are not trimmed.
     */
    public static int parseInt(String str, int defVal) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
            }
        }
        return defVal;
    }
    
    public static Double parseDouble(String str, double defVal) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Double.parseDouble(str);
            } catch (Exception e) {
            }
        }
        return defVal;
    }

}
