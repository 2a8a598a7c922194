/*
 * Package-private core that turns one field path into query pieces: an Order for sorting, a Filter
 * for each comparison and an Update for SET. Each typed wrapper class in this package holds one
 * instance. Each wrapper exposes only the operations that suit its value type.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import java.util.Arrays;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

class BaseAttribute<T> {
    private final String path;

    BaseAttribute(String path) {
        this.path = path;
    }

    Order asc() {
        return new Order("ASC", path);
    }

    /**
     * The varargs become a fixed-size list backed by the array; between(1L, 5L) yields values [1,
     * 5] with comparison BETWEEN. The number of operands is not checked.
     */
    Filter<T> between(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.BETWEEN);
    }

    Order desc() {
        return new Order("DESC", path);
    }

    Filter<T> equal(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.EQ);
    }

    Filter<T> greaterEqual(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.GE);
    }

    Filter<T> greaterThan(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.GT);
    }

    Filter<T> in(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.IN);
    }

    /**
     * isNull and notNull still take varargs; called with no arguments, they produce an empty
     * values list.
     */
    Filter<T> isNull(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.NULL);
    }

    Filter<T> lessEqual(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.LE);
    }

    Filter<T> lessThan(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.LT);
    }

    Filter<T> notEqual(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.NE);
    }

    Filter<T> notIn(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.NOT_IN);
    }

    Filter<T> notNull(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.NOT_NULL);
    }

    /**
     * Only SET updates are built here; nothing in this class creates a REMOVE update.
     */
    Update<T> set(T value) {
        return new Update<>(Update.Method.SET, path, value);
    }

    Filter<T> startsWith(T... values) {
        return new Filter<>(path, Arrays.asList(values), Filter.Comparison.STARTS_WITH);
    }
}
