/*
 * Splits a nullable string on a delimiter, a comma by default; null or empty input gives an empty
 * list.
 */
package calvizo.pusna.rs.util

import kotlin.text.split

internal fun String?.split(delimiter: String = ","): List<String> {
    return when {
        this == null || this == "" -> listOf()
        else -> this.split(delimiter)
    }
}
