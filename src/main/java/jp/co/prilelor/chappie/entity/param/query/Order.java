/*
 * Pairs a field path with a sort direction string for JSON output; BaseAttribute passes "ASC" or
 * "DESC".
 */
package jp.co.prilelor.chappie.entity.param.query;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Order {
    @JsonProperty("path")
    public final String path;
    @JsonProperty("order")
    public final String order;

    /**
     * Arguments come as direction first, then path, which is the reverse of the field order.
     */
    public Order(String order, String path) {
        this.path = path;
        this.order = order;
    }
}
