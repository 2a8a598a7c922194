package net.raldarel.recruit.constant

/**
 * abテスト対象クラスにannotationとして付与し、アプリのバージョンにより有効かチェック(パターンも)
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AbTestInfo(
    val testCase: Array<AbTestPattern>,
    val testId: AbTest
)
