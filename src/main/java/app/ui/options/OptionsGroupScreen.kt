package app.ui.options

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance5.DishProgramAssistantViewModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.internal.MelroZaModel
import app.ui.components.OptionsSection
import app.viewmapper.CardModel
import app.viewmapper.ProgramGroup
import theme.AppTheme

/**
 * One group of an appliance's options ([group], as the view mappers build it) in the form of the options
 * screen's sections: its title and description over one option row ([OptionsComposables.OptionItem]) per
 * option card of the group. A group without cards shows only its header.
 */
@Composable
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun OptionsGroupScreen(
    spacing: Float,
    group: ProgramGroup,
    resources: MelroZaModel,
    onPresentableOptionClick: (Any) -> Unit,
    viewModel: CareViewModel,
    hideLottie: Boolean,
    updateAllOverlays: Boolean,
    dishProgramAssistantViewModel: DishProgramAssistantViewModel,
    navController: NavController,
    languageService: LabelResolver,
) {
    OptionsSection(
        modifier = Modifier.padding(
            start = AppTheme.dimensions.screenPadding,
            top = spacing.dp,
            end = AppTheme.dimensions.screenPadding,
        ),
        spacing = AppTheme.dimensions.itemSpacing,
        header = {
            group.title?.let { Text(it) }
            group.description?.let { Text(it) }
        },
        content = {
            group.items.filterIsInstance<CardModel>().forEach { card ->
                OptionsComposables.OptionItem(Modifier, card, onPresentableOptionClick, viewModel, languageService)
            }
        },
    )
}
