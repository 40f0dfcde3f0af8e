package app.coroutine8

import welvevia.WelveViaChildNode

/**
 * The navigation path of a cooking program, under the name PathComparator gives it: the nodes
 * that [NavigationPathProvider] finds, from the start up to the first navigation node.
 */
class PathSource(private val provider: NavigationPathProvider) {

    /** The path of [id]; empty when the program has no navigation node. */
    suspend fun getPath(id: String): List<WelveViaChildNode> = provider.navigationPathTo(id)
}
