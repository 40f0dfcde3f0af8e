// Thin adapter (GUIDE.md "Library classes ... under short obfuscated names"): `g0.g` is a merged
// facade of androidx.compose.foundation.layout, called as `g0.g.k(modifier)` from about ten files.
// `k` hands on to the library's Modifier.imePadding() (PROBABLE: the callers are screen roots with
// text input; see .ci/library-names.md).
package g0

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

@Suppress("ClassName")
object g {
    /** [modifier] padded by the soft keyboard's insets. */
    @JvmStatic
    fun k(modifier: Modifier): Modifier = modifier.imePadding()
}
