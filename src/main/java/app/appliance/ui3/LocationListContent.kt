/*
 * Renders a list of places in one of two layouts, chosen by which constructor was used. Mode 0
 * emits one tile per place, marks the tile whose id matches the selected place and gives each tile
 * a remembered RouteLauncher as its navigation action. Mode 1 builds a fresh mode-0 instance from
 * the same values and places it inside a card in a padded column. Below the card it adds a centred
 * subtle button with the localized edit-locations label, whose click runs a remembered
 * RouteVisibilityAction.
 */
package app.appliance.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB
import cards.CardStyle as ButtonParams
import app.card.CardContainer
import cards.CardDefaults
import app.cleaning.ui.RouteLauncher
import app.connectivity2.LabelResolver
import app.listitem.ItemDescription
import app.listitem.ItemState
import app.listitem.ItemTitle
import app.localization.DependencyScope
import app.locations.LocationList
import app.navhost.AppNavigator
import app.navigation4.RouteVisibilityAction
import geojson.Place
import tokens.AppSpacing
import theme.AppTheme
import app.ui10.renderTile
import app.ui11.EmptyCardComposables

class LocationListContent {
    val mode: Int
    val navigator: AppNavigator
    val viewModel: ActionViewModel
    val enabled: Boolean
    val onSelect: Function1<Place, Unit>
    val selected: Place?
    val locations: LocationList

    /**
     * Sets mode 0, which renders the bare list of tiles; mode 1 also renders through this
     * constructor.
     */
    constructor(
        locations: LocationList,
        selected: Place?,
        viewModel: ActionViewModel,
        enabled: Boolean,
        onSelect: Function1<Place, Unit>,
        navigator: AppNavigator
    ) {
        this.mode = 0
        this.navigator = navigator
        this.locations = locations
        this.selected = selected
        this.viewModel = viewModel
        this.enabled = enabled
        this.onSelect = onSelect
    }

    /**
     * Sets mode 1, which shows the carded list followed by the edit button.
     */
    constructor(
        labelResolver: LabelResolver,
        navigator: AppNavigator,
        enabled: Boolean,
        onSelect: Function1<Place, Unit>,
        locations: LocationList,
        selected: Place?,
        viewModel: ActionViewModel
    ) {
        this.mode = 1
        this.viewModel = viewModel
        this.locations = locations
        this.selected = selected
        this.navigator = navigator
        this.enabled = enabled
        this.onSelect = onSelect
    }

    @Composable
    operator fun invoke() {
        if (this.mode == 0) {
            this.locations.items.forEachIndexed { index, feature ->
                val title = feature.address?.label ?: ""
                val description = feature.address?.description ?: ""
                val itemTitle = ItemTitle(title)
                val itemDescription = ItemDescription(description)
                // With nothing selected, each place's id is compared with null.
                val isSelected = feature.id == this.selected?.id
                val itemState = ItemState(null, isSelected, 6)
                // This is true for every row but the final one: with three places, indices 0 and 1
                // give true and index 2 gives false.
                val isLast = index != this.locations.items.lastIndex

                // Keyed on all five inputs, so the launcher is rebuilt only when one of them
                // changes, not on every recomposition.
                val action: RouteLauncher = remember(
                    this.viewModel,
                    feature,
                    this.enabled,
                    this.onSelect,
                    this.navigator
                ) {
                    RouteLauncher(
                        this.viewModel,
                        feature,
                        this.enabled,
                        this.onSelect,
                        this.navigator,
                        2
                    )
                }

                renderTile(
                    title = itemTitle,
                    description = itemDescription,
                    state = itemState,
                    isLastItem = isLast,
                    navigationAction = action,
                )
            }
        } else {
            // Padding comes from the theme's spacing cast to AppSpacing; the cast throws if the
            // default is another type.
            val spacing = AppTheme.AppThemeDefaults.spacing as AppSpacing
            val columnModifier = Modifier.fillMaxWidth().padding(start = spacing.horizontal(), top = spacing.top(), end = spacing.horizontal(), bottom = spacing.bottom())

            Column(
                modifier = columnModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val params = ButtonParams(CardDefaults, null, 6)
                // The card content reuses this class through the mode-0 constructor, so the tiles
                // inside match the plain list exactly.
                CardContainer.Card(
                    params = params,
                    content = {
                        LocationListContent(
                            locations,
                            selected,
                            viewModel,
                            enabled,
                            onSelect,
                            navigator
                        ).invoke()
                    }
                )

                // Centres the button under the card and pads it above and below by the bottom
                // spacing.
                val ctaModifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = spacing.bottom())

                val style = ButtonStyle.SUBTLE
                val size = MenuOptionKindB.LARGE

                val label = DependencyScope.localized("EditLocations_CTA")

                // Remembered on the three values the action uses, so the click handler keeps its
                // identity across recompositions.
                val onClick = remember(navigator, enabled, onSelect) {
                    RouteVisibilityAction(onSelect, navigator, enabled)
                }

                EmptyCardComposables.Button(
                    ctaModifier, label, style = style, size = size, onClick = { onClick.invoke() }
                )
            }
        }
    }
}
