/*
 * Describes one change to a field as a method, a path and a value, written under the keys method,
 * path and value. BaseAttribute builds SET updates. Unlike the other two fields, the value is not
 * marked non-null.
 */
package jp.co.prilelor.chappie.entity.param.query;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public class Update<T> implements Serializable {
    @NonNull
    @JsonProperty("method")
    public final Method method;
    @NonNull
    @JsonProperty("path")
    public final String path;
    @JsonProperty("value")
    public final T value;

    public Update(@NonNull Method method, @NonNull String path, T value) {
        this.method = method;
        this.path = path;
        this.value = value;
    }

    public enum Method {
        SET,
        REMOVE;

        /**
         * Jackson writes each method as its constant name, SET or REMOVE.
         */
        @JsonValue
        public String get() {
            return name();
        }
    }
}
