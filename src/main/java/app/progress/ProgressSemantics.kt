/*
 * Supplies a semantics block that sets the content description to the label, a period, and a
 * localized status built from the progress value.
 */
package app.progress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.api.TextKey
import language.LanguageService

class ProgressSemantics(private val accessibilityLabel: String, private val currentLangData: LanguageService, private val progressValue: Float) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Reports the remaining share as a truncated percentage: progressValue 0.25 gives 75, and
        // 0.333 gives 66.
        val stateText = currentLangData.getFormattedString(TextKey("AltText_ProgressBar"), arrayOf(((1f - progressValue) * 100).toInt().toString()))
        semanticsPropertyReceiver.contentDescription = "$accessibilityLabel. $stateText"
    }
}
