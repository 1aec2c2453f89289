/*
 * A final class with no members, so it carries no state or behaviour.
 */
package com.raltedex.zhongchou;

public final class EmptyHolder {
}
