/*
 * Plain holder for one download record: ids, ring name, type and three URLs.
 */
package com.fenridex.dummy;

public class DownloadData {
    private String id;
    private String ringname;
    private String ringtype;
    private String ringurl;
    private String downloadId;
    private String ringDownloadUrl;
    private String ringImageUrl;
}
