package typecheck

import errortypes.ErrorTypes

/**
 * Starts with the placeholder as its only supertype until a real list replaces it.
 */
class SupertypeState(allSupertypes: Collection<*>) {
    @JvmField val allSupertypes: Collection<*> = allSupertypes
    @JvmField var supertypes: List<*> = listOf(ErrorTypes.placeholder)
}
