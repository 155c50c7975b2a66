/*
 * A property accessor that can also write, through set() and getSetter().
 */
package reflection;

public interface MutableAccessor extends PropertyAccessor, PropertyEntity {
    PropertySetterFunction getSetter();
    void set(Object param);
}
