package net.raldarel.recruit.main.webview.config

import android.os.Parcelable

/**
 * WebViewの各種設定をポリモーフィック的に指定できるinterfaceです。
 */
interface WebViewConfig: Parcelable
