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
import localization.LocalizedText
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

/**
 * The fourth item relies on the default showOnFirstPage of ProgramItem.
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
    val viewModel = viewModel<OvenProgramsViewModel>()
    val state = viewModel.getState()
    val labelResolver = koinInject<LabelResolver>()
    val analytics = rememberSnackbarController()

    // Runs during composition, before the scaffold is built, so pending events are handled on each
    // recomposition.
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
    val verticalPadding = AppTheme.spacing.itemSpacing
    val paddings =
            ContentPadding(
                    PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            )

    AppScaffold(
            header = header,
            headerButton = backButton,
            snackbarHost = { SnackbarHost(analytics) },
            paddings = paddings,
            dialog = { ConflictDialog(viewModel, state, labelResolver) },
    ) {
        // Every tap is routed to the view model; whether a confirmation dialog appears is decided
        // there.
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
    // Logs the whole snackbar event on every recomposition that reaches this call.
    println("OvenProgramsView. processViewModelActions " + viewModel.snackbarEvent.value)
    if (viewModel.snackbarEvent.value.show) {
        analytics.show(SnackbarType.INFO, viewModel.snackbarEvent.value.message)
        // Each flag is reset right after it is handled so the same event is not acted on again on
        // the next recomposition.
        viewModel.snackbarEvent.value = viewModel.snackbarEvent.value.copy(show = false)
    }
    if (viewModel.closeEvent.value.shouldClose) {
        // Navigates away once when the view model asks to close, for example after a program was
        // written successfully.
        navController.t()
        viewModel.closeEvent.value = viewModel.closeEvent.value.copy(shouldClose = false)
    }
    if (viewModel.saveFailedEvent.value.show) {
        // The failure message comes from a fixed label, not from the event, so the event only
        // carries the show flag.
        analytics.show(SnackbarType.WARNING, labelResolver.text("snackbar_save_failed"))
        viewModel.saveFailedEvent.value = viewModel.saveFailedEvent.value.copy(show = false)
    }
}

@Composable
fun ProgramList(state: OvenProgramsViewState, labelResolver: LabelResolver, onSelectProgram: (ProgramItem) -> Unit) {
    val groupByCategory = state.groupByCategory
    // Grouped lists and the single flat list use different content alignments.
    Box(contentAlignment = if (groupByCategory) Alignment.Center else Alignment.TopCenter) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)) {
            if (groupByCategory) {
                // One group per category, in the order of state.categories; a category whose
                // programs are all missing is skipped by ProgramGroup.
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
                // Without grouping, all programs are shown in one untitled group, with the state
                // hint as its footer.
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
    // The title names the currently selected program; confirming and dismissing are both decided
    // by the view model.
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
    // Empty groups render nothing at all, not even their title or footer.
    if (programs.isEmpty()) return

    Column {
        if (showTitle) {
            SectionTitle(
                    modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                    text = group?.let(::resolveText) ?: "Unknown group"
            )
        }

        GroupCard(style = CardStyle(CardVariant.DEFAULT)) {
            ProgramGroupContent(programs, clickedProgram, labelResolver, onSelectProgram)
        }

        // The footer is drawn only for a non-empty label, so null and "" both hide it.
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
