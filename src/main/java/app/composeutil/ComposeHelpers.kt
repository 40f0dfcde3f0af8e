package app.composeutil

import androidx.compose.runtime.Composer

/** Steps of compiled node code. */
object ComposeHelpers {
    /** Keeps [hash] in the node's slot and sets [value] on the node through [setter] (the composite key hash step). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
