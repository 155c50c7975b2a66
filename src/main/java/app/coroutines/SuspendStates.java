/*
 * Declares named Marker constants for coroutine states and results; each is created once as a
 * static field, so each name maps to a single object.
 */
package app.coroutines;

import markers.Marker;

public abstract class SuspendStates {
    public static final Marker CANCELLED_STATE = new Marker("STATE_CANCELLED", 5);
    public static final Marker COMPLETED_STATE = new Marker("STATE_COMPLETED", 5);

    public static final Marker NO_RESULT = new Marker("NO_RESULT", 5);
    public static final Marker PARAM_CLAUSE_0 = new Marker("PARAM_CLAUSE_0", 5);
    public static final Marker REG_STATE = new Marker("STATE_REG", 5);
}
