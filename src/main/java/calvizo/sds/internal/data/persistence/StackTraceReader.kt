/*
 * Turns a crash file into a map of fields. Lines before the first one containing "stackTrace" are
 * key:value pairs, and that line becomes errorName. Every later line is joined into stackTrace,
 * and the first of them, trimmed, becomes errorLocation. For "time:12:30", "stackTrace:Boom", "
 * at A.b" the result is time=12:30, errorName=Boom, errorLocation="at A.b", stackTrace="  at
 * A.b\n".
 */
package calvizo.sds.internal.data.persistence

import java.io.File
import java.io.IOException

internal class StackTraceReader(private val file: File) {

    @Throws(IOException::class)
    fun parse(): Map<String, String> {
        val processed = mutableMapOf<String, String>()
        // A missing file yields an empty map.
        if (file.exists()) {
            var readable = true
            var readStackTraceLocationLineFlag = true
            val stackTrace = StringBuilder()
            file.forEachLine {
                if (readable) {
                    if (!it.contains("stackTrace")) {
                        // Split at the first colon only, so "time:12:30" stores time=12:30.
                        // A line with no colon maps to itself.
                        val pair = it.split(":", limit = 2)
                        processed[pair.first()] = pair.last()
                    } else {
                        // change pair name `stackTrace` -> `errorName`
                        val pair = it.replace("stackTrace", "errorName").split(":", limit = 2)
                        processed[pair.first()] = pair.last()
                        readable = false
                    }
                } else {
                    // エラーの発生箇所が必要な場合は、2行目にあるのでそれを取得する
                    if (readStackTraceLocationLineFlag) {
                        processed["errorLocation"] = it.trim()
                        readStackTraceLocationLineFlag = false
                    }
                    stackTrace.append(it)
                    stackTrace.append("\n")
                }
            }
            // Set even when no trace lines follow, so the key then maps to an empty string.
            processed["stackTrace"] = stackTrace.toString()
        }

        return processed
    }
}
