package net.raldarel.recruit.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonUtil {
    companion object {

        /**
         * [Gson] を使い、データのデシリアライズを行います。
         * 結果がnullの場合は空の [ArrayList] を返します。
         */
        @JvmStatic
        fun <T> getArrayList(gson: Gson, json: String?, clazz: Class<T>): ArrayList<T> {
            // Null or empty json makes Gson return null, which becomes an empty list here.
            return getNullableArrayList(gson, json, clazz) ?: ArrayList()
        }

        /**
         * [Gson] を使い、データのデシリアライズを行います。
         *
         * @param gson [Gson]
         * @param json json文字列
         * @param clazz 変換する要素のクラス情報
         * @return デシリアライズした [ArrayList]。nullの可能性もあります。
         */
        @JvmStatic
        fun <T> getNullableArrayList(gson: Gson, json: String?, clazz: Class<T>): ArrayList<T>? {
            // The token keeps the element class at runtime, so elements are built as clazz.
            val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
            return gson.fromJson(json, type) as ArrayList<T>?
        }
    }
}
