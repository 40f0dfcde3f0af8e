/*
 * Redraws a labelled checkbox when Compose restarts its scope: the block keeps every argument of
 * the first call and, when invoked, calls LabeledCheckbox with them again.
 */
package zu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.*
import localization.Localizer
import recipe.NextRecipe
import recipe.RecipeUiState
import recipe.RecipeViewModel

/** The restart block of a labelled checkbox: draws [LabeledCheckbox] again with the same values. */
class LabeledCheckboxRestart(private val modifier: androidx.compose.ui.Modifier?, private val text: String, private val style: labels.LabelStyle?, private val checked: Boolean, private val enabled: Boolean, private val highlighted: Boolean, private val description: String?, private val onClick: (Boolean) -> Unit, private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 of the captured changed flags is set and the result goes through
        // updateChangedFlags; the defaults mask is passed on as it was captured.
        LabeledCheckbox(modifier, text, style, checked, enabled, highlighted, description, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
