/*
 * FunctionEntity subtype with no members of its own; GetterFunction builds on it.
 */
package reflection;

public interface GetterEntity extends FunctionEntity {
    
}
