package app.ui10

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.fields.TextFieldTone
import app.input.InputFilterType
import app.settings.pelrovo.ScreenInfo
import theme.AppTheme

/** The name the screen view is reported under: the screen info's name. */
internal val ScreenInfo.screenName: String
    get() = name

/** The bounds of a laid-out element: its [origin] and size. */
data class RectBounds(val origin: Offset, val width: Float, val height: Float)

/**
 * A labelled text field showing [text]; what is typed goes through [inputFilter] before it
 * reaches [onValueChange]. [tone] says what it is drawn on.
 */
@Composable
internal fun LabelTextField(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    tone: TextFieldTone = TextFieldTone.OnBackground,
    inputFilter: InputFilterType = InputFilterType.NONE,
    onValueChange: (String) -> Unit,
) {
    val container = if (tone == TextFieldTone.OnSurface) AppTheme.colors.surface else AppTheme.colors.background
    OutlinedTextField(
        modifier = modifier,
        value = text,
        onValueChange = { value -> onValueChange(inputFilter.apply(value)) },
        label = { Text(label) },
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = container, unfocusedContainerColor = container),
    )
}

/**
 * The tank label screen opened for [kind]: the label being edited starts as the tank's current
 * label (empty before the dispenser's settings have loaded).
 */
internal fun app.pelrovo.ui2.PelrovoViewModel.onEditLabelStarted(kind: app.pelrovo.ui2.NameChangeKind) {
    val state = uiState.value
    val label = state.tankType?.let { state.pelrovoConfiguration?.getTank(it)?.tankLabel }.orEmpty()
    updateState { it.copy(editLabelState = app.pelrovo.EditLabelState(label)) }
}
