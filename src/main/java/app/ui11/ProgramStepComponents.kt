/*
 * Provides the composable pieces a program or setup step screen is built from: headings, step text
 * that either collapses to a dimmed preview or expands into a one-column list exposed to
 * accessibility as a collection, image variants, a start button and a remaining-time block.
 * StepScreenContent drives the setup flow: it reads the view model's current UI state during
 * composition, preloads the state's image URLs in invisible slots, and routes close requests
 * either straight to the view model or through a locally remembered exit-dialog flag. StepContent
 * prepares a recipe card, taking its label resolver from the Koin global context and keeping a
 * progress value keyed on the step's own progress. Only AnimatedLabel, StepScreenContent,
 * StepContent and IngredientsPanel hold state; the other pieces render purely from their
 * parameters.
 */
@file:JvmName("ProgramStepComponents")
package app.ui11

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.cards.StepCard
import app.screens2.AlertDialog
import app.components.FlowGrid
import app.components.SetupScaffold
import app.screens2.VerticalSpacer
import app.controls.AppCheckbox
import app.imaging.ImagePlaceholder
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.appliance24.RecipeStepViewState
import app.ui11.SetupStepScreenState as ApplianceState
import app.setup.SetupStep
import theme.AppTheme
import app.viewmodel.SetupViewModel
import app.ui.components.AppIcon
import app.widgets.PreloadImage
import app.components.RemoteImage
import org.koin.core.context.GlobalContext

/*
 * Composable building blocks for a program step screen: texts, check lists,
 * step images, the start button and the remaining-time display.
 */

/** Centered status icon below a spacer. */
@Composable
fun ColumnScope.StepHeaderImage() {
    // Modifier.align with a horizontal alignment is available only through the ColumnScope
    // receiver, so this function must be called inside a Column.
    VerticalSpacer(AppTheme.dimensions.sectionSpacing)
    AppIcon(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        size = AppTheme.dimensions.iconSize,
        painter = painterResource(2131165766),
        tint = AppTheme.colors.iconPrimary
    )
}

/** Step text: a dimmed two-line preview when collapsed, otherwise one row per line. */
@Composable
fun StepDescription(
    text: String,
    isCollapsed: Boolean
) {
    // Splitting on "\n" gives one row per line, so "Flour\nSugar" becomes two rows; an empty text
    // yields a single empty row and a trailing newline adds an empty last row. The result is used
    // only in the expanded branch.
    val lines = text.split("\n")
    if (isCollapsed) {
        // The preview gets cleared semantics, so screen readers skip it and read nothing until the
        // text is expanded into the list.
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0.4f)
                .clearAndSetSemantics { },
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            maxLines = 2,
            lineHeightScale = 1.5f
        )
    } else {
        IngredientCheckList(lines)
    }
}

/**
 * Announces the lines as a one-column collection whose rowCount is the list size, and tags each
 * row with its position, so three lines report rowCount 3 and rowIndex 0, 1 and 2.
 */
@Composable
fun IngredientCheckList(items: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { collectionInfo = CollectionInfo(rowCount = items.size, columnCount = 1) }
    ) {
        for ((index, item) in items.withIndex()) {
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // withIndex gives zero-based indices, which matches the rowCount set on
                        // the parent Column.
                        collectionItemInfo = CollectionItemInfo(
                            rowIndex = index,
                            rowSpan = 1,
                            columnIndex = 0,
                            columnSpan = 1
                        )
                    }
                    .padding(bottom = AppTheme.dimensions.lineSpacing),
                text = item,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/** Image that fades out while hidden and back in when shown. */
@Composable
fun AnimatedLabel(
    imageUrl: String,
    modifier: Modifier,
    contentDescription: String,
    isHidden: Boolean
) {
    // Keyed on the URL, so a new image gets a fresh Animatable that starts directly at the current
    // target instead of fading from the previous image's alpha.
    val animatedAlpha = remember(imageUrl) { Animatable(if (isHidden) 0f else 1f) }
    // Restarts whenever the URL or isHidden changes, cancelling a running animation and animating
    // from the current alpha toward 0 or 1.
    LaunchedEffect(imageUrl, isHidden) {
        animatedAlpha.animateTo(if (isHidden) 0f else 1f)
    }
    // The alpha value is read during composition, so each animation frame recomposes this image.
    RemoteImage(
        url = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier.alpha(animatedAlpha.value)
    )
}

/** Check-list item for an ingredient. */
@Composable
fun CheckableRow(
    text: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimensions.itemSpacing)
    ) {
        // The weight takes all width the checkbox leaves, which keeps the checkbox at the row's
        // end; checked rows are dimmed to 0.4 alpha.
        AppText(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(end = AppTheme.dimensions.compactSpacing)
                .alpha(if (isChecked) 0.4f else 1f),
            text = text,
            style = AppTheme.typography.label,
            color = AppTheme.colors.textPrimary
        )
        // The row keeps no checked state itself, so a change shows only after the caller passes
        // the new isChecked back in.
        AppCheckbox(
            checked = isChecked,
            onCheckedChange = { onCheckedChange(it) }
        )
    }
}

/** Rounded step image: fixed height when compact, full width otherwise. */
@Composable
fun TimerText(imageUrl: String, isCompact: Boolean) {
    // Compact mode gives a fixed 200 dp height with start padding and no spacer; otherwise the
    // image fills the width, is at least 200 dp tall, and gets a section spacer above it. Both
    // variants are clipped to the same medium rounded shape.
    val shape = RoundedCornerShape(AppTheme.shapes.medium)
    if (!isCompact) {
        VerticalSpacer(AppTheme.dimensions.sectionSpacing)
    }
    if (isCompact) {
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = AppTheme.dimensions.imageStartPadding)
                .height(200.dp)
                .clip(shape),
            placeholder = ImagePlaceholder(0.8f)
        )
    } else {
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
                .clip(shape),
            contentScale = ContentScale.FillWidth,
            placeholder = ImagePlaceholder(0.5f)
        )
    }
}

/** Clickable "Ingredients" header shown above the list. */
@Composable
fun IngredientsHeader(
    labels: LabelResolver,
    onClick: () -> Unit
) {
    // The click handler sits on the whole Row, so both the label and the icon trigger onClick.
    VerticalSpacer(AppTheme.dimensions.headerSpacing)
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = labels.translate("Ingredients_Title"),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        AppIcon(
            size = AppTheme.dimensions.smallIconSize,
            painter = painterResource(2131165660),
            tint = AppTheme.colors.iconSecondary
        )
    }
}

/** Preloads the given images through zero-size image slots. */
@Composable
fun IngredientTextList(items: List<String>?) {
    // Each URL gets a zero-size slot, so nothing is visible on screen; a null list composes an
    // empty Box.
    Box {
        if (items != null) {
            for (item in items) {
                PreloadImage(0, Modifier.size(0.dp), url = item)
            }
        }
    }
}

/**
 * Setup step screen: preloads the step images, shows the scaffold and,
 * when enabled, the exit dialog.
 */
@Composable
fun StepScreenContent(
    screenState: ApplianceState,
    viewModel: SetupViewModel
) {
    // A new LabelResolver is constructed on each composition here, whereas StepContent looks one
    // up from Koin.
    val labels = LabelResolver()
    // The view model state's value is read during composition, so this composable recomposes when
    // that state changes.
    val appliance = viewModel.uiState.value.appliance
    // Remembered without keys, so the dialog flag persists across recompositions until one of the
    // dialog callbacks resets it.
    val showExitDialog = remember { mutableStateOf(false) }

    // Reset steps count as a reset flow, as does switching the appliance on while any issue is set
    val isResetFlow = listOf(
        SetupStep.TURN_ON_APPLIANCE_AP,
        SetupStep.RESET_APPLIANCE,
        SetupStep.RESET_APPLIANCE_AND_START_AGAIN
    ).contains(screenState.step) ||
        screenState.step == SetupStep.TURN_ON_APPLIANCE &&
        (screenState.connectionError != null ||
            screenState.registrationError != null ||
            screenState.timeoutError != null)

    IngredientTextList(screenState.imageUrls)
    // isResetFlow is passed on to the body; because && binds tighter than ||, TURN_ON_APPLIANCE
    // with only a timeoutError counts as a reset flow, while TURN_ON_APPLIANCE with no errors does
    // not.
    SetupScaffold(
        isLoading = screenState.isLoading,
        showBackButton = false,
        isCloseVisible = screenState.isCloseButtonVisible,
        onClose = {
            if (screenState.isExitDialogEnabled) {
                // Only sets the flag; the exit itself waits for the dialog's confirm callback.
                showExitDialog.value = true
            } else {
                // With the dialog disabled, closing goes straight to the view model without
                // confirmation.
                viewModel.onClose()
            }
        },
        hasError = screenState.error != null,
        header = { SetupStepHeader(labels, screenState, viewModel) },
        progress = screenState.progress,
        content = { SetupStepBody(screenState, labels, viewModel, isResetFlow, appliance) }
    )

    // The dialog is composed only while enabled, which matches onClose, since the flag becomes
    // true only in that same case.
    if (screenState.isExitDialogEnabled) {
        val promptVisible = showExitDialog.value
        // Dismiss, outside tap and confirm all reset the flag; confirm resets it before calling
        // onExitConfirmed, so the dialog closes even if the screen stays.
        AlertDialog(
            visible = promptVisible,
            title = ResourceStrings.resolve(screenState.exitDialogTitle),
            text = ResourceStrings.resolve(screenState.exitDialogMessage),
            dismissText = ResourceStrings.resolve(screenState.exitDialogDismissText),
            onDismiss = { showExitDialog.value = false },
            confirmText = ResourceStrings.resolve(screenState.exitDialogConfirmText),
            onConfirm = {
                showExitDialog.value = false
                viewModel.onExitConfirmed()
            },
            onDismissRequest = { showExitDialog.value = false }
        )
    }
}

/** Recipe step card; the label resolver comes from Koin. */
@Composable
fun StepContent(
    step: RecipeStepViewState,
    isTimerActive: Boolean,
    timerText: String,
    isStartEnabled: Boolean,
    onIngredientClick: (String) -> Unit,
    onCheckChanged: (Boolean) -> Unit,
    onStartProgramTap: () -> Unit,
    isStartEmphasized: Boolean,
    isStartHidden: Boolean
) {
    // GlobalContext.get() throws an IllegalStateException if Koin has not been started, so this
    // composable requires a running Koin context.
    val labels = GlobalContext.get().get<LabelResolver>()

    // Keyed on step.progress, so the state follows a new step's progress while this composable
    // stays in composition.
    val selectedProgress = remember(step.progress) { mutableStateOf(step.progress) }

    // Arguments are passed by position, so reordering them here or in StepCardContent's parameters
    // would silently swap same-typed values such as the Boolean flags.
    StepCard {
        StepCardContent(
            step,
            isStartHidden,
            onCheckChanged,
            labels,
            onIngredientClick,
            isStartEmphasized,
            isTimerActive,
            timerText,
            isStartEnabled,
            onStartProgramTap,
            selectedProgress
        )
    }
}

/** Panel that fades in and out and shows one of the given items at a time. */
@Composable
fun IngredientsPanel(items: ArrayList<String>) {
    // Starts visible, so a non-empty list shows immediately; the effect below hides the panel when
    // the list is empty.
    val visible = remember { mutableStateOf(true) }
    val currentIndex = remember { mutableIntStateOf(0) }
    // The lifecycle owner is used as an effect key below, so a new owner restarts the reset.
    val lifecycle = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner and the items, so the index resets and visibility is recomputed
    // when either changes.
    LaunchedEffect(lifecycle, items) {
        // Start again from the first item whenever the lifecycle owner changes
        currentIndex.intValue = 0
        // An empty list makes visible false, and the panel fades out over 140 ms showing ""
        // because getOrNull(0) returns null.
        visible.value = items.isNotEmpty()
    }

    // The content stays composed during the 140 ms exit fade, so the last text remains visible
    // while it fades.
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(tween(140)),
        exit = fadeOut(tween(140))
    ) {
        AppText(
            text = items.getOrNull(currentIndex.intValue).orEmpty(),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
    }
}

/** Flow layout of the step's instructions; the vertical spacing is tighter in compact mode. */
@Composable
fun StepInstructions(
    compactInstructions: Boolean,
    instructions: List<String>,
    labels: LabelResolver
) {
    // Only the vertical spacing depends on compact mode; the horizontal item spacing stays the
    // same.
    FlowGrid(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.topPadding),
        horizontalAlignment = Alignment.Start,
        horizontalSpacing = AppTheme.dimensions.itemSpacing,
        verticalSpacing = if (compactInstructions) {
            AppTheme.dimensions.compactSpacing
        } else {
            AppTheme.dimensions.regularSpacing
        }
    ) {
        InstructionItems(instructions, compactInstructions, labels)
    }
}

/** START PROGRAM button for step screen; nothing is shown while hidden. */
@Composable
fun ColumnScope.StartProgramButton(
    isEnabled: Boolean,
    isPulsing: Boolean,
    isEmphasized: Boolean,
    labels: LabelResolver,
    onStart: () -> Unit,
    isHidden: Boolean
) {
    // Returning early composes nothing, so a hidden button also takes no space and adds no
    // padding.
    if (isHidden) return

    // Emphasis only switches the style between EMPHASIS and SUBTLE; the size is always SMALL, and
    // enabled and pulsing are passed through unchanged.
    Button(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.topPadding)
            .align(Alignment.CenterHorizontally),
        text = labels.translate("StartProgram_Button"),
        buttonStyle = if (isEmphasized) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE,
        buttonSize = ButtonSize.SMALL,
        isEnabled = isEnabled,
        isPulsing = isPulsing,
        onClick = { onStart() }
    )
}

/** Remaining-time display for the step card. */
@Composable
fun RemainingTimeDisplay(
    labels: LabelResolver,
    timeText: String
) {
    // The caption header sits above the larger time text, both centered and separated by line
    // spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.lineSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = labels.translate("TimeLeft_Header"),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
        AppText(
            text = timeText,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * The program step's sample screen in the compiled form (app.feedback3.ComposeRouter kind 2): no
 * file gives its content, so it is the plainest destination under its own name.
 */
fun ProgramStepContent(changed: Int, composer: androidx.compose.runtime.Composer) {
    // Not annotated @Composable, so it takes the Composer and changed flags as plain parameters
    // and passes both to composeInto, with a lambda that builds a PlainDestination named after
    // this function and a null second argument.
    app.navigation9.composeInto(composer, changed) { app.navigation9.PlainDestination("ProgramStepContent", null) }
}
