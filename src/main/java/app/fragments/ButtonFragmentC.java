/*
 * Inflates a settings banner layout, requires its settings button, wraps both in a
 * ButtonScreenBinding and attaches a DialogActionListener carrying this fragment and the number 3;
 * the binding is held only from onCreateView until onDestroyView.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import bindings.ButtonScreenBinding;

import com.google.android.material.datepicker.DialogActionListener;
import com.lorbenex.callerid.tools.callernameannouncer.R;

public class ButtonFragmentC extends Fragment {
    public ButtonScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_banner, viewGroup, false);
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_go_settings);
        if (appCompatButton == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.btn_go_settings);
            // Fails at once and names the missing view's resource, instead of crashing later on a
            // null button.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ButtonScreenBinding((ConstraintLayout) inflate, appCompatButton);
        appCompatButton.setOnClickListener(new DialogActionListener(this, 3));
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected; it stays null until the next
        // onCreateView.
        this.binding = null;
    }
}
