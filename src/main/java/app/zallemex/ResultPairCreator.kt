/*
 * Packs a string and a child node into a Pair without changing either.
 */
package app.zallemex

import welvevia.WelveViaChildNode

internal object ResultPairCreator {
    suspend operator fun invoke(s: String, f: WelveViaChildNode): Pair<String, WelveViaChildNode> {
        return s to f
    }
}
