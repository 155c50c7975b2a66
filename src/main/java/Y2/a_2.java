package Y2;

/** A value held by a DialogBuilderHolder of kind 7. */
public class a_2 {
}
