/*
 * Holds a page number and a page size, written as pageNum and pageSize; the constructor stores
 * them without checks, so zero or negative values pass through.
 */
package jp.co.prilelor.chappie.entity.param.query;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Paging {
    @JsonProperty("pageNum")
    public final int pageNum;
    @JsonProperty("pageSize")
    public final int pageSize;

    public Paging(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
