package net.raldarel.recruit.util

import android.content.Context
import android.util.TypedValue

class AttributeUtil {
    companion object {
        /**
         * XMLに定義されたアトリビュートからリソースIDへ解釈します。
         *
         * @param context             [Context]
         * @param attrRes         Themeに定義されたアトリビュートID
         * @param typedValue          cashValue
         * @param resolveRefs         The resolution behavior for attributes that take
         * resource or string values.  This should be true if the caller wants
         * to always get back the value, and false if it is willing to deal
         * with a resource identifier (or string) instead.  If false, if
         * the value is a resource/string type, the returned TypedValue will
         * be filled in and outResourceId will contain the resource identifier
         * that the attribute is referencing.  (This API is such that if the
         * attribute does not exist, it can still return false, but
         * outResourceId will be set to 0.
         * @return [Int](アトリビュートに定義されたリソースID)
         */
        @JvmStatic
        @JvmOverloads
        fun getResourceId(context: Context?, attrRes: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
            // With a null context or theme nothing is resolved and typedValue stays as given, so
            // the default fresh TypedValue returns resourceId 0.
            context?.theme?.resolveAttribute(attrRes, typedValue, resolveRefs)
            // A caller-supplied typedValue can still hold earlier content when no resolution
            // happened.
            return typedValue.resourceId
        }
    }
}
