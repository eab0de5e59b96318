/*
 * Robolectric tests of the page model classes. The test object acts as zoom, zoom-control, page
 * and decode listener, so each callback appends a line to events. A separate test checks that a
 * render task hands the view only the parts still queued after cancelAll.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Looper;

import com.joanzapata.pdfview.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageModelTest implements ZoomCommitListener, ZoomControlEvent.ZoomControlListener, PageListener,
        DecodeListener {
    private final List<String> events = new ArrayList<>();

    public void zoomChanged(float newZoom, float oldZoom) { events.add("zoom " + newZoom + " " + oldZoom); }
    public void commitZoom() { events.add("commit"); }
    public void resetZoomControls() { events.add("reset"); }
    public void currentPageChanged(int page) { events.add("page " + page); }
    public void decodingProgressChanged(int count) { events.add("count " + count); }

    @Test
    public void zoomStaysAtLeastOneAndCommitsOncePerChange() {
        ZoomController zoom = new ZoomController();
        zoom.addListener(this);
        // Zooming out at 1.0 logs nothing, because zoom never drops below 1. Zooming in then steps
        // to 1.05.
        zoom.zoomOut();
        zoom.zoomIn();
        zoom.notifyZoomStart();
        // Only the first notifyZoomStart after a change commits; the second one logs nothing.
        zoom.notifyZoomStart();
        zoom.zoomOut();
        zoom.notifyZoomStart();
        // A reset at zoom 1.0 logs only the reset, with no zoom change.
        zoom.reset();
        assertEquals(Arrays.asList("zoom 1.05 1.0", "commit", "zoom 1.0 1.05", "commit", "reset"), events);
    }

    @Test
    public void pagesAndCountsReachOnlyTheirListeners() {
        PageNavigator pages = new PageNavigator();
        PageCounter counter = new PageCounter();
        pages.addListener(this);
        counter.addListener(this);
        // A listener of no matching type must receive nothing and must break nothing.
        counter.addListener(new Object());
        pages.setCurrentPage(3);
        // Setting the same page again sends no event.
        pages.setCurrentPage(3);
        counter.increment();
        counter.decrement();
        pages.removeListener(this);
        // After the listener is removed, page 4 is not reported.
        pages.setCurrentPage(4);
        assertEquals(Arrays.asList("page 3", "count 1", "count 0"), events);
    }

    @Test
    public void renderTaskHandsTheViewOnlyPartsStillQueued() throws Exception {
        PDFView view = new PDFView(RuntimeEnvironment.getApplication(), new BlankPageDecoder());
        PageRenderTask task = new PageRenderTask(view);
        task.enqueueRender(1, 0, 100, 100, new RectF(0, 0, 1, 1), false, 0);
        // cancelAll drops the first request, so only the page 1 request may render.
        task.cancelAll();
        // A part size of 612.4 by 791.6 gives a 612 by 792 bitmap, with each side rounded to the
        // nearest pixel.
        task.enqueueRender(2, 1, 612.4f, 791.6f, new RectF(0, 0, 1, 1), false, 0);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Polls up to 500 times, 10 ms apart, idling the main looper each time so that any result
        // posted there reaches the view.
        for (int i = 0; i < 500 && view.parts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        task.cancel(true);
        assertEquals(1, view.parts.size());
        assertEquals(1, view.parts.get(0).page);
        assertEquals(612, view.parts.get(0).getBitmap().getWidth());
        assertEquals(792, view.parts.get(0).getBitmap().getHeight());
    }
}
