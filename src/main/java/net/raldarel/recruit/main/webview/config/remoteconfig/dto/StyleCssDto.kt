package net.raldarel.recruit.main.webview.config.remoteconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * スタイルシートDto
 */
data class StyleCssDto(
    @SerializedName("id-name")
    val idName: String = "",
    @SerializedName("style")
    val style: String = "",
    @SerializedName("param")
    val param: String = "",
)
