package input;

import android.content.ClipDescription;
import android.net.Uri;

/** Content an input method commits: its uri, description and optional link. */
public interface InputContent {
    Uri getUri();

    ClipDescription getDescription();

    /**
     * May be null when the content was committed without a link.
     */
    Uri getLink();

    void requestPermission();

    Object unwrap();
}
