/*
 * Mutable ViewContent builder: clip and source are set directly as fields, and link and extras
 * through the interface setters.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** ContentBuilder whose clip and source are set as fields. */
public final class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public Uri link;
    public Bundle extras;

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
        // Fields never set go in as null, or as 0 for source.
        return new ViewContent(clip, source, link, extras);
    }
}
