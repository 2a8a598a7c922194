/*
 * Bundles filters, sort orders, a range and paging into one serializable query object, built
 * directly or through the nested Builder. The Builder collects state across chained calls. build()
 * hands its current references to the constructor, so any part never set stays null in the result.
 */
package jp.co.prilelor.chappie.entity.param.query;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryParams implements Serializable {
    @JsonProperty("filters")
    public final List<Filter<?>> filters;
    @JsonProperty("orders")
    public final List<Order> orders;
    @JsonProperty("range")
    public final Range range;
    @JsonProperty("paging")
    public final Paging paging;

    public QueryParams(List<Filter<?>> filters, List<Order> orders, Range range, Paging paging) {
        this.filters = filters;
        this.orders = orders;
        this.range = range;
        this.paging = paging;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The lists start as null and are created on the first add call. build() passes these same
     * list instances on, so adding after build also changes the lists held by an already built
     * QueryParams.
     */
    public static class Builder {
        private List<Filter<?>> filters;
        private List<Order> orders;
        private Range range;
        private Paging paging;

        public Builder addFilter(Filter<?> filter) {
            if (filters == null) {
                filters = new ArrayList<>();
            }
            filters.add(filter);
            return this;
        }

        public Builder addOrder(Order order) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orders.add(order);
            return this;
        }

        public QueryParams build() {
            return new QueryParams(filters, orders, range, paging);
        }

        /**
         * Replaces the whole filter list, dropping any filters added earlier. A later addFilter
         * appends to the given list, so that list must accept add; a list from Arrays.asList
         * throws UnsupportedOperationException.
         */
        public Builder setFilters(List<Filter<?>> filters) {
            this.filters = filters;
            return this;
        }

        public Builder setOrders(List<Order> orders) {
            this.orders = orders;
            return this;
        }

        public Builder setPaging(Paging paging) {
            this.paging = paging;
            return this;
        }

        public Builder setRange(Range range) {
            this.range = range;
            return this;
        }
    }
}
