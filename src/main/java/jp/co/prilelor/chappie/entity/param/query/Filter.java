/*
 * Holds one filter condition as three final fields: a field path, a list of operand values and a
 * comparison. Jackson writes them under the keys path, values and comparison. The attribute
 * classes build these through BaseAttribute.
 */
package jp.co.prilelor.chappie.entity.param.query;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.List;

public class Filter<T> implements Serializable {
    @JsonProperty("path")
    public final String path;
    @JsonProperty("values")
    public final List<T> values;
    @JsonProperty("comparison")
    public final Comparison comparison;

    public Filter(@NonNull String path, @NonNull List<T> values, @NonNull Comparison comparison) {
        this.path = path;
        this.values = values;
        this.comparison = comparison;
    }

    public enum Comparison {
        EQ,
        NE,
        GT,
        GE,
        LT,
        LE,
        NULL,
        NOT_NULL,
        IN,
        NOT_IN,
        BETWEEN,
        STARTS_WITH;

        /**
         * Jackson writes each constant as its own name, so STARTS_WITH is sent as "STARTS_WITH".
         */
        @JsonValue
        public String get() {
            return name();
        }
    }
}
