package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content passed to a view. */
public interface ContentBuilder {
    void setLink(Uri link);

    void setExtras(Bundle extras);

    ViewContent build();
}
