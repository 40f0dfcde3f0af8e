package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** [SectionTitle] in the compiled form that hand-compiled lambdas call. */
object SectionTitleCalls {
    /**
     * The section's [text] as its title (SectionTitle); the other slots (a leading label, icon,
     * trailing text, flags) are not given by any caller and not shown.
     */
    @JvmStatic
    fun title(
        modifier: Modifier?, label: String?, icon: Any?, text: String, trailing: String?,
        p5: Boolean, p6: Boolean, p7: Boolean, p8: Any?, p9: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) { SectionTitle(text, mod) }
    }
}
