/*
 * Merges ClassEntity and AnnotatedEntity into one type and declares nothing itself.
 */
package reflection;

public interface ReflectContainer extends ClassEntity, AnnotatedEntity {

}
