package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import holders.ViewSet;

import java.util.ArrayList;

/**
 * Adapter for language rows. Tracks the selected code and whether the first-row badge has already
 * been shown.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
    public boolean hasAnimated;
    public final Context context;
    public final boolean hideFirstBadge;
    public String selectedCode;
    public final InterstitialLoadListener listener;
    public final ArrayList items;

    public LanguageAdapter(Context context, String str, ArrayList arrayList, boolean hideFirstBadge) {
        this.hasAnimated = false;
        this.context = context;
        this.selectedCode = str;
        this.items = arrayList;
        this.hideFirstBadge = hideFirstBadge;
        // Throws ClassCastException unless the context also implements InterstitialLoadListener.
        this.listener = (InterstitialLoadListener) context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        NativeAdListener item = (NativeAdListener) this.items.get(position);
        ViewSet iconBinding = holder.binding;
        ((ShapeableImageView) iconBinding.third).setImageDrawable(this.context.getResources().getDrawable(item.iconRes, this.context.getTheme()));
        ViewSet itemBinding = holder.binding;
        ((TextView) itemBinding.fifth).setText(item.name);
        String selectedCode = this.selectedCode;
        // A row is selected when its code equals selectedCode. A null selectedCode selects
        // nothing.
        boolean selected = item.code.equals(selectedCode);
        CardView cardView = (CardView) itemBinding.first;
        cardView.setSelected(selected);
        ImageView imageView = (ImageView) itemBinding.second;
        // The animated badge appears only on row 0, only until the first pick sets hasAnimated,
        // and never when hideFirstBadge is true.
        if (position == 0 && !this.hasAnimated && !this.hideFirstBadge) {
            Glide.with(this.context).asGif().load(2131230950).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled holder may still show the badge from an earlier
            // bind.
            imageView.setVisibility(View.GONE);
        }
        // One listener instance is shared by the card and the fourth view, so tapping either
        // selects the item.
        DialogClickListener dialogClickListener = new DialogClickListener(0, this, item);
        cardView.setOnClickListener(dialogClickListener);
        ((ImageView) itemBinding.fourth).setOnClickListener(dialogClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching; RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(this.context).inflate(2131558495, viewGroup, false);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(inflate);
        // Updated before each lookup, so the exception names the first view that is missing.
        int missingId = 2131362016;
        ConstraintLayout constraintLayout = (ConstraintLayout) android.support.v4.media.session.a_2.l(2131362016, inflate);
        if (constraintLayout != null) {
            missingId = 2131362052;
            CardView cardView = (CardView) android.support.v4.media.session.a_2.l(2131362052, inflate);
            if (cardView != null) {
                missingId = 2131362194;
                ImageView imageView = (ImageView) android.support.v4.media.session.a_2.l(2131362194, inflate);
                if (imageView != null) {
                    missingId = 2131362196;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) android.support.v4.media.session.a_2.l(2131362196, inflate);
                    if (shapeableImageView != null) {
                        missingId = 2131362203;
                        ImageView imageView2 = (ImageView) android.support.v4.media.session.a_2.l(2131362203, inflate);
                        if (imageView2 != null) {
                            missingId = 2131362780;
                            TextView textView = (TextView) android.support.v4.media.session.a_2.l(2131362780, inflate);
                            if (textView != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                languageViewHolder.binding = new ViewSet(cardView, imageView, shapeableImageView, imageView2, textView, 3);
                                return languageViewHolder;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
