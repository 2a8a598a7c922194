/*
 * Attribute for Float values that forwards each call to a BaseAttribute of Float, with values
 * passed through unchanged. It offers ordering, every comparison including between and in, null
 * checks and set.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

public class FloatAttribute {
    private final BaseAttribute<Float> attribute;

    public FloatAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    public Order asc() {
        return attribute.asc();
    }

    /**
     * between(1.0f, 2.5f) gives values [1.0, 2.5] with comparison BETWEEN; neither the count nor
     * the order of the bounds is checked.
     */
    public Filter<Float> between(Float... values) {
        return attribute.between(values);
    }

    public Order desc() {
        return attribute.desc();
    }

    public Filter<Float> equal(Float... values) {
        return attribute.equal(values);
    }

    public Filter<Float> greaterEqual(Float... values) {
        return attribute.greaterEqual(values);
    }

    public Filter<Float> greaterThan(Float... values) {
        return attribute.greaterThan(values);
    }

    public Filter<Float> in(Float... values) {
        return attribute.in(values);
    }

    public Filter<Float> isNull(Float... values) {
        return attribute.isNull(values);
    }

    public Filter<Float> lessEqual(Float... values) {
        return attribute.lessEqual(values);
    }

    public Filter<Float> lessThan(Float... values) {
        return attribute.lessThan(values);
    }

    public Filter<Float> notEqual(Float... values) {
        return attribute.notEqual(values);
    }

    /**
     * notIn is public here, while the string-based attributes keep it protected.
     */
    public Filter<Float> notIn(Float... values) {
        return attribute.notIn(values);
    }

    public Filter<Float> notNull(Float... values) {
        return attribute.notNull(values);
    }


    public Update<Float> set(Float value) {
        return attribute.set(value);
    }
}
