package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.ui4.ButtonDataContainer
import app.internal.MelroZaModel
import command.CommandButton
import kotlin.jvm.functions.Function1
import labels.Labels

/**
 * The command buttons item of the appliance screen's list, in compiled form: the buttons of
 * [buttonData] (while it shows them), in a row; a tap hands the button to [onButtonClick]. All are
 * disabled while [controlsDisabled]. [statusModel] is taken as given.
 */
class ButtonBarContent(
    val buttonData: ButtonDataContainer,
    val controlsDisabled: Boolean,
    val statusModel: MelroZaModel,
    val onButtonClick: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) {
            if (buttonData.isButtonsVisible) {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    buttonData.commandButtons.filterIsInstance<CommandButton>().forEach { button ->
                        Button(
                            onClick = { onButtonClick.invoke(button) },
                            enabled = button.isEnabled && !controlsDisabled,
                            modifier = Modifier.weight(1f),
                        ) { Text(Labels.forKey(button.labelKey)) }
                    }
                }
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
