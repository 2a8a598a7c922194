/*
 * Null-safe greater-than check: null.isGreaterThan(0) is false, 5.isGreaterThan(3) true.
 */
package app.util

fun Int?.isGreaterThan(num: Int) = this != null && this > num
