package Zb

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.elneto.RinseAidLevelContainer
import app.ui10.RinseAidLevelEntry
import app.ui10.selectedLevel
import app.ui11.composeInline

/**
 * Composable content merged by the original build, told apart by [kind].
 * Kind 24: the rinse-aid settings' bottom bar, a save button that sends the level chosen in
 * [selection] (when it differs from the appliance's [choice]) through [viewModel]. [careState]
 * is the screen's care state (not read).
 */
class ScreenContentLambda(
    private val labels: LabelResolver,
    private val choice: RinseAidLevelContainer,
    private val careState: Any?,
    private val viewModel: CareViewModel,
    private val selection: MutableState<Any?>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 24) return
        composeInline(composer, changed) {
            val level = selectedLevel(selection.value, choice)
            Button(
                onClick = { viewModel.executeCommand(RinseAidLevelEntry(choice.option, level)) },
                enabled = choice.isEnabled && level != choice.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(labels.getLabel("Save_Button")) }
        }
    }
}
