package events;

/** The kind of a serial descriptor. */
public interface AdEventCallback {
}
