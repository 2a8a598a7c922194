/*
 * Exposes each PDF page as one RecyclerView row: the item count is the renderer's page count, and
 * binding asks the holder to render the page at that position. Every holder shares the same
 * renderer and target width.
 */
package net.raldarel.recruit.fragment.adapter

import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.raldarel.recruit.R

/**
 * PDFの各ページを表示するAdapter
 */
class PdfReaderAdapter(
    private val renderer: PdfRenderer,
    private val displayWidth: Int
) : RecyclerView.Adapter<PdfReaderViewHolder>() {

    override fun getItemCount(): Int = renderer.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfReaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdf_render_cell, parent, false)
        return PdfReaderViewHolder(view, renderer, displayWidth)
    }

    override fun onBindViewHolder(holder: PdfReaderViewHolder, position: Int) {
        holder.setPdfImage(position = position)
    }
}
