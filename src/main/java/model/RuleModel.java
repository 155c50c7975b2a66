package model;

import java.util.HashMap;
import java.util.Map;

/** An on-device model built from named weight tensors. */
public final class RuleModel {
    /** Renames stored layer names to the names the model uses. */
    public static final Map<String, String> nameMapping = new HashMap<>();

    /**
     * The map passed in is kept, not copied, keyed by layer name.
     */
    public final Map<String, Tensor> weights;

    public RuleModel(HashMap<String, Tensor> weights) {
        this.weights = weights;
    }
}
