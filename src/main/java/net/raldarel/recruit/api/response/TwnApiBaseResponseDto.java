/*
 * Wraps a header-bearing result so TwnApiTask can treat it through ApiResponseBaseInterface.
 * Success means the wrapped status equals "OK", and errors come from the wrapped error list.
 */
package net.raldarel.recruit.api.response;

import android.text.TextUtils;

import java.util.List;

import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 * RaldaRelApiの共通箇所をこのクラスとする
 */
public class TwnApiBaseResponseDto<T1 extends TwnApiBaseHeaderDto> implements ApiResponseBaseInterface<T1> {

    private T1 results;

    public TwnApiBaseResponseDto(){
        this.results = null;
    }

    @Override
    public List<ApiErrorDto> getErrorInfo() {
        return results.errorInfo;
    }

    @Override
    public boolean isStatusOk() {
        // TextUtils.equals accepts null, so a missing status gives false instead of throwing.
        return TextUtils.equals(results.status, TwnApiBaseHeaderDto.STATUS_OK);
    }

    public T1 getResults() {
        return results;
    }

    public void setResults(T1 results) {
        this.results = results;
    }
}
