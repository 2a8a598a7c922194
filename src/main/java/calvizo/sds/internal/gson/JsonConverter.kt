/*
 * Wraps a shared Gson instance in helpers that build list types, parse and serialize, logging
 * failures under the "R2Sds" tag and returning null. listTypeOf and fromJson(json, type) work as a
 * pair for generic lists: the ArrayList<T> type built by the first tells Gson the element class in
 * the second.
 */
package calvizo.sds.internal.gson

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.JsonSyntaxException
import util.log.Logger

import java.lang.reflect.Type

@SuppressLint("LogNotTimber")
internal object JsonConverter {

    private val gson = Gson()

    /**
     * Unlike gson, this instance also writes fields whose value is null.
     */
    private val gsonWithNulls = GsonBuilder()
            .serializeNulls()
            .create()

    fun <T> listTypeOf(clazz: Class<T>): Type? = try {
        // A null owner gives a top-level ArrayList<clazz> type, so Gson can build AbTest elements
        // rather than untyped maps.
        `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, clazz)
    } catch (e: Exception) {
        Logger.warn("R2Sds", e.message ?: "")
        null
    }

    /**
     * Only exceptions of type JsonSyntaxException are logged and turned into null; any other exception reaches the
     * caller.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: JsonSyntaxException) {
        Logger.warn("R2Sds", e.message ?: "")
        null
    }

    fun <T> fromJson(json: String?, type: Type?): T? = try {
        // A null type is not guarded here, so listTypeOf returning null passes straight into Gson.
        gson.fromJson<T>(json, type)
    } catch (e: JsonSyntaxException) {
        Logger.warn("R2Sds", e.message ?: "")
        null
    }

    fun toJson(src: Any?): String? = try {
        // Gson writes a null src as the text "null" rather than returning null.
        gson.toJson(src)
    } catch (e: JsonSyntaxException) {
        Logger.warn("R2Sds", e.message ?: "")
        null
    }
}
