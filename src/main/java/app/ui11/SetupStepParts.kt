package app.ui11

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance24.RecipeStepViewState
import app.button.ButtonSize
import app.button.ButtonStyle
import app.components.RemoteImage
import app.connectivity2.LabelResolver
import app.viewmodel.SetupViewModel
import components.AppButton
import theme.AppTheme

/** The header of a setup step: the screen's header text (or its text key, resolved by [labels]). */
@Composable
fun SetupStepHeader(labels: LabelResolver, screenState: SetupStepScreenState, viewModel: SetupViewModel) {
    val header = screenState.headerText ?: screenState.headerTextKey?.let { labels.getString(it) }
    if (!header.isNullOrEmpty()) {
        AppText(text = header, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
    }
}

/**
 * The body of a setup step: its image, then its body paragraphs (texts or text keys); in a reset
 * flow the screen's error code follows, for support.
 */
@Composable
fun SetupStepBody(
    screenState: SetupStepScreenState,
    labels: LabelResolver,
    viewModel: SetupViewModel,
    isResetFlow: Boolean,
    appliance: Appliance?,
) {
    Column(Modifier.fillMaxWidth()) {
        val image = screenState.imageUrl
        if (image != null) {
            RemoteImage(url = image, contentDescription = screenState.imageAltTextKeyString, modifier = Modifier.fillMaxWidth())
        }
        val paragraphs = screenState.bodyTexts
            ?: screenState.bodyTextKeys
            ?: listOfNotNull(screenState.bodyTextKey)
        for (paragraph in paragraphs) {
            val text = if (paragraph is TextKey) labels.getString(paragraph) else paragraph?.toString().orEmpty()
            AppText(text = text, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
        val code = screenState.errorCode
        if (isResetFlow && code != null) {
            AppText(text = code, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
    }
}

/**
 * A recipe step's card content: its image, title and text, the ingredients header, the
 * preheating check, the remaining time while a timer runs, and the start button.
 */
@Composable
fun ColumnScope.StepCardContent(
    step: RecipeStepViewState,
    isStartHidden: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    labels: LabelResolver,
    onIngredientClick: (String) -> Unit,
    isStartEmphasized: Boolean,
    isTimerActive: Boolean,
    timerText: String,
    isStartEnabled: Boolean,
    onStartProgramTap: () -> Unit,
    selectedProgress: MutableState<Boolean>,
) {
    if (step.stepImage.isNotEmpty()) RemoteImage(url = step.stepImage, contentDescription = step.title, modifier = Modifier.fillMaxWidth())
    AppText(text = step.title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
    StepDescription(step.description, step.isChecked)
    if (step.stepIngredientIds.isNotEmpty()) {
        IngredientsHeader(labels) { onIngredientClick(step.stepIngredientIds.joinToString(",")) }
    }
    CheckableRow(step.title, step.isChecked, onCheckChanged)
    if (isTimerActive) RemainingTimeDisplay(labels, timerText)
    StartProgramButton(isStartEnabled, selectedProgress.value, isStartEmphasized, labels, onStartProgramTap, isStartHidden)
}

/** The design system's button labelled [text] in [buttonStyle] and [buttonSize]; while [isPulsing] it fades in and out. */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    buttonStyle: ButtonStyle,
    buttonSize: ButtonSize,
    isEnabled: Boolean = true,
    isPulsing: Boolean = false,
    onClick: () -> Unit,
) {
    val alpha = if (isPulsing) {
        rememberInfiniteTransition(label = "pulse").animateFloat(
            initialValue = 1f,
            targetValue = 0.5f,
            animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse),
            label = "pulse",
        ).value
    } else {
        1f
    }
    AppButton(modifier = modifier.alpha(alpha), text = text, style = buttonStyle, size = buttonSize, enabled = isEnabled, onClick = onClick)
}
