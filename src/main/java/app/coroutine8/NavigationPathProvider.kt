/*
 * Cuts a loaded program down to the steps that lead to its first navigation node, for callers that
 * need the path to that point.
 */
package app.coroutine8

import welvevia.WelveViaChildNode
import welvevia.OptionKind
import app.loader.AuthTokenStore

class NavigationPathProvider(
    private val upstream: AuthTokenStore
) {
    /**
     * Example: nodes [A, B, NAV, C] give [A, B, NAV]. With no NAVIGATION node, the result is an
     * empty list.
     */
    suspend fun navigationPathTo(cookingId: String): List<WelveViaChildNode> {
        return upstream.loadProgram(cookingId)
            .let { nodes ->
                nodes.firstOrNull { it.type == OptionKind.NAVIGATION }
                    ?.let { node -> nodes.indexOf(node).takeIf { it != -1 } }
                    ?.let { index -> nodes.subList(0, index + 1) }
                    ?: emptyList()
            }
    }
}
