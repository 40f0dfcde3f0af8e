/*
 * Builds the oven program selection screens in Compose. Screen gets the view model and handles its
 * one-shot events on every composition through processViewModelActions. It then lays out
 * ProgramList inside AppScaffold, puts ConflictDialog in the dialog slot, and forwards taps to the
 * view model's onProgramSelected. ProgramList either splits the state's programs by category into
 * ProgramGroup cards or shows them as one untitled group. OvenProgramsScreen, OvenProgramsContent,
 * ProgramPicker and ProgramRows work on a different view model and state type and draw
 * PresentedProgram lists as rows with radio buttons.
 */
@file:JvmName("OvenProgramsUi")
package app.actions6

import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import cards.CardStyle
import cards.CardVariant
import cards.GroupCard
import catalog.ProgramItem
import components.ConfirmationDialog
import app.screens2.SectionTitle
import app.screens2.VerticalSpacer
import app.snackbar.rememberSnackbarController
import header.HeaderButton
import icons.IconResource
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.api.TextKey as LocalizedText
import localization.localizedText
import app.snackbar.SnackbarType
import org.koin.compose.koinInject
import appliance.oven.CavityUnknownKind
import richtext.IconTextSegment
import scaffold.AppScaffold
import scaffold.ContentPadding
import selection.ProgramSelection
import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost as SnackbarHost
import textviews.RichText
import theme.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import app.api.TextKey
import app.hood.PresentedProgram
import app.actions6.OvenProgramsViewModel2 as OvenProgramsViewModel
import app.actions6.OvenProgramsViewState2 as OvenProgramsViewState

/**
 * A fixed list of four program items, each with an empty option list; the last one takes
 * ProgramItem's default for showOnFirstPage instead of setting it.
 */
val programs =
        listOf(
                ProgramItem(
                        ProgramSelection(program = CavityUnknownKind.BOTTOM, options = emptyList()),
                        showOnFirstPage = true
                ),
                ProgramItem(
                        ProgramSelection(program = CavityUnknownKind.CONVENTIONAL_COOKING, options = emptyList()),
                        showOnFirstPage = false
                ),
                ProgramItem(
                        ProgramSelection(program = CavityUnknownKind.DOUGH_PROVING, options = emptyList()),
                        showOnFirstPage = true
                ),
                ProgramItem(ProgramSelection(program = CavityUnknownKind.BAKE, options = emptyList()))
        )

@Composable
fun Screen(navController: NavController) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recompositions
    // and configuration changes reuse the same view model and its event holders.
    val viewModel = viewModel<OvenProgramsViewModel>()
    // The state is read once per composition and handed to both the list and the dialog, so both
    // draw from the same snapshot.
    val state = viewModel.getState()
    val labelResolver = koinInject<LabelResolver>()
    // This controller is given both to the scaffold's snackbar host and to the event handler, so
    // any snackbar raised by an event appears in this screen's host.
    val analytics = rememberSnackbarController()

    // This call sits directly in the composable body, not in an effect, so it runs on every
    // recomposition; each handler resets its flag so an event acts only once.
    processViewModelActions(
            viewModel = viewModel,
            navController = navController,
            labelResolver = labelResolver,
            analytics = analytics
    )

    // Header bar
    val header = labelResolver.text("Function_Header")
    // Back button
    val backButton = HeaderButton(navController::popBackStack)

    // Screen content
    val horizontalPadding = AppTheme.spacing.screenPadding
    // The same spacing token sets the vertical content padding and the gap between list items,
    // which keeps the outer margin equal to the inner spacing.
    val verticalPadding = AppTheme.spacing.itemSpacing
    val paddings =
            ContentPadding(
                    PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            )

    // The dialog is always composed; ConflictDialog decides from the state whether it is visible.
    AppScaffold(
            header = header,
            headerButton = backButton,
            snackbarHost = { SnackbarHost(analytics) },
            paddings = paddings,
            dialog = { ConflictDialog(viewModel, state, labelResolver) },
    ) {
        // Taps are forwarded unchanged to the view model; this screen keeps no selection of its
        // own, and the highlighted item always comes from state.selectedProgram.
        ProgramList(
                state,
                labelResolver,
                { program -> viewModel.onProgramSelected(program) },
        )
    }
}

// Consumes the one-shot events that the view model has raised.
private fun processViewModelActions(
        viewModel: OvenProgramsViewModel,
        navController: NavController,
        labelResolver: LabelResolver,
        analytics: SnackbarController
) {
    println("OvenProgramsView. processViewModelActions " + viewModel.snackbarEvent.value)
    // The snackbar shows the event's own message; copy(show = false) keeps the message but clears
    // the flag, so the next recomposition does not show it again.
    if (viewModel.snackbarEvent.value.show) {
        analytics.show(SnackbarType.INFO, viewModel.snackbarEvent.value.message)
        viewModel.snackbarEvent.value = viewModel.snackbarEvent.value.copy(show = false)
    }
    // The flag is cleared right after navigateUp; if it stayed set, each later recomposition would
    // pop one more destination.
    if (viewModel.closeEvent.value.shouldClose) {
        navController.navigateUp()
        viewModel.closeEvent.value = viewModel.closeEvent.value.copy(shouldClose = false)
    }
    // A failed save always shows the fixed "snackbar_save_failed" label as a warning, whatever
    // else the event holds.
    if (viewModel.saveFailedEvent.value.show) {
        analytics.show(SnackbarType.WARNING, labelResolver.text("snackbar_save_failed"))
        viewModel.saveFailedEvent.value = viewModel.saveFailedEvent.value.copy(show = false)
    }
}

@Composable
fun ProgramList(state: OvenProgramsViewState, labelResolver: LabelResolver, onSelectProgram: (ProgramItem) -> Unit) {
    val groupByCategory = state.groupByCategory
    // The alignment depends on the same flag as the layout: grouped content is centred in the box,
    // while the flat list starts at the top.
    Box(contentAlignment = if (groupByCategory) Alignment.Center else Alignment.TopCenter) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)) {
            if (groupByCategory) {
                // For each category, the group holds only the programs whose category equals it. A
                // program whose category is not in state.categories is not shown. For example,
                // with categories [A, B] and both programs in A, only A's card appears, because
                // ProgramGroup returns early for B's empty list.
                state.categories.forEach { programCategory ->
                    val groupPrograms = state.programs.filter { program ->
                        program.selection.program.category == programCategory
                    }

                    ProgramGroup(
                        group = programCategory.title,
                        programs = groupPrograms,
                        clickedProgram = state.selectedProgram,
                        labelResolver = labelResolver,
                        label = resolveText(programCategory.hint),
                        onSelectProgram = onSelectProgram
                    )
                }
            } else {
                // In flat mode there is one group with no title, and the screen-wide state.hint is
                // its footer.
                ProgramGroup(
                    group = null,
                    programs = state.programs,
                    clickedProgram = state.selectedProgram,
                    labelResolver = labelResolver,
                    showTitle = false,
                    label = state.hint,
                    onSelectProgram = onSelectProgram
                )
            }
        }
    }
}

@Composable
fun ConflictDialog(viewModel: OvenProgramsViewModel, state: OvenProgramsViewState, labelResolver: LabelResolver) {
    // The title puts the selected program's title into the conflict header text. Cancel and a tap
    // outside both hide the dialog, and only Select calls confirmProgramChange.
    ConfirmationDialog(
        visible = state.showProgramChangeConfirmationDialog,
        title = labelResolver.format(
            localizedText("Dialog_CalleTecConflict_Header"),
            resolveText(state.selectedProgram.selection.program.title)
        ),
        message = resolveText(localizedText("Dialog_CalleTecConflict_Body")),
        dismissText = resolveText(localizedText("Cancel_Button")),
        onDismiss = { viewModel.hideConfirmationDialog() },
        confirmText = resolveText(localizedText("Select_Button")),
        onConfirm = { viewModel.confirmProgramChange() },
        onDismissRequest = { viewModel.hideConfirmationDialog() }
    )
}

@Composable
fun ProgramGroup(
        group: LocalizedText?,
        programs: List<ProgramItem>,
        clickedProgram: ProgramItem,
        labelResolver: LabelResolver,
        showTitle: Boolean = true,
        label: String?,
        onSelectProgram: (ProgramItem) -> Unit
) {
    // An empty group draws nothing at all: no title, no card and no footer.
    if (programs.isEmpty()) return

    Column {
        if (showTitle) {
            SectionTitle(
                    modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                    text = group?.let(::resolveText) ?: "Unknown group"
            )
        }

        GroupCard(style = CardStyle(CardVariant.Default)) {
            ProgramGroupContent(programs, clickedProgram, labelResolver, onSelectProgram)
        }

        // The footer is drawn only when the label is non-null and non-empty; it has a spacer above
        // it and an icon before the text.
        if (!label.isNullOrEmpty()) {
            VerticalSpacer(AppTheme.spacing.footerSpacing)
            RichText(
                    segments = listOf(IconTextSegment(label, IconResource(2131166229, null))),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.secondaryText
            )
        }
    }
}

// The oven programs screen in the shape the start's view model (app.actions6.OvenProgramsViewModel,
// with app.actions6.OvenProgramsViewState) and its compiled callers (app.feedback3.DispatchLambda
// kinds 24 and 25, app.settings2.SettingsItemLambda's last mode) use.

/**
 * The programs of the cavity with the change confirmation: picking a program selects it; while
 * the confirmation is asked, confirming keeps the new program and dismissing closes the dialog.
 */
@Composable
fun OvenProgramsScreen(
    viewModel: app.actions6.OvenProgramsViewModel,
    state: app.actions6.OvenProgramsViewState,
    labelResolver: LabelResolver,
) {
    // The dialog below is a sibling of this column, so it is placed over the list instead of
    // inside the layout.
    Column {
        OvenProgramsContent(state, labelResolver) { program -> viewModel.selectProgram(program) }
    }
    // The dialog title uses the title of the selected program's target duration entry, the same
    // field ProgramRows falls back to for row labels.
    ConfirmationDialog(
        visible = state.showProgramChangeConfirmationDialog,
        title = labelResolver.format(
            localizedText("Dialog_CalleTecConflict_Header"),
            resolveText(state.selectedProgram.program.targetDurationEntry.title),
        ),
        message = resolveText(localizedText("Dialog_CalleTecConflict_Body")),
        dismissText = resolveText(localizedText("Cancel_Button")),
        onDismiss = { viewModel.hideConfirmationDialog() },
        confirmText = resolveText(localizedText("Select_Button")),
        onConfirm = { viewModel.hideConfirmationDialog() },
        onDismissRequest = { viewModel.hideConfirmationDialog() },
    )
}

/**
 * The programs of the state: by group where groups are available (each under its title), else
 * one list; the footnote of the selected program under them, and progress while loading.
 */
@Composable
fun OvenProgramsContent(
    state: app.actions6.OvenProgramsViewState,
    labelResolver: LabelResolver,
    onProgramSelected: (PresentedProgram) -> Unit,
) {
    // The whole column scrolls, so the spinner, the groups and the footnote scroll together.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
    ) {
        // The spinner is drawn above the lists, and the lists are still drawn while it shows.
        if (state.progress) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        }
        // With groups, each group is a section title followed by its rows; without groups,
        // state.presentedPrograms is shown as one untitled list.
        if (state.areGroupsAvailable) {
            state.programGroups.forEach { group ->
                SectionTitle(text = group.title)
                ProgramRows(group.programs, state.selectedProgram, labelResolver, onProgramSelected)
            }
        } else {
            ProgramRows(state.presentedPrograms, state.selectedProgram, labelResolver, onProgramSelected)
        }
        // The footnote appears only when it is non-null and not empty.
        state.footNoteMessage?.takeIf { it.isNotEmpty() }?.let { footnote ->
            Text(text = footnote, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
        }
    }
}

/**
 * A titled list of [programs] to pick one from, [selectedProgram] marked; while not [enabled] the
 * rows do not react. The [footnote] (where given) is shown under the list.
 */
@Composable
fun ProgramPicker(
    title: TextKey,
    programs: List<PresentedProgram>,
    selectedProgram: PresentedProgram,
    labelResolver: LabelResolver,
    enabled: Boolean,
    footnote: String? = null,
    onSelect: (PresentedProgram) -> Unit,
) {
    Column {
        SectionTitle(text = labelResolver.resolveLabel(title))
        // When the picker is disabled, the rows are still drawn and still clickable if
        // program.isEnabled is set, but the callback is replaced by a lambda that does nothing.
        ProgramRows(programs, selectedProgram, labelResolver, if (enabled) onSelect else { _: PresentedProgram -> })
        if (!footnote.isNullOrEmpty()) {
            Text(text = footnote, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
        }
    }
}

/** One row per program: its title, with a radio button that is on for [selectedProgram]. */
@Composable
private fun ProgramRows(
    programs: List<PresentedProgram>,
    selectedProgram: PresentedProgram,
    labelResolver: LabelResolver,
    onSelect: (PresentedProgram) -> Unit,
) {
    // Each row can be tapped on the whole row or on its radio button, and both call onSelect with
    // that program; program.isEnabled turns both off.
    programs.forEach { program ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = program.isEnabled) { onSelect(program) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = labelResolver.resolveLabel(program.remappedTitle ?: program.program.targetDurationEntry.title),
                modifier = Modifier.weight(1f),
            )
            RadioButton(
                selected = program.program.targetDurationEntry == selectedProgram.program.targetDurationEntry,
                onClick = { onSelect(program) },
                enabled = program.isEnabled,
            )
        }
    }
}
