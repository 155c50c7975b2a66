package descriptors;

import java.util.ArrayList;
import java.util.List;

/** Collects the element names of a descriptor being built. */
public final class SerialDescriptorBuilder {
    public final String serialName;
    /**
     * Starts empty and stays mutable; names are added after construction.
     */
    public final List<String> elementNames = new ArrayList<>();

    public SerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }
}
