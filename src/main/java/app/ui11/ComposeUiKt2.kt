package app.ui11

import androidx.compose.ui.graphics.Color

/**
 * Helpers of ComposeUiKt.kt under the name that Kotlin callers written against the compiled form
 * use (`ComposeUiKt.parseColor(...)`, app.cooking.ui.SheetItemsContent).
 */
object ComposeUiKt2 {
    /** The colour that [color] spells ("#RRGGBB" or "#AARRGGBB", or an Android colour name). */
    fun parseColor(color: String): Color = Color(android.graphics.Color.parseColor(color))
}
