/*
 * Decides where a request to apply for the job in nextConfig leads. The apply-ability check runs
 * on the IO dispatcher. An Enable result goes on to a profile check, which launches either the
 * apply-input screen or the login web view through the caller's ActivityResultLauncher. Every
 * other result shows a dialog: API error, external job, telephone application or update alert.
 * Each helper switches to the main dispatcher before launching intents or showing dialogs, and a
 * dialog appears only while the fragment is attached to an activity.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import net.raldarel.recruit.activity.ApplyActivity
import net.raldarel.recruit.activity.TelConfirmationActivity
import net.raldarel.recruit.api.response.ProfileInfoResponseDto
import net.raldarel.recruit.apply.ApplyIdValidator
import net.raldarel.recruit.apply.JobApplyAbility
import net.raldarel.recruit.apply.ProfileInfoStatus
import net.raldarel.recruit.apply.ProfileInfoValidator
import net.raldarel.recruit.fragment.dialog.ExternalBrowseConfirmDialogFragment
import net.raldarel.recruit.fragment.dialog.UpdateAlertDialog
import net.raldarel.recruit.main.webview.ApiErrorDialogFragment
import net.raldarel.recruit.main.webview.MemberActivity
import net.raldarel.recruit.main.webview.TwnWebViewFragment
import net.raldarel.recruit.main.webview.config.member.LoginWebViewConfig
import net.raldarel.recruit.main.webview.url.LoginWebViewConfigBuilder

/**
 * 応募入力画面遷移用ルータ
 */
class ApplyInputRouter(_context: Context?,
                       private val nextConfig: ApplyViewConfig) {

    /**
     * Throws NullPointerException at construction when _context is null. The context is used for
     * both validators, the intents and login URL building.
     */
    val context: Context = _context!!

    /**
     * 画面遷移
     * @param fragment Fragment
     * @param activityResultLauncher ActivityResultLauncher
     * @return 処理完了時はtrue
     */
    suspend fun transition(fragment: Fragment?, activityResultLauncher: ActivityResultLauncher<Intent>): Boolean = coroutineScope{
        // The validator calls are made directly inside this block. Running it on IO keeps them off
        // the main thread, and the helpers it calls switch back to Main for UI work.
        withContext(Dispatchers.IO) {
            // 応募動作可否の状態を返す.
            val status = ApplyIdValidator(context).getJobApplyAbilityStatus(nextConfig.rqmtId)
            // Only Enable proceeds to the profile check. Disable is handled the same way as
            // ApiError, and a status matching no branch shows nothing.
            if (status is JobApplyAbility.Enable) {
                // The tracking key from nextConfig is carried into both the login URL and the
                // apply intent.
                transitionProfileInfo(status, fragment, activityResultLauncher, nextConfig.viewJobTrackingKey)
            } else if (status == JobApplyAbility.ApiError) {
                showApiErrorDialog(fragment)
            } else if (status == JobApplyAbility.Disable) {
                showApiErrorDialog(fragment)
            } else if (status is JobApplyAbility.ExternalJob) {
                showExternalJobDialog(fragment, status)
            } else if (status is JobApplyAbility.Telephone) {
                showTelApplyDialog(fragment, status)
            } else if (status == JobApplyAbility.Tks) {
                showTksDialog(fragment)
            }
            // Returns true whichever branch ran, even when no dialog could be shown because the
            // fragment was detached. The result does not tell whether the user reached the apply
            // screen.
            true
        }
    }

    /**
     * プロフィール情報を取得し、結果に応じて遷移先を振り分ける
     * @param fragment Fragment
     * @param activityResultLauncher ActivityResultLauncher
     */
    private suspend fun transitionProfileInfo(
        enable: JobApplyAbility.Enable,
        fragment: Fragment?,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        viewJobTrackingKey: String?
    ) {
        // This runs on the IO dispatcher inherited from transition. A status other than Success,
        // NotLogin or Error leads to no action.
        val status = ProfileInfoValidator(context).getProfileInfoStatus()
        if (status is ProfileInfoStatus.Success) {
            transitionToApplyInput(enable, activityResultLauncher, viewJobTrackingKey, status.response)
        } else if (status is ProfileInfoStatus.NotLogin) {
            // A user who is not logged in is sent to the login web view, whose initial URL is
            // built from the job's rqmtId and the tracking key.
            transitionLoginPage(enable, activityResultLauncher, viewJobTrackingKey)
        } else if (status == ProfileInfoStatus.Error) {
            showApiErrorDialog(fragment)
        }
    }

    /**
     * ログイン画面に遷移
     * @param activityResultLauncher ActivityResultLauncher
     */
    private suspend fun transitionLoginPage(
        applyAbilityStatus: JobApplyAbility.Enable,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        viewJobTrackingKey: String?
    ) {
        // Switches to Main because launching through an ActivityResultLauncher and creating the
        // web view config touch UI components.
        withContext(Dispatchers.Main) {
            val config = LoginWebViewConfig(LoginWebViewConfigBuilder(context, applyAbilityStatus.joDetDto.rqmtId, viewJobTrackingKey).getInitUrl())
            val intent = Intent(context, MemberActivity::class.java)
            intent.putExtra("TWN_WEBVIEW_CONFIG", config)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * 応募入力画面に遷移
     * @param activityResultLauncher ActivityResultLauncher
     */
    private suspend fun transitionToApplyInput(
        enable: JobApplyAbility.Enable,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        viewJobTrackingKey: String?,
        dto: ProfileInfoResponseDto
    ) {
        withContext(Dispatchers.Main){
            // The fetched profile response is handed to the apply screen along with the job
            // details, so that screen receives the data already loaded here.
            val intent = ApplyActivity.getIntentForStartActivity(context,
                enable.joDetDto, false,
                viewJobTrackingKey,
                dto)
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * NetWorkエラーダイアログを表示
     * @param fragment Fragment
     */
    private suspend fun showApiErrorDialog(fragment: Fragment?) {
        withContext(Dispatchers.Main) {
            val apiErrorDialog =
                ApiErrorDialogFragment.newInstance()
            apiErrorDialog.setListener(object :
                ApiErrorDialogFragment.ApiErrorDialogListener {
                override fun onNetWorkErrorDialogCancelClick() {
                    apiErrorDialog.dialog?.dismiss()
                }

                override fun onNetWorkErrorDialogRetryClick() {
                    // Retry dismisses the dialog and reloads only when the fragment is a
                    // TwnWebViewFragment. In any other fragment it just closes the dialog.
                    apiErrorDialog.dialog?.dismiss()
                    // リロードを呼び出す
                    if (fragment is TwnWebViewFragment) {
                        fragment.refresh()
                    }

                }
            })
            // When the fragment is null or no longer has an activity, the dialog is never shown
            // and its listener never fires.
            fragment?.activity?.supportFragmentManager?.let { apiErrorDialog.show(it, "NetWorkErrorDialogFragment") }
        }
    }

    private suspend fun showExternalJobDialog(fragment: Fragment?, job: JobApplyAbility.ExternalJob) {
        withContext(Dispatchers.Main) {
            val externalBrowseConfirmDialogFragment =
                ExternalBrowseConfirmDialogFragment()
            externalBrowseConfirmDialogFragment.setListener(
                object : ExternalBrowseConfirmDialogFragment.DialogListener {
                    override fun okClickExternalConfirmDialog() {
                        // Opens externalJobUri with ACTION_VIEW. startActivity is called on the
                        // dialog fragment itself, which is still attached at this point because it
                        // is dismissed only afterwards.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(job.externalJobUri))
                        externalBrowseConfirmDialogFragment.startActivity(intent)
                        externalBrowseConfirmDialogFragment.dialog?.dismiss()
                    }

                    override fun cancelClickExternalConfirmDialog() {
                        externalBrowseConfirmDialogFragment.dialog?.dismiss()
                    }
                })
            fragment?.activity?.supportFragmentManager?.let {
                externalBrowseConfirmDialogFragment.show(
                    it,
                    "externalBrowseConfirmDialogFragment"
                )
            }
        }
    }

    private suspend fun showTelApplyDialog(fragment: Fragment?, tel: JobApplyAbility.Telephone) {
        withContext(Dispatchers.Main) {
            fragment?.activity?.supportFragmentManager?.let {
                // The starter dialog gets the job's phone number from getTelNumber(true) and its
                // rfrnSupCmntTxt. The empty string and boolean flags are passed as fixed values
                // for every telephone job.
                TelConfirmationActivity.showStarterDialog(
                    it,
                    tel.joDetDto,
                    "",
                    false,
                    false,
                    true,
                    tel.joDetDto.getTelNumber(true),
                    tel.joDetDto.rfrnSupCmntTxt,
                    false,
                    false
                )
            }
        }
    }

    private suspend fun showTksDialog(fragment: Fragment?) {
        withContext(Dispatchers.Main) {
            val updateAlertDialog = UpdateAlertDialog()
            // The listener only dismisses the alert and takes no further action.
            updateAlertDialog.setListener {
                updateAlertDialog.dialog?.dismiss()
            }
            fragment?.activity?.supportFragmentManager?.let { updateAlertDialog.show(it, "UpdateAlertDialog") }
        }
    }
}
