/*
 * Attribute for identifier fields: callers pass Id objects, which toStringValues turns into their
 * get() strings. The strings then go to a BaseAttribute of String. Filters and updates therefore
 * carry plain strings, and numeric comparisons are not offered.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import java.util.ArrayList;
import java.util.List;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;
import jp.co.prilelor.chappie.entity.value.Id;

public class IdStringAttribute {
    private final BaseAttribute<String> attribute;

    public IdStringAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    /**
     * The output keeps input order; a null Id in the array throws NullPointerException at get().
     */
    private String[] toStringValues(Id[] values) {
        List<String> stringValues = new ArrayList<>();
        for (Id value : values) {
            stringValues.add(value.get());
        }

        return stringValues.toArray(new String[0]);
    }

    public Order asc() {
        return attribute.asc();
    }

    public Order desc() {
        return attribute.desc();
    }

    public Filter<String> equal(Id... values) {
        return attribute.equal(toStringValues(values));
    }

    public Filter<String> in(Id... values) {
        return attribute.in(toStringValues(values));
    }

    public Filter<String> isNull(Id... values) {
        return attribute.isNull(toStringValues(values));
    }

    public Filter<String> notEqual(Id... values) {
        return attribute.notEqual(toStringValues(values));
    }

    /**
     * This is protected, unlike equal and in, so callers outside this package cannot build NOT_IN
     * filters through this class.
     */
    protected Filter<String> notIn(Id... values) {
        return attribute.notIn(toStringValues(values));
    }

    public Filter<String> notNull(Id... values) {
        return attribute.notNull(toStringValues(values));
    }

    /**
     * The update stores value.get(), so it holds the string rather than the Id.
     */
    public Update<String> set(Id value) {
        return attribute.set(value.get());
    }

    public Filter<String> startsWith(Id... values) {
        return attribute.startsWith(toStringValues(values));
    }
}
