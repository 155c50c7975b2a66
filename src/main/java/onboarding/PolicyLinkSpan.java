/*
 * Clickable span for the policy phrase in WelcomeFragment's text; it opens a fixed web page and is
 * drawn like the surrounding text.
 */
package onboarding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class PolicyLinkSpan extends ClickableSpan {
    public final WelcomeFragment fragment;

    public PolicyLinkSpan(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts an implicit VIEW intent, so the system picks the app that handles the address.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/home")));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(true);
        // The colour is read from the bound policy text view, so the binding must exist before the
        // span is drawn.
        textPaint.setColor(((AppCompatTextView) fragment.binding.policyText).getCurrentTextColor());

    }
}
