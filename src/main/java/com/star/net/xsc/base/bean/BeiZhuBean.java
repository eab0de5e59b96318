/*
 * Immutable pair of a file name and its note text, built by AppDataManager from the notes asset.
 */
package com.star.net.xsc.base.bean;

// 备注
public class BeiZhuBean {
    public final String fileName;
    public final String text;

    public BeiZhuBean(String fileName, String text) {
        this.fileName = fileName;
        this.text = text;
    }

    public String getFileName() {
        return fileName;
    }
}
