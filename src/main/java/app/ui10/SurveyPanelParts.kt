package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.feedback6.SurveyState
import app.feedback6.SurveyThumb
import app.feedback6.SurveyViewModel
import app.feedback6.UserFeedbackCheckboxData
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import feedback.ThumbFeedback
import kotlinx.coroutines.flow.MutableStateFlow
import labels.Labels

// The parts of AppScreens' program assistant survey and floor material screens.

/** A panel's title by its text key [key]. */
object PanelTitle {
    fun create(key: String): String = ResourceStrings.getString2(TextKey(key))
}

/** The app store's state flow, under the name the floor material screen reads it by. */
val FlowViewModel.mutableState: MutableStateFlow<State>
    get() = stateFlow

/** The thumbs the survey offers. */
val SurveyState.options: List<SurveyThumb>
    get() = items

/** The thumb chosen, null until one is. */
val SurveyState.selectedFeedback: SurveyThumb?
    get() = emoji

/** The reasons to tick. */
val SurveyState.reasons: List<UserFeedbackCheckboxData>
    get() = choices

/** The kind of this thumb (up or down). */
val SurveyThumb.thumb: ThumbFeedback
    get() = type

/** Chooses the thumb [thumb]. */
fun SurveyViewModel.onFeedbackSelected(thumb: SurveyThumb) = onThumbSelected(thumb)

/**
 * Ticks every reason, or unticks them all when all are ticked already; [selected] then tells
 * whether all are ticked.
 */
fun SurveyViewModel.selectAll(selected: MutableState<Boolean>) {
    val choices = state.value.choices
    val tickAll = !choices.all { it.isChecked }
    choices.filter { it.isChecked != tickAll }.forEach { onSelect(it.option.name, null) }
    selected.value = tickAll && choices.isNotEmpty()
}

/** Sets the "why" flags of the feedback field: [textDown] to [shown]; hiding it unticks [selectAll]'s flag. */
fun ShowWhyToggle(textDown: MutableState<Boolean>, selectAll: MutableState<Boolean>, shown: Boolean) {
    textDown.value = shown
    if (!shown) selectAll.value = false
}

/** The survey's thumbs side by side, [selected] marked; a tap on one goes to [onSelect]. */
@Composable
fun UserFeedbackThumbCardData(
    modifier: Modifier,
    options: List<SurveyThumb>,
    selected: SurveyThumb?,
    onSelect: (SurveyThumb) -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        options.forEach { option ->
            val isSelected = option.type == selected?.type
            Card(
                modifier = Modifier.weight(1f).clickable { onSelect(option) },
                colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors(),
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(option.emoji, style = MaterialTheme.typography.headlineMedium)
                    Text(option.text, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** The reasons of the survey with their ticks, and the row that ticks them all ([onClick]). */
@Composable
fun SelectAllRow(onClick: () -> Unit, modifier: Modifier, reasons: List<UserFeedbackCheckboxData>) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = reasons.isNotEmpty() && reasons.all { it.isChecked }, onCheckedChange = { onClick() })
        }
        reasons.forEach { reason ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = reason.isChecked, onCheckedChange = null)
                Text(reason.translation, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * The free-text field of the survey labelled [label], holding [value]; edits go to [onChange], its
 * clear button calls [onClear] with false. [selected]: every reason is ticked, the field is then
 * shown as chosen.
 */
@Composable
fun FeedbackField(
    modifier: Modifier,
    label: TextKey,
    onChange: (String) -> Unit,
    onClear: (Boolean) -> Unit,
    value: String,
    selected: Boolean,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(Labels.text(label)) },
        isError = false,
        textStyle = if (selected) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodyMedium,
        trailingIcon = {
            if (value.isNotEmpty()) {
                IconButton(onClick = {
                    onChange("")
                    onClear(false)
                }) {
                    Icon(Icons.Filled.Clear, contentDescription = null)
                }
            }
        },
    )
}

/** The survey's submit button (label "Submit_Button"): sends the answers; off while they are being sent. */
@Composable
fun SubmitButtonComposable(state: SurveyState, labels: LabelResolver, vm: SurveyViewModel) {
    Button(
        onClick = { vm.onSubmitClick() },
        enabled = !state.isSending,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(labels.getString("Submit_Button"))
    }
}

/** The bottom bar of the floor material screen: the floor material chosen so far ([floorMaterial]). */
@Composable
fun FloorMaterialCaption(labels: LabelResolver, floorMaterial: MutableState<String>) {
    Text(
        text = floorMaterial.value,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
