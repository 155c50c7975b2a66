package app.language;

import android.view.View;

import androidx.recyclerview.widget.Y_2;

import holders.ViewSet;

public final class LanguageViewHolder extends Y_2 {
    /**
     * Assigned by the adapter after construction. It stays null until every view lookup in
     * onCreateViewHolder succeeds.
     */
    public ViewSet binding;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
