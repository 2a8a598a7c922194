package net.raldarel.recruit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.webkit.CookieManager;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.api.repository.FileDownloadFromIndeedRepository;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.IndeedWebViewFragment;
import net.raldarel.recruit.main.webview.config.indeed.IndeedApplyWebViewConfig;
import net.raldarel.recruit.util.DisplayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import stubserver.StubServers;

/** The PDF an Indeed apply page hands the app (a résumé download) opens in the PDF viewer, one row per page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PdfViewerTest.PlainPdfRenderer.class, PdfViewerTest.PlainPdfPage.class})
public class PdfViewerTest {

    /**
     * A stand-in for the platform's PDF renderer (its native pdfium part does not run on the JVM): it reads the file,
     * counts its page objects and their MediaBox (A4 when none), and renders every page as a plain white sheet.
     */
    @Implements(PdfRenderer.class)
    public static class PlainPdfRenderer {
        private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
        private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
        @RealObject
        private PdfRenderer realRenderer;
        private final List<int[]> pageSizes = new ArrayList<>();

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher page = PAGE.matcher(pdf);
            while (page.find()) {
                String object = pdf.substring(pdf.lastIndexOf(" obj", page.start()), pdf.indexOf("endobj", page.end()));
                Matcher box = MEDIA_BOX.matcher(object);
                if (!box.find()) {
                    box = MEDIA_BOX.matcher(pdf); // inherited from the page tree
                }
                pageSizes.add(box.find(0) ? new int[] {
                        Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                        Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))} : new int[] {595, 842});
            }
        }

        @Implementation
        protected int getPageCount() {
            return pageSizes.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /** A page of {@link PlainPdfRenderer}. */
    @Implements(PdfRenderer.Page.class)
    public static class PlainPdfPage {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((PlainPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    @Test
    public void downloadedPdfOpensWithOneRowPerPage() throws Exception {
        // an Indeed apply page in the job's detail screen, whose download hands the app the file as base64
        DetailWebActivity detail = openIndeedApplyPage();
        IndeedWebViewFragment fragment = (IndeedWebViewFragment) detail.getSupportFragmentManager().findFragmentByTag("TWN_WEBVIEW_FRAGMENT");
        byte[] pdf = twoPagePdf();
        fragment.new FileDownloadJavaScriptInterface(detail)
                .processBase64Data("data:application/pdf;base64," + Base64.encodeToString(pdf, Base64.NO_WRAP));

        Intent viewer = waitForViewer(detail);
        String path = viewer.getStringExtra("from_indeed_apply_download_file_path");
        assertArrayEquals(pdf, Files.readAllBytes(Paths.get(path)));

        PDFRenderActivity activity = Robolectric.buildActivity(PDFRenderActivity.class, viewer).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenReport.show(activity);
        RecyclerView list = activity.findViewById(R.id.pdf_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // the first page, drawn at the display's width in the page's proportions (A4: 595 x 842 points)
        Bitmap page = ((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.pdf_image)).getDrawable()).getBitmap();
        int width = DisplayUtil.getDisplayWidth(activity);
        assertEquals(width, page.getWidth());
        assertEquals((int) (842 * (width / 595f)), page.getHeight());
    }

    /**
     * An attachment link of the apply page (a plain link, not a blob) is downloaded from Indeed's server, which names the
     * file in its Content-Disposition header and types it in Content-Type, and the file opens in the PDF viewer.
     */
    @Test
    public void attachmentLinkIsDownloadedAndOpensInThePdfViewer() throws Exception {
        StubServers.start();
        DetailWebActivity detail = openIndeedApplyPage();
        IndeedWebViewFragment fragment = (IndeedWebViewFragment) detail.getSupportFragmentManager().findFragmentByTag("TWN_WEBVIEW_FRAGMENT");
        String url = "https://apply.indeed.com/indeedapply/applicationpreview/attachment?id=resume-1";
        // the apply page's session, left in the WebView's cookies
        CookieManager.getInstance().setCookie("https://apply.indeed.com", "CTK=ctk-1");
        // as the page's chrome client hands the link over (callDownloadFileRepository)
        FileDownloadFromIndeedRepository repository =
                new FileDownloadFromIndeedRepository(detail, fragment.new FileDownloadFinished(detail));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> repository.getFileFromIndeed(url, continuation));

        Intent viewer = waitForViewer(detail);
        String path = viewer.getStringExtra("from_indeed_apply_download_file_path");
        assertEquals(detail.getCacheDir() + "/download/resume.pdf", path);
        assertArrayEquals(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/server/data"), "resume.pdf")),
                Files.readAllBytes(Paths.get(path)));
    }

    /** An Indeed apply page in the job's detail screen. */
    private static DetailWebActivity openIndeedApplyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class);
        intent.putExtra("TWN_WEBVIEW_CONFIG", new IndeedApplyWebViewConfig("https://apply.indeed.com/indeedapply/applicationpreview"));
        return Robolectric.buildActivity(DetailWebActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the detail screen starts the PDF viewer; returns the viewer's intent. */
    private static Intent waitForViewer(DetailWebActivity detail) throws InterruptedException {
        Intent viewer = null;
        for (int i = 0; i < 200 && viewer == null; i++) {
            ShadowLooper.idleMainLooper();
            viewer = shadowOf(detail).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the PDF viewer to be started", viewer);
        assertEquals(PDFRenderActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer;
    }

    /** A two-page PDF, its pages' size given once by their parent. */
    private static byte[] twoPagePdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >>",
                "<< /Type /Page /Parent 2 0 R >>",
                "<< /Type /Page /Parent 2 0 R >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
