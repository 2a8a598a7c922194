/*
 * Turns a request-parameter object into an ordered string map by reflection over the fields marked
 * with RequestParam. toQueryMap reads the declared fields of the runtime class and of its direct
 * superclass, and checks the required ones. It names each entry by its annotation key, or by the
 * field name when the key is empty, and writes Integer, String and List values. Every instance
 * carries the key and format parameters, both marked required, so each subclass sends them too.
 */
package net.raldarel.recruit.api.param;

import android.text.TextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.raldarel.recruit.api.constant.RequestValues;
import net.raldarel.recruit.util.LogUtil;

public class BaseParamDto {

    private final static String API_REQUEST_TAG	= "API_REQUEST";

    @RequestParam(key = "key", required = true)
    private String apiKey = "YOUR_API_KEY";

    @RequestParam(required = true)
    private String format = RequestValues.Format.JSON.get();


    /**
     * A required field counts as missing when it is null, an empty list or an empty string. An
     * optional field is never illegal, and a required field of any other type passes as long as it
     * is non-null.
     */
    private boolean isIllegalRequiredParameter(RequestParam requestParam, Object property) {
        if (!requestParam.required()) return false;
        if (property == null) return true;

        if (property instanceof List<?>) {
            List<?> list = (List<?>) property;
            if (list.size() <= 0) return true;
        } else if (property instanceof String) {
            String string = (String) property;
            if (TextUtils.isEmpty(string)) return true;

        }
        return false;
    }

    protected String getApiKey() {
        return apiKey;
    }

    protected String getFormat() {
        return format;
    }

    public void setFormat(RequestValues.Format format) {
        this.format = format.get();
    }


    /**
     * APIパラメータをQueryMapとして渡す。
     * リクエストパラメータ部分はこのクラスとそのサブクラスを想定している。
     */
    public LinkedHashMap<String, String> toQueryMap() {
        LinkedHashMap<String, String> queryMap = new LinkedHashMap<String, String>();

        // Only one superclass level is added, so fields declared two or more levels up are not
        // read. Subclass fields go in before superclass fields, and the map keeps the order in
        // which entries are put.
        List<Field> fields = new ArrayList<>(Arrays.asList(this.getClass().getDeclaredFields()));

        // スーパークラスのフィールドも取得するようにする。
        fields.addAll(Arrays.asList(this.getClass().getSuperclass().getDeclaredFields()));

        for (Field field : fields) {
            // Needed because the parameter fields are private.
            field.setAccessible(true);

            RequestParam requestParam = field.getAnnotation(RequestParam.class);
            // Fields without the annotation, such as helper objects, are left out of the query.
            if (requestParam == null) continue;

            Object property;
            try {
                property = field.get(this);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                LogUtil.e(API_REQUEST_TAG, e);
                // A field that cannot be read is logged and skipped rather than failing the whole
                // map.
                continue;
            }

            // Throws before anything is returned, so one missing required value aborts the whole
            // map.
            if (isIllegalRequiredParameter(requestParam, property)) {
                throw new IllegalArgumentException(field.getName() + " is required.");
            }

            // Null optional values are omitted from the query, which is how setters that store
            // null remove a parameter.
            if (property == null) continue;

            String paramField;
            if (!TextUtils.isEmpty(requestParam.key())) {
                paramField = requestParam.key();
            } else {
                paramField = field.getName();
            }


            // Primitive fields always throw, even when optional, so numeric parameters must be
            // declared as Integer.
            if (field.getType().isPrimitive()) {
                // capsuled model cannot deal with
                throw new IllegalArgumentException("Primitive types can not set.");
            } else if (property instanceof Integer) {
                queryMap.put(paramField, ((Integer) property).toString());
                continue;
            } else if (property instanceof List<?>) {
                List<?> list = (List<?>) property;

                // Each element gets its own key carrying its list index. For example, key sac with
                // ["a", null, "c"] yields sac[0]=a and sac[2]=c: null elements are skipped but
                // still use up their index.
                for (int i=0, size = list.size(); i<size; i++){
                    if (list.get(i) != null){
                        Object item = list.get(i);
                        queryMap.put(String.format(Locale.JAPAN, "%s[%d]", paramField, i), item.toString());
                    }
                }
                continue;
            } else if (property instanceof String) {
                String string = property.toString();
                // Empty strings in optional fields are dropped just like nulls.
                if (!TextUtils.isEmpty(string)) {
                    queryMap.put(paramField, string);
                }
                continue;
            }

        }

        // Values of reference types other than Integer, List and String fall through the chain
        // above without adding an entry.
        return queryMap;
    }


    /**
     * Kept at runtime so that toQueryMap can read it through reflection. An empty key means the
     * field name is used as the parameter name.
     */
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RequestParam {
        String key() default "";

        boolean required() default false;
    }


}
