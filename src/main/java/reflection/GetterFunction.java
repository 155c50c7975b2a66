/*
 * Joins GetterEntity with Kotlin's Function0, so a getter also has a no-argument invoke.
 */
package reflection;

import kotlin.jvm.functions.Function0;

public interface GetterFunction extends GetterEntity, Function0 {
    
}
