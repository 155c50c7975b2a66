/*
 * Row holder for the language list; the adapter fills in binding right after constructing it.
 */
package app.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holders.ViewSet;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public ViewSet binding;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
