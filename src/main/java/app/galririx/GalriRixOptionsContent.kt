/*
 * Draws a labelled radio-button list as a function object that Compose calls with a column scope,
 * a composer and change flags. invoke runs its content through composeInline. Each entry of
 * options becomes one row, marked when it matches mode, and a tap passes that option and its index
 * to onSelect.
 */
package app.galririx

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.aircare.GalriRixMode
import app.ui11.composeInline
import localization.Localizer
import theme.AppTheme

/**
 * The swing options card ([kind] 15): its [label] and each of [options], the current [mode]'s
 * marked; a tap on one hands it and its position to [onSelect].
 */
class GalriRixOptionsContent(
    private val options: List<*>,
    private val mode: GalriRixMode,
    private val localizer: Localizer,
    private val onSelect: (Any?, Any?) -> Any,
    private val label: String,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Text(label, color = AppTheme.colors.textPrimary)
            // An option is marked when it equals mode or is an enum whose name matches mode's
            // name, so an enum of another type with the same name also shows as selected.
            options.forEachIndexed { index, option ->
                val selected = option == mode || (option as? Enum<*>)?.name == mode.name
                // The row and its radio button both call onSelect with the same arguments, so
                // either tap has the same effect, and onSelect's result is discarded.
                Row(Modifier.clickable { onSelect(option, index) }.padding(vertical = 4.dp)) {
                    RadioButton(selected = selected, onClick = { onSelect(option, index) })
                    // The row's text is the option's toString.
                    Text(option.toString(), color = AppTheme.colors.textPrimary)
                }
            }
        }
    }
}
