package calvizo.sds.model

import com.google.gson.annotations.Expose

/**
 * Gson matches the response's status string to these constant names.
 */
enum class Status {
    @Expose
    OK,
    @Expose
    ERROR
}

/**
 * null counts as not OK.
 */
val Status?.isOK: Boolean
    get() = this == Status.OK
