/*
 * Holds all supertypes of a type, plus a mutable supertype list that starts as only the loop error
 * type.
 */
package typecheck

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils as ErrorTypes

class SupertypeState(allSupertypes: Collection<*>) {
    @JvmField val allSupertypes: Collection<*> = allSupertypes
    @JvmField var supertypes: List<*> = listOf(ErrorTypes.INSTANCE.errorTypeForLoopInSupertypes)
}
