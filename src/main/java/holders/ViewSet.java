package holders;

/**
 * View binding that keeps five bound objects in the order given, told apart by kind:
 * 2 NativeAdFragment2 (root, ad container, spacer, next button, GIF view), 3 a language row of
 * LanguageAdapter (card, badge, icon, fourth view, name text), and LanguageActivity's binding
 * (done button first, shimmer include third, ad frame fourth).
 */
public final class ViewSet {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind is not stored, so the meaning of each slot depends on where the set is built.
     */
    public ViewSet(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
