package fields

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui10.ScreenContent2
import appliance.ApplianceFeature

/** Composes a titled text field again with the arguments it was given ([kind] 1). */
class TitledFieldRestart(
    val modifier: Modifier,
    val feature: ApplianceFeature,
    val title: String,
    val description: String,
    val onValueChange: (Any?) -> Unit,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenContent2.TitledTextField(modifier, feature, title, description, onValueChange, composer, changed or 1)
    }
}
