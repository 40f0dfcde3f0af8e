/*
 * Looks up a destination in a remote configuration tree. It fetches the model's tree and falls
 * back to the local copy when the remote fetch is not a Success. It then searches each top-level
 * entry's children depth first for a NAVIGATION node whose subtree contains a node with the wanted
 * name. resolveDestinationPath wraps the outcome as Success or Failure, and resolveDestination
 * unwraps it with get().
 */
package app.data

import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import welvevia.WelveViaChildNode
import welvevia.WelveViaError
import welvevia.OptionKind
import config.RemoteConfig

class DestinationResolver(
    @JvmField val repository: RemoteConfig,
) {
    suspend fun resolveDestination(
        modelName: String,
        destinationName: String,
    ): WelveViaChildNode? {
        return resolveDestinationPath(modelName, destinationName).get()
    }

    suspend fun resolveDestinationPath(
        modelName: String,
        destinationName: String,
    ): ValueSupplier<WelveViaChildNode> {
        // Fetch again with the flag set when the first attempt does not succeed
        val treeResult =
            repository.fetch(modelName, local = false)
                .takeIf { it is Success }
                ?: repository.fetch(modelName, local = true)

        return when (treeResult) {
            is Success -> {
                // The lazy sequences stop at the first child that yields a match, so later entries
                // and children are never visited once one is found.
                val match =
                    treeResult.data
                        .asSequence()
                        .flatMap { it.children.asSequence() }
                        .mapNotNull { findNavigationNode(it, destinationName) }
                        .firstOrNull()

                if (match != null) {
                    Success(match)
                } else {
                    Failure(WelveViaError.NOT_FOUND)
                }
            }
            else -> Failure((treeResult as Failure<*>).error)
        }
    }

    companion object {
        @JvmStatic
        fun findNavigationNode(
            node: WelveViaChildNode,
            name: String,
        ): WelveViaChildNode? {
            // The node is tested before its children, so the outermost match wins. For NAVIGATION
            // A holding NAVIGATION B holding a node named "x", a search for "x" returns A.
            if (node.type == OptionKind.NAVIGATION && hasDescendantNamed(node, name)) return node
            return node.children.asSequence()
                .mapNotNull { findNavigationNode(it, name) }
                .firstOrNull()
        }

        @JvmStatic
        fun hasDescendantNamed(
            node: WelveViaChildNode,
            name: String,
        ): Boolean {
            // The node itself counts, so a NAVIGATION node carrying the searched name matches at
            // once.
            if (node.name == name) return true
            return node.children.any { hasDescendantNamed(it, name) }
        }
    }
}
