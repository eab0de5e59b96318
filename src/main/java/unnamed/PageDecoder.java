/*
 * Source of decoded pages: a caller passes a page index and gets back its DecodedPage.
 */
package unnamed;

// 页面解码服务
public interface PageDecoder {
    DecodedPage getPage(int pageIndex);
}
