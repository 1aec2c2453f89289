/*
 * Pins what IdCardUtils.validate returns: an empty string for an accepted 15- or 18-character
 * number, with a trailing X in either case, and one fixed message for each kind of fault.
 */
package com.raltedex.zhongchou.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdCardUtilsTest {

    @Test
    public void acceptsValidNumbers() {
        assertEquals("", IdCardUtils.validate("11010519491231002X"));
        assertEquals("", IdCardUtils.validate("11010519491231002x"));
        assertEquals("", IdCardUtils.validate("110105491231002"));
    }

    @Test
    public void namesWhatIsWrong() {
        // Sixteen characters is a length error.
        assertEquals("身份证号码长度应该为15位或18位。", IdCardUtils.validate("1101051949123100"));
        assertEquals("身份证号码15位都应为数字，18位号码除最后一位外都应为数字。",
                IdCardUtils.validate("1101051949123100AX"));
        // 30 February, then year 2949: both are invalid dates.
        assertEquals("身份证号码中的出生日期无效。", IdCardUtils.validate("11010519490230002X"));
        assertEquals("身份证号码中的出生日期无效。", IdCardUtils.validate("11010529491231002X"));
        // Region 99.
        assertEquals("身份证号码中的地区编码错误。", IdCardUtils.validate("99010519491231002X"));
        // The same number that passes with X fails when it ends in 1.
        assertEquals("身份证号码的校验码错误，不是合法的身份证号码。",
                IdCardUtils.validate("110105194912310021"));
    }
}
