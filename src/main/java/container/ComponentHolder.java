package container;

/** A container that component factories are given when they create their instance. */
public interface ComponentHolder {
}
