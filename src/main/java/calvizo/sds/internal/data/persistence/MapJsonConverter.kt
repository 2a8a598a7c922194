/*
 * Lets Room store Feedback's map column as JSON text, converting with Gson in both directions.
 */
package calvizo.sds.internal.data.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private class MapTypeToken : TypeToken<Map<String, String>>()

internal class MapJsonConverter {

    @TypeConverter
    fun jsonToMap(s: String?): Map<String, String>? {
        // The TypeToken subclass keeps the Map<String, String> generic type that Gson needs at
        // runtime.
        val type = MapTypeToken().type
        return Gson().fromJson(s, type)
    }

    @TypeConverter
    fun mapToJson(map: Map<String, String>?): String? {
        return Gson().toJson(map)
    }
}
