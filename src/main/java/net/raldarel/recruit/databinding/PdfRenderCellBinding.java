/*
 * Binds the pdf_render_cell layout, a LinearLayoutCompat root with one ImageView child, pdf_image.
 * The inflate overloads create the tree and pass its root to bind. bind throws a
 * NullPointerException naming pdf_image when that child is absent, so pdfImage is never null on a
 * returned binding.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.raldarel.recruit.R;

public final class PdfRenderCellBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView pdfImage;

    private PdfRenderCellBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView pdfImage) {
        this.rootView = rootView;
        this.pdfImage = pdfImage;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PdfRenderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfRenderCellBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout's own root for bind. Attaching is done by addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pdf_render_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfRenderCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdf_image;
            // The cast throws ClassCastException if the view with this id is not an ImageView.
            ImageView pdfImage = (ImageView) rootView.findViewById(id);
            if (pdfImage == null) {
                break missingId;
            }

            return new PdfRenderCellBinding((LinearLayoutCompat) rootView, pdfImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
