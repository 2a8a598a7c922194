/*
 * Holds a limit and an offset, written under those keys and stored unchecked; the constructor
 * takes the limit first, then the offset.
 */
package jp.co.prilelor.chappie.entity.param.query;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Range {
    @JsonProperty("limit")
    public final int limit;
    @JsonProperty("offset")
    public final int offset;

    public Range(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}
