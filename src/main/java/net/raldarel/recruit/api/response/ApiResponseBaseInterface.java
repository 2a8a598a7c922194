/*
 * Gives callers one view of an API body: its errors, a success flag and a typed payload.
 */
package net.raldarel.recruit.api.response;

import java.util.List;

import net.raldarel.recruit.dto.ws.ApiErrorDto;

public interface ApiResponseBaseInterface<T1> {

    List<ApiErrorDto> getErrorInfo();
    boolean isStatusOk();
    T1 getResults();
}
