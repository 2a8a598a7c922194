/*
 * Builds the recommended job ID list by first refreshing a local table from the recommendation API
 * and then reading the table back. API and HTTP errors are only logged, so the IDs already in the
 * table are still returned. IDs of jobs already applied to, read from SubmittedDao, are removed
 * from the result.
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
import net.raldarel.recruit.util.LogUtil
import net.raldarel.recruit.util.UUIDWrapper

/**
 * レコメンド求人IDリストの生成
 */
class HBaseRqmtIdCreator(context : Context) : HbaseRecommendAccess.RecommendRqmtIdCreator {
    /**
     * コンテキスト
     */
    private val contextWeakReference = WeakReference<Context>(context)

    /**
     * 実行
     */
    override fun createRqmtIdList(): List<String> {
        // If the Context has been collected, nothing is fetched or read and an empty list is
        // returned.
        val context = contextWeakReference.get() ?: return emptyList()
        // レコメンド求人一覧をAPIで取得しDBへ保存
        val recommendRqmtIdDao = RecommendRqmtIdDao(context)
        try {
            val paramDto = RecommendListParamDto()
            paramDto.setUserId(UUIDWrapper.getUUID(context))
            val rqmtIdList = RecommendListApiTask.newInstance(context).accessSync(paramDto)
            // A null or empty API result leaves the table as it is.
            if (!rqmtIdList.isNullOrEmpty()) {
                recommendRqmtIdDao.insert(rqmtIdList)
            }
        } catch (e: TwnApiErrorException) {
            LogUtil.e("TOWN", e)
        } catch (e: TwnHttpException) {
            LogUtil.e("TOWN", e)
        }
        // 求人IDを取得する
        val rqmtIdList = recommendRqmtIdDao.findAll()
        val dbRqmtIdList = SubmittedDao(context).getRqmtIdList()
        // 応募済みのrqmtIdをリストから取り除く
        rqmtIdList.removeAll(dbRqmtIdList)
        return rqmtIdList
    }
}
