/*
 * Operations shared by callable members: calling by position or by a named map, plus queries for
 * parameters, return type, visibility and modifiers.
 */
package reflection;

import java.util.List;
import java.util.Map;

public interface CallableEntity extends AnnotatedEntity {
    Object call(Object... args);
    Object callBy(Map args);
    List getParameters();
    TypeEntity getReturnType();
    List getTypeParameters();
    Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
