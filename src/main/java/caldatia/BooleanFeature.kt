package caldatia

import androidx.compose.runtime.Composable
import app.ui11.LabeledLinkRow

/** The settings row of an on/off feature that opens its setting (app.settings.binding.ScreenContent kind 1). */
object BooleanFeature {
    @JvmStatic
    @Composable
    fun BooleanFeatureRow(label: String, onClick: () -> Unit) = LabeledLinkRow(label, onClick)
}
