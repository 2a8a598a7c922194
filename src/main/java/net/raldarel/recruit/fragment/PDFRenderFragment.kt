/*
 * Shows a PDF file, whose path comes in the fragment arguments, as a vertical list of page images.
 * onViewCreated opens the file read-only, wraps it in a PdfRenderer and hands that renderer and
 * the display width to PdfReaderAdapter, which renders pages on demand; onDestroyView closes both
 * handles. The two lateinit fields are shared between those callbacks and are set only when the
 * activity, the arguments and the path are all present.
 */
package net.raldarel.recruit.fragment

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.PDFRenderActivity
import net.raldarel.recruit.fragment.adapter.PdfReaderAdapter
import net.raldarel.recruit.util.DisplayUtil

/**
 * PDF表示画面
 */
class PDFRenderFragment : Fragment() {
    /**
     * Must stay open as long as the list is shown, since the adapter renders pages from it while
     * scrolling.
     */
    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var parcelFileDescriptor: ParcelFileDescriptor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pdf_render_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If no path was given the lateinit fields were never set and reading them throws; the
        // catch sends that, like any close failure, to Crashlytics rather than crashing.
        try {
            parcelFileDescriptor.close()
            pdfRenderer.close()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { fragmentActivity ->
            arguments?.let {
                it.getString("from_indeed_apply_download_file_path")?.let { filePath ->
                    parcelFileDescriptor =
                        ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
                    pdfRenderer = PdfRenderer(parcelFileDescriptor)

                    view.findViewById<RecyclerView>(R.id.pdf_list).run {
                        this.layoutManager = LinearLayoutManager(fragmentActivity)
                        this.addItemDecoration(
                            DividerItemDecoration(
                                fragmentActivity,
                                DividerItemDecoration.VERTICAL
                            )
                        )
                        this.adapter =
                            PdfReaderAdapter(
                                pdfRenderer,
                                DisplayUtil.getDisplayWidth(fragmentActivity)
                            )
                    }
                }
            }
        }

        (activity as? PDFRenderActivity)?.initToolbar()
    }
}
