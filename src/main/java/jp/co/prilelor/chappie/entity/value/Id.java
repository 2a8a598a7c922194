/*
 * Wraps a string identifier so it can be compared and tested for emptiness without null checks,
 * and Jackson writes it as the bare string through get. ME holds the literal "me".
 */
package jp.co.prilelor.chappie.entity.value;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public class Id implements Serializable {

    public static final Id ME = newInstance("me");

    private final String id;

    private Id(String id) {
        this.id = id;
    }

    /**
     * Compares the wrapped strings, so two null Ids, or a null Id and an Id wrapping null, count
     * as equal.
     */
    public static boolean equals(Id id, Id id2) {
        return TextUtils.equals(
                id == null ? null : id.get(),
                id2 == null ? null : id2.get()
        );
    }

    public static boolean isEmpty(Id id) {
        return id == null || TextUtils.isEmpty(id.get());
    }

    public static Id newInstance(String id) {
        return new Id(id);
    }

    @JsonValue
    public String get() {
        return id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
