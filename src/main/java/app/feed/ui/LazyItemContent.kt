/*
 * Composable item lambda for lazy lists. Both variants run the same body, so ITEM_CONTENT and
 * ITEM_CONTENT_FALLBACK render identically.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.LazyItemScope
import app.screens2.ItemSpacer
import androidx.compose.runtime.Composer

// Lazy list item that only renders a 16 spacer, skipping when nothing changed.
class LazyItemContent(
    @JvmField val variant: Int,
) : (LazyItemScope, Composer, Int) -> Any {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Any {
        when (variant) {
            0 -> {
                // Masking with 0x11 keeps bits 0x10 and 0x01, and the skip needs exactly 0x10 plus
                // a skipping composer. For example, changed 0x10 can skip, while 0x11 or 0x01
                // always renders the spacer.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ItemSpacer(16, composer, 6)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ItemSpacer(16, composer, 6)
                }
            }
        }
        // The function type declares Any as its result, so Unit is returned explicitly.
        return Unit
    }

    /**
     * Shared instances let callers reuse one lambda object per variant instead of allocating a new
     * one.
     */
    companion object {
        @JvmField
        val ITEM_CONTENT = LazyItemContent(0)

        @JvmField
        val ITEM_CONTENT_FALLBACK = LazyItemContent(1)
    }
}
