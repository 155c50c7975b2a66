/*
 * Shows languages as selectable cards, marking every row whose code equals selectedCode and
 * showing an animated hand hint on the first row until the first click. Each bound row gets a
 * DialogClickListener with action 0 that updates selectedCode and rebinds the list. The context
 * must also implement InterstitialLoadListener, since the constructor casts it, and the click
 * handler further casts it to LanguageActivity.
 */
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

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import holders.ViewSet;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Set true by the first language click and never reset in this class; once true, row 0 stops
     * showing the hint.
     */
    public boolean hasAnimated;
    public final Context context;
    /**
     * When true, the hint on row 0 is never shown.
     */
    public final boolean hideFirstBadge;
    /**
     * Code of the chosen language; rows compare with item.code.equals, so a null here matches no
     * row.
     */
    public String selectedCode;
    public final InterstitialLoadListener listener;
    public final ArrayList items;

    public LanguageAdapter(Context context, String str, ArrayList arrayList, boolean hideFirstBadge) {
        this.hasAnimated = false;
        this.context = context;
        this.selectedCode = str;
        this.items = arrayList;
        this.hideFirstBadge = hideFirstBadge;
        // Throws ClassCastException if the context does not implement InterstitialLoadListener.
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
        // item.code must be non-null, or equals throws NullPointerException.
        boolean selected = item.code.equals(selectedCode);
        CardView cardView = (CardView) itemBinding.first;
        cardView.setSelected(selected);
        ImageView imageView = (ImageView) itemBinding.second;
        // Example: with hasAnimated and hideFirstBadge both false, only position 0 loads the GIF;
        // the else branch is needed because holders are recycled, so a holder that once showed the
        // hint must hide it when bound to another row.
        if (position == 0 && !this.hasAnimated && !this.hideFirstBadge) {
            Glide.with(this.context).asGif().load(R.drawable.click_hand).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // One listener serves both the card and the select icon, so either tap selects the same
        // item.
        DialogClickListener dialogClickListener = new DialogClickListener(0, this, item);
        cardView.setOnClickListener(dialogClickListener);
        ((ImageView) itemBinding.fourth).setOnClickListener(dialogClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_language, viewGroup, false);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(inflate);
        // missingId is moved forward before each lookup, so the exception below names the first
        // view not found.
        int missingId = R.id.cl_language_item;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_language_item);
        if (constraintLayout != null) {
            missingId = R.id.cv_language;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_language);
            if (cardView != null) {
                missingId = R.id.img_anim;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_anim);
                if (imageView != null) {
                    missingId = R.id.img_flag;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_flag);
                    if (shapeableImageView != null) {
                        missingId = R.id.img_select;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_select);
                        if (imageView2 != null) {
                            missingId = R.id.tvItemName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvItemName);
                            if (textView != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                // The ViewSet holds card, hint image, flag, select icon and name
                                // in that order, read back as first to fifth in onBindViewHolder.
                                languageViewHolder.binding = new ViewSet(cardView, imageView, shapeableImageView, imageView2, textView, 3);
                                return languageViewHolder;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
