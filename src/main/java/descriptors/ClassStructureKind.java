package descriptors;

import events.AdEventCallback;

/** The descriptor kind of a class. */
public final class ClassStructureKind implements AdEventCallback {
    /**
     * The constructor is private, so this is the only instance and identity comparison works.
     */
    public static final ClassStructureKind INSTANCE = new ClassStructureKind();

    private ClassStructureKind() {
    }
}
