package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

/** Collects Glide experiment options by class. */
public final class ExperimentsBuilder {
    /**
     * There is one value per class; putting the same class again replaces the earlier value.
     */
    public final Map<Class<?>, Object> options = new HashMap<>();
}
