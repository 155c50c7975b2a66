/*
 * FunctionEntity subtype with no members of its own; PropertySetterFunction extends it.
 */
package reflection;

public interface FunctionEntityAlias extends FunctionEntity {
    
}
