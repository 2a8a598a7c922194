package net.raldarel.recruit.main.webview.config.remoteconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * エラーページ制御用DTO
 */
data class ErrorPageDto(
    @SerializedName("checkClass")
    val checkClass: String = "",
    @SerializedName("removeClass")
    val removeClass: String = "",
)
