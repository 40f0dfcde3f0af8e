package app.common

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.setup.ApplianceSetupScreen
import app.setup.ProgressState
import app.setup2.ApplianceState

/*
 * What the sign-in screen reads of the appliance setup it may be part of, and its drawing helpers.
 */

/** The sign-in screen shows the setup's step indicator while it is a step of a setup that requires signing in. */
fun isStepsIndicatorVisible(state: ApplianceState): Boolean = state.flowState.signInRequired

/** The screen the setup is at. */
fun currentStep(state: ApplianceState): ApplianceSetupScreen = state.flowState.state

/** The setup's progress at [step] (its step and number of steps). */
fun progressStateOf(step: ApplianceSetupScreen): ProgressState = step.stepState

/**
 * The text of the first of [bodyTexts] (none: an empty text) with [args] filled in; the appliances
 * are those the text is about.
 */
fun formatMessage(bodyTexts: List<TextKey>?, appliances: List<Appliance>, labels: LabelResolver, args: List<String>): CharSequence =
    bodyTexts?.firstOrNull()?.let { labels.getFormattedString(it, *args.toTypedArray()) } ?: ""

/** Draws the element faded while [disabled]. */
fun Modifier.dimmed(disabled: Boolean): Modifier = if (disabled) this.alpha(0.38f) else this

/** Draws a one-pixel-wide outline of [color] around the element, with corners of [cornerRadius]. */
fun Modifier.outlinedBorder(color: Color, cornerRadius: Dp): Modifier =
    this.border(1.dp, color, RoundedCornerShape(cornerRadius))
