/*
 * Captures a full generic type at runtime: a subclass made as new EntityType<X>() {} keeps X in
 * its superclass signature, which getType reads once and caches.
 */
package jp.co.prilelor.chappie.entity.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class EntityType<E> {
    public Type type;

    public Type getType() {
        if (null == this.type) {
            this.type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return this.type;
    }
}
