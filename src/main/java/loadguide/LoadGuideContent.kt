package loadguide

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import commands.ApplianceCommand
import labels.Labels

/**
 * The content of a load guide card of the care screen (the [index]-th guide, [guide]), in
 * compiled form: the load guide's title and description (the texts that the dishwasher's view
 * mapper gives its load guide section). [kind] 2 is the card body that the care screen's list
 * builds; the guide carries no further text or destination.
 */
class LoadGuideContent(
    val guide: ApplianceCommand,
    val navController: NavController,
    val index: Int,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        compose(composer, changed) {
            Text(Labels.forKey("LoadGuide_Title"), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            Text(Labels.forKey("LoadGuide_Desc"), Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
