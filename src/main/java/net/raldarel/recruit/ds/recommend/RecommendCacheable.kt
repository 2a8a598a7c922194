package net.raldarel.recruit.ds.recommend

import java.io.IOException
import java.util.Date
import net.raldarel.recruit.api.response.PostDay0ResultsDto

/**
 * 【インターフェース概要】
 * 推奨タブのキャッシュ機能の実装
 */
interface RecommendCacheable {

    /**
     * 【メソッド概要】
     * キャッシュを取得する
     * @return キャッシュ内容（キャッシュが無い場合 null ）
     */
    fun fetch(): List<PostDay0ResultsDto>?

    /**
     * 【メソッド概要】
     * キャッシュを保存する
     *
     * @param results 保存情報
     */
    @Throws(IOException::class)
    fun save(results: List<PostDay0ResultsDto>?)

    /**
     * 【メソッド概要】
     * キャッシュを削除する
     */
    fun delete()

    /**
     * 【プロパティ概要】
     * DS内で共通の現在時刻
     */
    val currentTime: Date
}
