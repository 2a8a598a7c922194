package net.raldarel.recruit.util

/**
 * root端末かエミュレータ端末を検知するためのモデルクラス
 */
internal data class RootCheckData(
    // エミュレータ識別用データ
    var emulator: Emulator,
    // root検知用パッケージ名
    var packages: List<String>,
    // root検知用パス名
    var path: List<String>
)
