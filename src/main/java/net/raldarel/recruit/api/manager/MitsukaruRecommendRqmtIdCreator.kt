/*
 * Refreshes a local table of recommended job IDs from the recommendation API. It then reads the
 * whole table back and removes the IDs that SubmittedDao reports as already applied. API and HTTP
 * errors are rethrown, so on failure the table is not read and the caller gets the exception
 * instead of a list.
 */
package net.raldarel.recruit.api.manager

import android.content.Context

import java.lang.ref.WeakReference

import net.raldarel.recruit.api.exception.TwnApiErrorException
import net.raldarel.recruit.api.exception.TwnHttpException
import net.raldarel.recruit.api.param.RecommendListParamDto
import net.raldarel.recruit.api.task.RecommendListApiTask
import net.raldarel.recruit.ds.appdata.dao.RecommendRqmtIdDao
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao
import net.raldarel.recruit.util.UUIDWrapper

/**
 * レコメンド求人IDリストの生成
 */
class MitsukaruRecommendRqmtIdCreator(context : Context) : HbaseRecommendAccess.RecommendRqmtIdCreator {
    /**
     * コンテキスト
     */
    private val contextWeakReference = WeakReference<Context>(context)

    /**
     * 実行
     */
    @Throws(TwnApiErrorException::class, TwnHttpException::class)
    override fun createRqmtIdList(): List<String> {
        // A collected Context yields an empty list without any API call.
        val context = contextWeakReference.get() ?: return emptyList()
        // レコメンド求人一覧をAPIで取得しDBへ保存
        val recommendRqmtIdDao = RecommendRqmtIdDao(context)
        val paramDto = RecommendListParamDto()
        paramDto.setUserId(UUIDWrapper.getUUID(context))
        try {
            val rqmtIdList = RecommendListApiTask.newInstance(context).accessSync(paramDto)
            if (rqmtIdList != null && rqmtIdList.isNotEmpty()) {
                recommendRqmtIdDao.insert(rqmtIdList)
            }
        } catch (e: TwnApiErrorException) {
            throw e
        } catch (e: TwnHttpException) {
            throw e
        }
        // 求人IDを取得する
        val rqmtIdList = recommendRqmtIdDao.findAll()
        // removeAll drops every occurrence of each applied ID; for example, [A, B, C] minus
        // applied [B] gives [A, C].
        val dbRqmtIdList = SubmittedDao(context).getRqmtIdList()
        // 応募済みのrqmtIdをリストから取り除く
        rqmtIdList.removeAll(dbRqmtIdList)
        return rqmtIdList
    }
}
