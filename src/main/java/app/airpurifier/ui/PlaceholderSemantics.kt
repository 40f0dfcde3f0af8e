/*
 * Wraps a text key as a semantics block that sets the content description to
 * ResourceStrings.getString2 of that key. The order of the constructor arguments fixes the
 * variant: key first gives 0, resolver first gives 1.
 */
package app.airpurifier.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

class PlaceholderSemantics : Function1<SemanticsPropertyReceiver, Unit> {

    // 0: skips the placeholder key, 1: always sets the description
    private val variant: Int
    private val key: TextKey

    constructor(
        key: TextKey,
        stringResolver: LabelResolver
    ) {
        this.variant = 0
        this.key = key
    }

    constructor(
        stringResolver: LabelResolver,
        key: TextKey
    ) {
        this.variant = 1
        this.key = key
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> {
                // Built again on each invoke and compared by equality; when the key matches it,
                // any description set earlier stays in place.
                val placeholderKey = Keys.of("PlaceholderKey")
                if (key != placeholderKey) {
                    semantics.contentDescription = ResourceStrings.getString2(key)
                }
            }
            else -> semantics.contentDescription = ResourceStrings.getString2(key)
        }
    }
}
