/*
 * Attribute for free-text string fields that passes String arguments straight to a BaseAttribute
 * of String. It offers ordering, equality, in, null checks, startsWith and set, but no range
 * comparisons.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

public class StringAttribute {
    private final BaseAttribute<String> attribute;

    public StringAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    public Order asc() {
        return attribute.asc();
    }

    public Order desc() {
        return attribute.desc();
    }

    public Filter<String> equal(String... values) {
        return attribute.equal(values);
    }

    public Filter<String> in(String... values) {
        return attribute.in(values);
    }

    public Filter<String> isNull(String... values) {
        return attribute.isNull(values);
    }

    public Filter<String> notEqual(String... values) {
        return attribute.notEqual(values);
    }

    /**
     * This is protected, so only subclasses and this package can build NOT_IN filters.
     */
    protected Filter<String> notIn(String... values) {
        return attribute.notIn(values);
    }

    public Filter<String> notNull(String... values) {
        return attribute.notNull(values);
    }

    public Update<String> set(String value) {
        return attribute.set(value);
    }

    /**
     * familyName.startsWith("Ta") gives values ["Ta"] with comparison STARTS_WITH; several
     * prefixes become several list entries.
     */
    public Filter<String> startsWith(String... values) {
        return attribute.startsWith(values);
    }
}
