/*
 * Immutable record of one rendered piece of a page: its bitmap, page number and cache key, its
 * width and height, the page region as a RectF, an annotated flag and a rotation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

// 渲染好的一块页面位图
public class PageBitmapPart {
    public final int cacheKey;
    public final int page;
    public final Bitmap bitmap;
    public final float width;
    public final float height;
    /**
     * The RectF is stored as given, not copied, so changing the caller's instance changes this
     * part too.
     */
    public final RectF bounds;
    public final boolean annotated;
    public final int rotation;

    public PageBitmapPart(int cacheKey, int page, Bitmap bitmap, float width, float height,
                          RectF bounds, boolean annotated, int rotation) {
        this.cacheKey = cacheKey;
        this.page = page;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.annotated = annotated;
        this.rotation = rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
