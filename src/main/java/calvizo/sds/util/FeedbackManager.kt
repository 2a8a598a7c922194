/*
 * Starts the feedback and crash-report flow and accepts one-off opinions, always calling
 * SdsSetup.init before building a WorkScheduler. flushFeedback passes any saved serialized
 * feedback list to the scheduler, schedules opinion work, and schedules the crash report file left
 * over from an earlier run. It then installs an uncaught-exception handler that writes the next
 * crash to that same file. readFeedbackFile deletes the feedback file whenever it existed, so
 * stored events are handed over at most once.
 */
package calvizo.sds.util

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.core.util.AtomicFile
import util.log.Logger
import sds.device.SdsSetup
import app.work.WorkScheduler
import calvizo.sds.ws.dto.feedback.FeedbackRequestDto
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream

object FeedbackManager {

  private fun sendSavedFeedback(context: Context, feedbackFile: File?) {
    if (feedbackFile != null && feedbackFile.exists()) {
      val scheduler = WorkScheduler(context)
      // The read result is passed on as is, which is null when deserialization failed.
      scheduler.storeEvents(readFeedbackFile(feedbackFile))
    }
  }

  /**
   * フィードバックファイルの読み込み。
   * 読み込み後は成否にかかわらずファイルを削除する。
   *
   * @return フィードバック一覧。読み込めなかった場合は null
   */
  @Suppress("UNCHECKED_CAST")
  private fun readFeedbackFile(feedbackFile: File?): List<FeedbackRequestDto>? {
    if (feedbackFile == null || !feedbackFile.exists()) {
      return null
    }
    try {
      // The cast checks only that the object is a list, because of generic erasure. Elements with
      // the wrong type surface later, where they are used.
      val events = ObjectInputStream(AtomicFile(feedbackFile).openRead()).use { stream ->
        stream.readObject() as MutableList<FeedbackRequestDto>
      }
      return events
    } catch (e: FileNotFoundException) { // 前回のフィードバックファイルなし
      Logger.error("R2Sds", "前回のフィードバックファイル無し", e)
    } catch (e: IOException) { // フィードバックファイルの読み込み失敗
      Logger.error("R2Sds", "フィードバック読み込み失敗", e)
    } catch (e: ClassNotFoundException) { // フィードバックファイルのオブジェクト復元に失敗
      Logger.error("R2Sds", "フィードバックファイルのオブジェクト復元失敗"
      , e)
    } catch (e: ClassCastException) { // フィードバックファイルのオブジェクトの型が違う
      Logger.error("R2Sds", "フィードバックファイルのオブジェクトの型が違うので破棄します"
      , e)
    } finally {
      // Deleting in finally also removes unreadable or mistyped files, so a corrupt file is not
      // retried on every launch.
      feedbackFile.delete()
    }
    return null
  }

  /**
   * 保存済みのフィードバックファイルを読み込んで登録する。
   */
  @JvmStatic
  fun sendStoredFeedback(application: Application?) {
    // A null application yields a null file, and flushFeedback then returns at once.
    flushFeedback(application,
        if (application == null) null else application.getFileStreamPath("R2FEEDBACK.txt"))
  }

  @JvmStatic
  fun flushFeedback(application: Application?, feedbackFile: File?) {
    if (application == null) {
      return
    }
    val context = application.applicationContext

    // Setup 情報読み込み
    SdsSetup.init(context)

    // 保存済みのフィードバックファイルがあれば登録
    sendSavedFeedback(context, feedbackFile)

    val scheduler = WorkScheduler(context)
    scheduler.scheduleOpinion()

    // 前回保存したクラッシュレポートがあれば送信し、今回のクラッシュは StackTraceReader の形式で保存する
    val reportFile = application.getFileStreamPath("R2REPORT.txt")
    if (reportFile.exists()) {
      // This file exists only if an earlier process crashed through the handler below, so only a
      // previous run's report is scheduled here.
      scheduler.scheduleReport(reportFile.path)
    }
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    // writeText overwrites the file, so it keeps only the latest crash.
    Thread.setDefaultUncaughtExceptionHandler { thread, e ->
      reportFile.writeText("versionCode:${SdsSetup.AppInfo.versionCode}\nstackTrace:${Log.getStackTraceString(e)}")
      // Delegating keeps the previously installed handler's behaviour; if there was none, the
      // crash is only written.
      defaultHandler?.uncaughtException(thread, e)
    }
  }

  @JvmStatic
  fun sendOpinion(application: Application?, opinionInfo: String, opinionCode: Int?,
                  opinionWorkerInfo: Map<String, String>?) {
    // A null application becomes a null context, which submitOpinion silently ignores.
    submitOpinion(application?.applicationContext, opinionInfo, opinionCode, opinionWorkerInfo)
  }

  @JvmStatic
  @Throws(IllegalArgumentException::class)
  fun submitOpinion(context: Context?, opinionInfo: String, opinionCode: Int?,
                    opinionWorkerInfo: Map<String, String>?) {
    if (context == null) {
      return
    }

    SdsSetup.init(context)

    val scheduler = WorkScheduler(context)
    scheduler.recordOpinion(opinionInfo, opinionCode, opinionWorkerInfo)
  }

}
