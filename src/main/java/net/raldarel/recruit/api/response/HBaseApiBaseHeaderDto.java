/*
 * Maps the shared search-app response header with Gson. The boolean "status" key decides success,
 * and the optional "error_info" object becomes an error list. Subclasses supply the payload
 * through getResults.
 */
package net.raldarel.recruit.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 * hbase-search-app-API基本ヘッダー部
 */
public abstract class HBaseApiBaseHeaderDto<T1> implements ApiResponseBaseInterface<T1> {

    /**
     * Defaults to false, so a body without the "status" key counts as failed.
     */
    @SerializedName("status")
    public boolean status = false;          //実行結果

    @SerializedName("error_info")
    public ErrorInfo errorInfo;

    @Override
    public List<ApiErrorDto> getErrorInfo() {

        // A new list is built on each call: empty when errorInfo is null, otherwise holding
        // exactly one converted entry, so callers never receive null.
        List<ApiErrorDto> apiErrorDtoList = new ArrayList<>();

        if (errorInfo != null){
            ApiErrorDto apiErrorDto = new ApiErrorDto();
            apiErrorDto.code = errorInfo.code;
            apiErrorDto.message = errorInfo.message;
            apiErrorDtoList.add(apiErrorDto);
        }

        return apiErrorDtoList;
    }

    @Override
    public boolean isStatusOk() {
        return status;
    }

    public static class ErrorInfo {

        @SerializedName("error_cd")
        public String code = null;

        @SerializedName("error_msg")
        public String message = null;
    }
}
