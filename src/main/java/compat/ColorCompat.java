/*
 * Static pass-throughs to AndroidX ContextCompat: each method hands its arguments on unchanged and
 * returns the library's result.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Context helpers the screens and services call: permission check and colour lookups.
 */
public final class ColorCompat {

    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED, as ContextCompat reports it.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
