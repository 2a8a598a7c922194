/*
 * Wraps a BaseAttribute of Boolean and forwards each call to it. It exposes only ordering,
 * equality, null checks and set; range, in and startsWith filters are not offered for boolean
 * fields.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

public class BooleanAttribute {
    private final BaseAttribute<Boolean> attribute;

    public BooleanAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    public Order asc() {
        return attribute.asc();
    }

    public Order desc() {
        return attribute.desc();
    }

    /**
     * online.equal(true) produces a Filter with values [true] and comparison EQ.
     */
    public Filter<Boolean> equal(Boolean... values) {
        return attribute.equal(values);
    }

    public Filter<Boolean> isNull(Boolean... values) {
        return attribute.isNull(values);
    }

    public Filter<Boolean> notEqual(Boolean... values) {
        return attribute.notEqual(values);
    }

    public Filter<Boolean> notNull(Boolean... values) {
        return attribute.notNull(values);
    }


    public Update<Boolean> set(Boolean value) {
        return attribute.set(value);
    }
}
