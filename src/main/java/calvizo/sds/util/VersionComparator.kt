package calvizo.sds.util

import android.annotation.SuppressLint
import util.log.Logger

/**
 * バージョン比較ユーティリティ
 */
@SuppressLint("LogNotTimber")
object VersionComparator {

  /**
   * 2つのバージョン文字列を比較する。
   *
   * @param source バージョン文字列(比較もと)
   * @param target バージョン文字列(比較対象)
   * @return 2つのバージョン文字列の比較結果
   * 　-1: すでにアプリのバージョンが更新済み。もしくは正しい判定が行えない場合
   *   1: 整合が取れていない(source < target)
   *   0: サーバ側のバージョンと同じ(source == target)
   */
  @JvmStatic
  fun compareVersions(source: String?, target: String?): Int {

    // バージョン文字列を null チェック
    if (source == null || target == null) {
      return -1
    }
    if (source == target) {
      // バージョン文字列の比較
      return 0
    }

    // バージョン文字列をセパレータ(.)で分割し配列化
    val sourceArray = source.split("\\.".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    // Trailing empty segments are dropped, so "1.2." splits to ["1", "2"].
    val targetArray = target.split("\\.".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()

    // 対象配列のうち・要素数の少ない方のループ回数を取得
    val roopCount = Math.min(sourceArray.size, targetArray.size)

    // 各要素を比較
    val r_replace = "[^0-9]"
    for (i in 0 until roopCount) {

      // バージョン文字列から半角数字以外の文字を削除する。
      val sourceVer = sourceArray[i].replace(r_replace.toRegex(), "").toIntOrNull() ?: return -1
      // Non-digits are stripped first, so "2b" and "02" both read as 2. A segment with no digits
      // leaves "", and the comparison returns -1.
      val targetVer = targetArray[i].replace(r_replace.toRegex(), "").toIntOrNull() ?: return -1

      // 比較もとのバージョンが大きい場合
      if (sourceVer > targetVer) {
        Logger.debug("R2Sds", "no update")
        return -1
      }
      // 比較もとのバージョンが小さい場合
      if (sourceVer < targetVer) {
        return 1
      }
    }

    // 各要素は等しいが文字列の配列の要素が異なる場合
    return if (sourceArray.size < targetArray.size) {
      // A longer target gives 1 and a longer source gives -1. "1.2" against "1.2.1" gives 1, while
      // "1.2.1" against "1.2" gives -1.
      1
    } else if (sourceArray.size > targetArray.size) -1 else 0
  }
}
