package app.coldstorage4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.textKey
import app.button.ButtonStyle
import app.cards.CardContent
import app.connectivity2.LabelResolver
import app.screens2.ConsentScreens4 as ConsentScreens
import app.screens2.VerticalSpacer
import theme.AppTheme
import app.ui11.AppText
import components.AppButton as Button
import app.di.lambdas.EmptyCard

/**
 * Content of the middle drawer sections: section 0 is the save button,
 * any other section the drawer description and options.
 */
@Composable
internal fun ColdStorageSectionContent(
    section: Int,
    mainViewModel: LabelResolver,
    viewState: MiddleDrawerViewState,
    contentState: ApplianceController,
) {
    // Any section other than 0 renders the description block; there is no empty branch.
    when (section) {
        0 -> {
            // Loading and disabled are independent, so the button can be disabled while not
            // loading.
            Button(
                text = mainViewModel.getString2(textKey("Save_Button")),
                style =
                    ButtonStyle.EMPHASIS,
                loading = viewState.isLoading,
                enabled = !viewState.isSaveDisabled,
                onClick = { contentState.save() },
            )
        }
        else -> {
            // Padding is applied only to the body text; the options list and hint card keep their
            // own spacing.
            Column {
                // Body text
                AppText(
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.contentHorizontalPadding),
                    text = mainViewModel.getString2(textKey("ColdStorage_MidDrawer_Body")),
                    style = AppTheme.typography.bodyTextStyle,
                    color = AppTheme.colors.bodyTextColor,
                )

                VerticalSpacer(AppTheme.dimensions.sectionSpacing)

                // Option changes go straight to the controller, which rebuilds viewState; this
                // composable holds no local state.
                ConsentScreens.EmailUpdatesContent(
                    optionsList = viewState.optionsList,
                    middleDrawerTemperature = viewState.middleDrawerTemperature,
                    freezerTemperature = viewState.freezerTemperature,
                    onTemperatureChange = contentState::changeOptionSelection,
                )

                // Optional hint card
                if (viewState.hasFreezerOption) {
                    // The spacer sits inside the condition so no gap is left when the hint card is
                    // hidden.
                    VerticalSpacer(AppTheme.dimensions.sectionSpacing)
                    EmptyCard(
                        content = CardContent(viewState.hintTitle, viewState.hintBody),
                    )
                }
            }
        }
    }
}
