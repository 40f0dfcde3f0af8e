package feedback.ui

import androidx.compose.ui.graphics.Color
import app.actions2.ActionViewModel
import app.design.AppDimensions
import app.feedback6.SurveyState
import app.feedback6.SurveyThumb
import app.feedback6.SurveyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.ThemeColors

// What the side sheet screens read under the names they use.

/** The store the rename map screen reads the app state from. */
internal class RenameMapStateHolder(val state: MutableStateFlow<*>)

internal val ActionViewModel.stateHolder: RenameMapStateHolder get() = RenameMapStateHolder(dispatcher.stateFlow)

/** The survey's state as the screen collects it. */
internal val SurveyViewModel.viewState: StateFlow<SurveyState> get() = state

/** A tap on a thumb card: that thumb is chosen. */
internal fun SurveyViewModel.onThumbCardClick(card: Any?) {
    (card as? SurveyThumb)?.let { onThumbSelected(it) }
}

/** The thumbs the survey offers. */
internal val SurveyState.thumbCards: List<SurveyThumb> get() = items

/** The thumb chosen, none while null. */
internal val SurveyState.selectedThumbCard: SurveyThumb? get() = emoji

internal fun ThemeColors.primaryBackground(): Color = background()

internal fun ThemeColors.secondaryBackground(): Color = backgroundSecondary()

/** Space above a screen's title, in dp. */
internal fun AppDimensions.titleTopSpacing(): Float = largeSpacing().value

/** A screen's side margin, in dp. */
internal fun AppDimensions.horizontalSpacing(): Float = mediumSpacing().value

/** Space above a section, in dp. */
internal fun AppDimensions.sectionTopSpacing(): Float = largeSpacing().value

/** A section's side margin, in dp. */
internal fun AppDimensions.sectionHorizontalSpacing(): Float = smallSpacing().value

/** Space above a text field, in dp. */
internal fun AppDimensions.fieldTopSpacing(): Float = mediumSpacing().value
