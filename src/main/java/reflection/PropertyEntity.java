/*
 * CallableEntity for properties, adding const and lateinit queries.
 */
package reflection;

public interface PropertyEntity extends CallableEntity {
    boolean isConst();
    boolean isLateinit();
}
