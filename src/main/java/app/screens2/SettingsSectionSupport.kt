package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.appliance5.DishProgramAssistantViewModel
import app.appliance5.DishProgramAssistantViewState
import app.connectivity2.LabelResolver
import app.feed.model.WeightGuideData
import app.navigation.TopBarConfig
import app.ui.components2.ButtonData
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import components.AppButton
import topbar.ActionHandler
import topbar.BackHandlerState

/**
 * A panel with the [topBar]'s back (or close) action, an optional [header] style, its [content]
 * and a [footer], padded by [insets].
 */
@Composable
fun Panel(
    topBar: TopBarConfig,
    header: Any? = null,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    footer: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        backHandlerState = if (topBar.showClose) null else BackHandlerState(topBar.onBack),
        actionHandler = if (topBar.showClose) ActionHandler(topBar.onBack) else null,
        insets = insets,
        footer = footer,
        content = content,
    )
}

/** A row of buttons laid out side by side, aligned by [verticalAlignment]. */
@Composable
fun HorizontalButtonLayout(
    modifier: Modifier,
    verticalAlignment: Alignment.Vertical,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = verticalAlignment,
        content = content,
    )
}

/** The button that [data] describes: its text (upper-cased where asked), style, progress and action. */
@Composable
fun ActionButton(data: ButtonData) {
    AppButton(
        text = if (data.uppercase) data.text.uppercase() else data.text,
        style = data.buttonStyle,
        isLoading = data.progress,
        onClick = data.action,
    )
}

/** The dish program assistant's footer: the button that applies the suggested settings. */
@Composable
fun DishProgramAssistantFooter(languageService: LabelResolver, viewModel: DishProgramAssistantViewModel) {
    val state = viewModel.uiState.collectAsState().value as? DishProgramAssistantViewState
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = languageService.getString(Keys.keyOf("Button_Apply")),
        enabled = state?.suggestedSettings != null,
        isLoading = state?.applyingSuggestedSettings == true,
        onClick = { viewModel.applySuggestedSettings() },
    )
}

/** The dish program assistant's body: the current step's title, or the suggested settings' header. */
@Composable
fun DishProgramAssistantContent(viewModel: DishProgramAssistantViewModel, languageService: LabelResolver) {
    val state = viewModel.uiState.collectAsState().value as? DishProgramAssistantViewState ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val settings = state.suggestedSettings
        if (settings != null) {
            Text(text = settings.header, style = MaterialTheme.typography.titleMedium)
        } else {
            Text(text = state.currentStep.toString(), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The weight guide: its header and each guideline's title and text. */
@Composable
fun WeightGuideContent(data: WeightGuideData, languageService: LabelResolver) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (data.headerText.isNotEmpty()) {
            Text(text = data.headerText, style = MaterialTheme.typography.bodyLarge)
        }
        data.listOfGuidelines.forEach { guideline ->
            Text(text = guideline.title, style = MaterialTheme.typography.titleSmall)
            Text(text = guideline.content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
