/*
 * Draws a small or a large label through the alert dialog bridge, chosen by comparing scale with
 * the NORMAL label size. The description and tint are upper-cased before they are passed on.
 */
package app.ui3

import java.util.Locale
import androidx.compose.runtime.Composer
import app.screens2.AlertDialogBridge as AlertDialog
import sizing.LabelSize

class LabelContent(
    val scale: Float,
    val description: String?,
    val tint: String,
    val label: () -> Unit,
    val showAsButton: Boolean,
    val onCheckedChange: () -> Unit,
    val context: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(content: Any?, invoke: Any?): Any? {
        val composer = content as Composer
        val changed = (invoke as Number).toInt()
        // The body is skipped only when the changed bits equal 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            // A scale equal to the NORMAL size still takes the small path; only larger scales use
            // showLarge.
            if (scale <= LabelSize.NORMAL.size()) {
                composer.startReplaceGroup(74036288)
                // Locale.ROOT keeps the upper-casing independent of the device language, and a
                // null description stays null.
                val upperDescription = if (description != null) description.uppercase(Locale.ROOT) else null
                AlertDialog.showSmall(0, label, onCheckedChange, upperDescription, tint.uppercase(Locale.ROOT), composer, false, showAsButton, context)
            } else {
                composer.startReplaceGroup(74484641)
                val upperDescription = if (description != null) description.uppercase(Locale.ROOT) else null
                AlertDialog.showLarge(0, label, onCheckedChange, upperDescription, tint.uppercase(Locale.ROOT), composer, false, showAsButton, context)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
