/*
 * Bundles a backend name, an extras byte array and a priority; the constructor stores the array
 * reference as given, without copying it.
 */
package backend;

import encoding.PriorityCodes;

/** One transport context: backend name, extras and priority. */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityCodes priority;

    public BackendContext(String backendName, byte[] extras, PriorityCodes priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
