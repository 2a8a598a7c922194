/*
 * Renders one PDF page into a bitmap scaled to the display width and shows it in the row's
 * ImageView.
 */
package net.raldarel.recruit.fragment.adapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import net.raldarel.recruit.R

/**
 * PDFの1ページを表示するViewHolder
 */
class PdfReaderViewHolder(
    itemView: View,
    private val pdfRenderer: PdfRenderer,
    private val displayWidth: Int
) : RecyclerView.ViewHolder(itemView) {
    val pdfImage: ImageView = itemView.findViewById(R.id.pdf_image)

    fun setPdfImage(position: Int) {
        pdfRenderer.openPage(position).apply {
            // Fits the page width to the display; e.g. a 600-point-wide page on a 1080-pixel
            // display gives 1.8, so an 842-point height becomes 1515 pixels.
            val per = displayWidth / this.width.toFloat()
            val scale = if (per < 0) 1f else per
            Bitmap.createBitmap(
                (this.width * scale).toInt(),
                (this.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            ).also { bitmap ->
                render(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                pdfImage.setImageBitmap(bitmap)
                // The page must be closed before the shared renderer can open another one.
                close()
            }
        }
    }
}
