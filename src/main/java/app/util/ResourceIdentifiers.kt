package app.util

import android.content.Context

/** Looks up the resource id of a name: first as given ([findId]), then in a fallback place ([findFallbackId]); 0 when none is found. */
interface ResourceLookup {
    fun findId(context: Context, identifier: String, primary: Boolean): Int

    fun findFallbackId(context: Context, identifier: String): Int
}

/**
 * Where a resource name was found: its [primaryId] and [fallbackId] (0 when not found there), and
 * [source]: 1 found as given, -1 found in the fallback place, 0 not found.
 */
class ResolveResult {
    @JvmField var primaryId: Int = 0
    @JvmField var fallbackId: Int = 0
    @JvmField var source: Int = 0
}

/** Resolves a resource name to its id through a [ResourceLookup]. */
interface IdentifierResolver {
    fun resolveIdentifier(context: Context, identifier: String, resourceLookup: ResourceLookup): ResolveResult
}
