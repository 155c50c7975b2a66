package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Content handed to a view: clip, source, link and extras. */
public final class ViewContent {
    public final ClipData clip;
    public final int source;
    public final Uri link;
    public final Bundle extras;

    public ViewContent(ClipData clip, int source, Uri link, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.link = link;
        this.extras = extras;
    }

    /** Passes the content to the view; returns what the view did not consume, or null. */
    public static ViewContent receive(View view, ViewContent content) {
        // The result holds what the view's listeners and receiver left unconsumed, or null when
        // everything was taken.
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view,
                new ContentInfoCompat.Builder(content.clip, content.source)
                        .setLinkUri(content.link)
                        .setExtras(content.extras)
                        .build());
        // The remainder is wrapped again so the caller can pass it on to another view.
        return remaining == null ? null
                : new ViewContent(remaining.getClip(), remaining.getSource(), remaining.getLinkUri(), remaining.getExtras());
    }
}
