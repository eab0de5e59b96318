/*
 * Single-method contract for rendering a decoded page into a bitmap of a given width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

// 解码后的一页，可按大小和区域渲染成位图
public interface DecodedPage {
    Bitmap renderBitmap(int width, int height, RectF bounds);
}
