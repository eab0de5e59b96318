/*
 * Stand-in for the PDF renderer behind PDFView: every page renders as a blank white bitmap of
 * the asked size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

public class BlankPageDecoder implements PageDecoder, DecodedPage {
    @Override
    public DecodedPage getPage(int pageIndex) {
        return this;
    }

    @Override
    public Bitmap renderBitmap(int width, int height, RectF bounds) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
