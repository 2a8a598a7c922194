/*
 * Turns a Gson JSON array of objects, each carrying "name" and "value" string members, into a map
 * from name to value. Any malformed element makes the whole result null instead of a partial map.
 */
package calvizo.sds.internal.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Deserializes a JSON array of name/value objects into a map.
 */
internal class JsonArrayToMapAdapter : JsonDeserializer<Map<String, String>> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Map<String, String>? {
        return try {
            mutableMapOf<String, String>()
                    .apply {
                        val jsonArray = json?.asJsonArray
                        // A null json gives an empty map, while a non-array element makes
                        // asJsonArray throw and so ends in null.
                        if (jsonArray != null) {
                            for (element in jsonArray) {
                                val name = element.asJsonObject.get("name").asString
                                val value = element.asJsonObject.get("value").asString
                                // A repeated name overwrites the earlier value, so the last pair
                                // in array order wins.
                                put(name, value)
                            }
                        }
                    }
        } catch (e: Exception) {
            // Reached when an element is not an object or lacks "name" or "value", since calling
            // asString on the missing member throws.
            null
        }
    }
}
