/*
 * Immutable result of building a serial descriptor. The constructor stores its five inputs
 * unchanged, and the element names stay reachable through the builder's list rather than being
 * copied here.
 */
package descriptors;

import java.util.List;

import events.AdEventCallback;

/** A built serial descriptor: name, kind, element count, type parameters and elements. */
public final class SerialDescriptorImpl implements SerialDescriptor {
    public final String serialName;
    public final AdEventCallback kind;
    /**
     * Passed separately from builder.elementNames; nothing here checks that the two agree.
     */
    public final int elementsCount;
    public final List<SerialDescriptor> typeParameters;
    public final SerialDescriptorBuilder builder;

    public SerialDescriptorImpl(String serialName, AdEventCallback kind, int elementsCount,
            List<SerialDescriptor> typeParameters, SerialDescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.builder = builder;
    }
}
