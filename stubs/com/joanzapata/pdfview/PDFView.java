/*
 * Stand-in for the PDF view library's PDFView, which is not served in the form the app calls:
 * a View that holds its page decoder and keeps each rendered part handed to it.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageBitmapPart;
import unnamed.PageDecoder;

public class PDFView extends View {
    public final PageDecoder decodeService;
    public final List<PageBitmapPart> parts = new ArrayList<>();

    public PDFView(Context context, PageDecoder decodeService) {
        super(context);
        this.decodeService = decodeService;
    }

    public PageDecoder getDecodeService() {
        return decodeService;
    }

    public void onBitmapRendered(PageBitmapPart part) {
        parts.add(part);
    }
}
