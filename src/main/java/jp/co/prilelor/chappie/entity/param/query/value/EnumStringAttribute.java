/*
 * Query attribute for string fields whose values are typed objects implementing the nested
 * EnumString interface. Each operation converts its arguments through toStringValues into their
 * get() strings. It then delegates to a BaseAttribute of String, so the built filters carry plain
 * strings.
 */
package jp.co.prilelor.chappie.entity.param.query.value;

import java.util.ArrayList;
import java.util.List;

import jp.co.prilelor.chappie.entity.param.query.Filter;
import jp.co.prilelor.chappie.entity.param.query.Order;
import jp.co.prilelor.chappie.entity.param.query.Update;

public class EnumStringAttribute<ET extends EnumStringAttribute.EnumString> {
    private final BaseAttribute<String> attribute;

    public EnumStringAttribute(String path) {
        this.attribute = new BaseAttribute<>(path);
    }

    /**
     * Keeps argument order: two values whose get() returns "x" and "y" give ["x", "y"]. A null
     * element throws NullPointerException at value.get(), and an empty array gives an empty
     * result.
     */
    private String[] toStringValues(ET[] values) {
        List<String> stringValues = new ArrayList<>();
        for (ET value : values) {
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

    public Filter<String> equal(ET... values) {
        return attribute.equal(toStringValues(values));
    }

    public Filter<String> in(ET... values) {
        return attribute.in(toStringValues(values));
    }

    public Filter<String> isNull(ET... values) {
        return attribute.isNull(toStringValues(values));
    }

    public Filter<String> notEqual(ET... values) {
        return attribute.notEqual(toStringValues(values));
    }

    /**
     * Unlike the other filters, notIn is protected, so only subclasses and this package can call
     * it.
     */
    protected Filter<String> notIn(ET... values) {
        return attribute.notIn(toStringValues(values));
    }

    public Filter<String> notNull(ET... values) {
        return attribute.notNull(toStringValues(values));
    }

    /**
     * Converts the single value with get(), so a null argument throws NullPointerException.
     */
    public Update<String> set(ET value) {
        return attribute.set(value.get());
    }

    public Filter<String> startsWith(ET... values) {
        return attribute.startsWith(toStringValues(values));
    }

    public interface EnumString {
        String get();
    }
}
