// Stand-in for Google Mobile Ads: the media of a native ad (the stand-in's native ads have one without video).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
