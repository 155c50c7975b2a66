/*
 * Adds function-only modifier queries to a callable that is also a DescriptorEntity.
 */
package reflection;

import functions.DescriptorEntity;

public interface FunctionEntity extends CallableEntity, DescriptorEntity {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    @Override
    boolean isSuspend();
}
