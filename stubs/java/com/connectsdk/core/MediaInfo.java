// Stand-in for Connect SDK's com.connectsdk.core.MediaInfo (not served by any registry): the media the app sends to a
// DLNA device, as DlnaController builds it.
package com.connectsdk.core;

public class MediaInfo {
    public final String url;
    public final String mimeType;
    public final String title;
    public final String description;

    public MediaInfo(String url, String mimeType, String title, String description) {
        this.url = url;
        this.mimeType = mimeType;
        this.title = title;
        this.description = description;
    }
}
