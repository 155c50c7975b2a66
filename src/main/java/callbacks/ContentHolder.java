/*
 * Collects committed input content: the clip and source are fixed at construction, while link and
 * extras may be set later through the builder methods.
 */
package callbacks;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import content.ContentBuilder;
import content.ViewContent;

/** Holds committed input content; built from a clip and source it is also a ContentBuilder. */
public final class ContentHolder implements ContentBuilder {
    public Object content;
    public final ClipData clip;
    public final int source;
    public Uri link;
    public Bundle extras;

    public ContentHolder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLink(Uri link) {
        this.link = link;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ViewContent build() {
        // Passes the current link and extras, which are still null if their setters were never
        // called.
        return new ViewContent(clip, source, link, extras);
    }
}
