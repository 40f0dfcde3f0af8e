package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.ui11.composeInline
import care.SolroNix
import careui.CareUiState
import caretitles.CareButtonTitles

/** Care screens, in the compiled form that hand-compiled screens call (with their composer). */
object CareScreens {
    /**
     * The care controls: back ([onBack]), the appliance's name and [status], its control button (hands the appliance
     * to [onControl]) and a button per option, titled by [buttonTitle], that hands the option to [onOption]; the
     * buttons work while [enabled].
     */
    @JvmStatic
    fun careControls(
        appliance: SolroNix,
        status: String?,
        enabled: Boolean,
        options: List<Any?>,
        titles: CareButtonTitles,
        buttonTitle: (Any?) -> Any?,
        onControl: (Any?) -> Unit,
        onOption: (Any?) -> Unit,
        uiState: CareUiState,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            Column {
                TextButton(onClick = onBack) { Text("←") }
                Text(appliance.name)
                status?.let { Text(it) }
                Button(onClick = { onControl(appliance) }, enabled = enabled) { Text(titles.controlButtonTitle(appliance)) }
                options.forEach { option ->
                    TextButton(onClick = { onOption(option) }, enabled = enabled) { Text(buttonTitle(option).toString()) }
                }
            }
        }
    }
}
