/*
 * Decodes an error body of the form {error: {...}}: the outer class wraps one ErrorDetail, and
 * toString flattens status, code, message and reasons into a single log line.
 */
package jp.co.prilelor.chappie.entity.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RestError implements Serializable {
    public final ErrorDetail error;

    @Override
    public String toString() {
        // A body without an error object prints the literal null.
        if (error == null) return "null";
        StringBuilder b = new StringBuilder("status=" + error.status + " errorCode=" + error.errorCode +
                " message=" + error.message);
        // Reasons are appended only when the list is non-empty, each followed by a comma, so a and
        // b give reasons=a,b, with a trailing comma.
        if (error.reasons != null && !error.reasons.isEmpty()) {
            b.append(" reasons=");
            for (String r : error.reasons) b.append(r+",");
        }
        return b.toString();
    }

    @JsonCreator
    public RestError(@JsonProperty("error") final ErrorDetail error) {
        this.error = error;
    }

    /**
     * Static, so Jackson can build it without an enclosing RestError instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ErrorDetail implements Serializable {
        public final Integer status;
        public final String errorCode;
        public final String message;
        public final List<String> stackTrace;
        public final List<String> reasons;

        /**
         * The statusCode key maps to status; stackTrace is stored but toString leaves it out.
         */
        @JsonCreator
        public ErrorDetail(@JsonProperty("statusCode") final Integer status,
                           @JsonProperty("errorCode") final String errorCode,
                           @JsonProperty("message") final String message,
                           @JsonProperty("stackTrace") final List<String> stackTrace,
                           @JsonProperty("reasons") final List<String> reasons) {
            this.status = status;
            this.errorCode = errorCode;
            this.message = message;
            this.stackTrace = stackTrace;
            this.reasons = reasons;
        }
    }
}
