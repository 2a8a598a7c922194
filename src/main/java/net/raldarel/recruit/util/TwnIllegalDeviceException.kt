package net.raldarel.recruit.util

/**
 * root端末か端末状態異常判定時の例外class
 */
internal class TwnIllegalDeviceException(msg : String) : Exception(msg)
