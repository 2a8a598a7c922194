/*
 * Shows a downloaded PDF whose file path arrives as an intent extra, by hosting PDFRenderFragment
 * with the intent's extras as its arguments. Pressing back starts deleting that file before the
 * activity closes. getIntent writes the path under the same key that onCreate and onBackPressed
 * read, so all three must use the same key.
 */
package net.raldarel.recruit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import net.raldarel.recruit.R
import net.raldarel.recruit.api.repository.FileDownloadFromIndeedRepository
import net.raldarel.recruit.fragment.PDFRenderFragment

class PDFRenderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdf_render_activity)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = null
        // Without the path extra no fragment is added, and the empty transaction is still
        // committed, so the container stays blank.
        if (intent != null && intent.getStringExtra("from_indeed_apply_download_file_path") != null) {
            fragment = PDFRenderFragment()
            // The whole extras bundle is passed on, so the fragment reads the path under the same
            // key.
            fragment.arguments = intent.extras
            fragmentTransaction.replace(R.id.container, fragment)
        }

        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        val intent = intent
        if(intent != null) {
            val filePath = intent.getStringExtra("from_indeed_apply_download_file_path")
            filePath?.let {
                //結果を待たずに非同期で削除する
                lifecycleScope.launch {
                    FileDownloadFromIndeedRepository.clearDownloadFile(it)
                }
            }
        }
        super.onBackPressed()
    }

    fun initToolbar() {
        // Does nothing when there is no action bar; otherwise it hides the title and uses the
        // close icon as the up indicator.
        supportActionBar?.run {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            title = null
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_tool_bar_close_white)
        }
    }

    companion object {

        /**
         * The path is stored under the key that onCreate checks; if it is missing, no fragment is
         * shown.
         */
        fun getIntent(context: Context, filePath: String): Intent {
            val intent = Intent(context, PDFRenderActivity::class.java)
            intent.putExtra("from_indeed_apply_download_file_path",filePath)
            return intent
        }
    }
}
