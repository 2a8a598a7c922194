/*
 * Attribute for whole-number fields backed by a BaseAttribute of Long. Callers pass Long values
 * (0L, not 0) and get back Filter<Long> or Update<Long>.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

public class IntegerAttribute {
    private final BaseAttribute<Long> attribute;

    public IntegerAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    public Order asc() {
        return attribute.asc();
    }

    /**
     * lastAccessTime.between(100L, 200L) gives values [100, 200] with comparison BETWEEN.
     */
    public Filter<Long> between(Long... values) {
        return attribute.between(values);
    }

    public Order desc() {
        return attribute.desc();
    }

    public Filter<Long> equal(Long... values) {
        return attribute.equal(values);
    }

    public Filter<Long> greaterEqual(Long... values) {
        return attribute.greaterEqual(values);
    }

    public Filter<Long> greaterThan(Long... values) {
        return attribute.greaterThan(values);
    }

    public Filter<Long> in(Long... values) {
        return attribute.in(values);
    }

    public Filter<Long> isNull(Long... values) {
        return attribute.isNull(values);
    }

    public Filter<Long> lessEqual(Long... values) {
        return attribute.lessEqual(values);
    }

    public Filter<Long> lessThan(Long... values) {
        return attribute.lessThan(values);
    }

    /**
     * notIn is not exposed here, so NOT_IN filters on integer fields cannot be built through this
     * class.
     */
    public Filter<Long> notEqual(Long... values) {
        return attribute.notEqual(values);
    }

    public Filter<Long> notNull(Long... values) {
        return attribute.notNull(values);
    }


    public Update<Long> set(Long value) {
        return attribute.set(value);
    }
}
