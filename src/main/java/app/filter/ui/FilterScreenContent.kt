/*
 * Renders the filter screen in one of two modes chosen by variant. Variant 0 draws only the
 * change-filter action row, plus a reset row when the state allows it. Any other value draws the
 * filter image, the life section and the description, then a card that reuses this class with
 * variant 0 to draw those same rows. Row clicks go to the presenter, which opens the change guide
 * or expands the reset sheet.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.filter.life.FilterLifeSection
import app.api.Keys
import app.rowcontent.TextValue
import theme.AppTheme
import app.ui.card.CardConfig
import app.ui.card.ContentCard
import app.ui.card.DefaultCardType
import app.screens2.VerticalSpacer
import app.ui10.ActionRow
import app.ui10.FilterImage
import app.ui11.AppText

/**
 * Filter screen content. [variant] 0 renders the change/reset filter actions,
 * any other value renders the filter details with those actions in a card.
 */
class FilterScreenContent(
    private val variant: Int,
    private val strings: LabelResolver,
    private val state: TileProvider,
    private val viewModel: FridgePresenter2,
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the action rows, so a caller that passes any other number gets the full
        // details layout.
        if (variant == 0) {
            renderChangeFilterHeader()
        } else {
            renderFilterContent()
        }
    }

    @Composable
    private fun renderChangeFilterHeader() {
        val changeFilterLabel = TextValue(strings.resolve(Keys.of("Change_Filter_Header")))
        // The divider follows isResetAvailable, so it only shows when the reset row below is also
        // drawn.
        ActionRow(
            title = changeFilterLabel,
            showDivider = state.isResetAvailable,
            onClick = { viewModel.openChangeFilterGuide() },
        )
        if (state.isResetAvailable) {
            // Labels are looked up by key on each composition, so they follow the resolver's
            // current language.
            val labelResetFilters = TextValue(strings.resolve(Keys.of("ResetFilters_Singular_CTA")))
            ActionRow(
                title = labelResetFilters,
                onClick = { viewModel.expandResetSheet() },
            )
        }
    }

    @Composable
    private fun renderFilterContent() {
        // Image, life section, description and card stack top to bottom at full width.
        Column(modifier = Modifier.fillMaxWidth()) {
            FilterImage(
                state.imageUrl,
                state.altText,
                Modifier.fillMaxWidth().padding(bottom = AppTheme.dimens.spacingLarge),
            )
            FilterLifeSection(state)
            AppText(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.spacingHorizontal,
                    top = AppTheme.dimens.spacingMedium,
                    end = AppTheme.dimens.spacingHorizontal,
                ),
                text = state.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
            VerticalSpacer(AppTheme.dimens.spacingExtraLarge)
            ContentCard(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.screenPadding),
                config = CardConfig(DefaultCardType),
            ) {
                // A nested instance with variant 0, sharing the same resolver, state and
                // presenter, is created and invoked at once to draw the action rows inside the
                // card.
                FilterScreenContent(0, strings, state, viewModel)()
            }
        }
    }
}
