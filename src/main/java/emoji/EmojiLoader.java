package emoji;

import android.content.Context;

/** Loads emoji metadata for a context. */
public final class EmojiLoader {
    public final Context context;

    /**
     * The context is stored as passed, with no switch to the application context.
     */
    public EmojiLoader(Context context) {
        this.context = context;
    }
}
