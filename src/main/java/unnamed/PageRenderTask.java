/*
 * Background renderer that turns queued page-region requests into bitmaps for the PDF view. Any
 * thread can add a request with enqueueRender, which also wakes the worker. doInBackground loops
 * until cancelled, rendering the oldest request each time and waiting on the queue's monitor when
 * the queue is empty. Finished bitmaps reach the view through onProgressUpdate on the UI thread,
 * but only if their request is still queued, so cancelAll discards both pending and in-flight
 * work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.joanzapata.pdfview.PDFView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageRenderTask extends AsyncTask<Void, PageBitmapPart, Void> {
    // PDF阅读器控件
    public PDFView pdfView;

    // 解码服务
    public PageDecoder decodeService;

    // 渲染任务队列
    public List<RenderTask> renderQueue;

    public PageRenderTask(PDFView view) {
        pdfView = view;
        // The synchronized list locks on itself, so add, remove and clear share the monitor that
        // awaitWork and wakeWorker use.
        renderQueue = Collections.synchronizedList(new ArrayList<RenderTask>());
    }

    // 等待渲染任务进入队列
    private boolean awaitWork() {
        try {
            synchronized (renderQueue) {
                // The emptiness check and the wait happen under the same lock that add takes, so a
                // request added just before this check is seen, not slept through. An interrupt
                // returns false to stop the worker.
                if (renderQueue.isEmpty()) {
                    renderQueue.wait();
                }
            }
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    // 将渲染任务加入队列
    public void enqueueRender(int targetCacheKey, int page, float width,
                              float height, RectF bounds, boolean annotations, int rotation) {
        // The cache key is passed before the page number, matching the order of RenderTask's
        // constructor parameters.
        renderQueue.add(new RenderTask(width, height, bounds, targetCacheKey, page,
                annotations, rotation));

        // Wakes the single worker if it is waiting on the queue. If it is busy, the notify has no
        // effect, and the drain loop picks the new request up anyway.
        wakeWorker();
    }

    public void wakeWorker() {
        synchronized (renderQueue) {
            renderQueue.notify();
        }
    }

    @Override
    public void onPreExecute() {
    }

    // 后台执行渲染任务
    @Override
    public Void doInBackground(Void... params) {
        while (!isCancelled()) {
            while (!renderQueue.isEmpty()) {
                RenderTask firstItem;
                synchronized (renderQueue) {
                    // Rechecked under the lock because cancelAll may have emptied the queue since
                    // the outer isEmpty call.
                    if (renderQueue.isEmpty()) {
                        break;
                    }
                    // The head is read but not removed, so cancelAll can still clear it while it
                    // is rendering.
                    firstItem = renderQueue.get(0);
                }
                // Rendering runs outside the queue lock, so enqueueRender and cancelAll are not
                // blocked during a render.
                PageBitmapPart renderedBitmap = renderPage(firstItem);
                // remove fails if the request was cleared during rendering. The unwanted bitmap is
                // then recycled instead of published.
                if (renderQueue.remove(firstItem)) {
                    publishProgress(renderedBitmap);
                } else {
                    renderedBitmap.getBitmap().recycle();
                }
            }
            // After draining, the worker waits for new work. An interrupt or a cancellation ends
            // the task.
            if (!awaitWork() || isCancelled()) {
                break;
            }
        }
        return null;
    }

    // 渲染进度更新
    @Override
    public void onProgressUpdate(PageBitmapPart... arr) {
        // Each publish carries exactly one part, so only the first element is used.
        pdfView.onBitmapRendered(arr[0]);
    }

    // 渲染页面
    private PageBitmapPart renderPage(RenderTask task) {
        // The decode service is fetched again for every render. Renders through any instance of
        // that service class contend for one class-level lock.
        decodeService = pdfView.getDecodeService();

        DecodedPage pdfPage = decodeService.getPage(task.pageIndex);
        Bitmap pageBitmap;

        // 以解码服务的类对象加锁，避免同时渲染
        synchronized (decodeService.getClass()) {
            // The float target size is rounded; for example, 199.6 by 300.4 renders at 200 by 300.
            pageBitmap = pdfPage.renderBitmap(Math.round(task.width), Math.round(task.height), task.bounds);
        }

        return new PageBitmapPart(task.cacheKey, task.pageIndex, pageBitmap, task.width, task.height,
                task.bounds, task.annotated, task.rotation);
    }

    public void cancelAll() {
        // Clearing the queue also makes the worker's remove fail for a request it is rendering, so
        // that result is discarded.
        renderQueue.clear();
    }

    // 渲染任务
    private class RenderTask {
        // 页码及渲染参数
        public int pageIndex;
        public float width;
        public float height;
        public RectF bounds;

        public int cacheKey;

        public boolean annotated;

        public int rotation;

        public RenderTask(float width, float height, RectF bounds, int cacheKey, int pageIndex,
                          boolean annotated, int rotation) {
            this.pageIndex = pageIndex;
            this.width = width;
            this.height = height;
            this.bounds = bounds;
            this.cacheKey = cacheKey;
            this.annotated = annotated;
            this.rotation = rotation;
        }
    }
}
