/*
 * A type description that carries annotations and declares no further members.
 */
package reflection;

public interface TypeEntity extends AnnotatedEntity {
    
}
