/*
 * Binds the pdf_render_fragment layout: a FrameLayout root whose one required child is the
 * RecyclerView pdf_list. bind looks up pdf_list and either returns a binding holding both views or
 * throws a NullPointerException whose message ends with the full resource name of pdf_list. Both
 * inflate overloads end in bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.raldarel.recruit.R;

public final class PdfRenderFragmentBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView pdfList;

    private PdfRenderFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView pdfList) {
        this.rootView = rootView;
        this.pdfList = pdfList;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PdfRenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfRenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root returned here is the layout's own, since attach is false. addView attaches it
        // only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.pdf_render_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfRenderFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdf_list;
            RecyclerView pdfList = (RecyclerView) rootView.findViewById(id);
            if (pdfList == null) {
                break missingId;
            }

            // The FrameLayout cast of the root runs only after pdf_list was found, and throws
            // ClassCastException for a root of another type.
            return new PdfRenderFragmentBinding((FrameLayout) rootView, pdfList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
