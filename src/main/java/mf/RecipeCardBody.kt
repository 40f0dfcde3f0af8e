/*
 * Composes the body of one recipe card inside a Column, chosen by kind: the ingredient table, the
 * attribute list, or, for kind 0 and any other value, the equipment list.
 */
package mf

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.AttributeList
import app.ui11.IngredientTable
import app.ui11.composeInline
import recipe.RecipeUiState

/** The bodies of the recipe's cards, by [kind]: 0 the equipment, 1 the ingredient table, 2 the attributes. */
class RecipeCardBody(private val state: RecipeUiState, private val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips when the changed flags mark nothing as changed and the composer allows skipping,
        // so the card keeps its last content.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1 -> IngredientTable(state, composer, 0)
            2 -> AttributeList(state, composer, 0)
            else -> composeInline(composer, 0) {
                // Each equipment string becomes one Text with 4 dp vertical padding, and an empty
                // list composes nothing.
                state.equipment.forEach { item -> Text(item, modifier = Modifier.padding(vertical = 4.dp)) }
            }
        }
    }
}
