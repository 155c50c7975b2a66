package viewanim;

/** Listens to a view's property animation. */
public interface ViewAnimatorListener {
}
