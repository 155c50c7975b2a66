package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import bindings.ButtonScreenBinding;
import listeners.FragmentClickListener;

public class ButtonFragmentB extends Fragment {
    public ButtonScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; the fragment adds the returned root to the container itself.
        View inflate = layoutInflater.inflate(2131558482, viewGroup, false);
        AppCompatButton appCompatButton = (AppCompatButton) android.support.v4.media.session.a_2.l(2131361977, inflate);
        // Fails at creation with the resource name if the layout lacks the button, instead of
        // crashing later on a null view.
        if (appCompatButton == null) {
            String resourceName = inflate.getResources().getResourceName(2131361977);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = new ButtonScreenBinding((ConstraintLayout) inflate, appCompatButton);
        appCompatButton.setOnClickListener(new FragmentClickListener(this, 8));

        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept alive while the fragment instance
        // survives.
        this.binding = null;
    }
}
