/*
 * Header fields shared by job list results: a status string equal to STATUS_OK marks success, and
 * errorInfo starts as an empty list.
 */
package net.raldarel.recruit.api.response;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 *  API 基本ヘッダー部
 */
public abstract class TwnApiBaseHeaderDto {

    public static final String STATUS_OK = "OK";

    public String apiVersion = null;        //API Rev
    public String status = null;            //実行結果

    public List<ApiErrorDto> errorInfo = new ArrayList<>();
}
