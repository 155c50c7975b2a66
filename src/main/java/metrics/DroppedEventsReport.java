/*
 * Wraps a map of dropped-event counts keyed by log source; the constructor stores it without
 * copying.
 */
package metrics;

import java.util.Map;

/** Dropped-event counts per log source. */
public final class DroppedEventsReport {
    public final Map<Object, Object> droppedByLogSource;

    public DroppedEventsReport(Map<Object, Object> droppedByLogSource) {
        this.droppedByLogSource = droppedByLogSource;
    }
}
