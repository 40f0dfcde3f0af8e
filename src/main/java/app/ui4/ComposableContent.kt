/*
 * Renders a preset detail view from uiState, and kind chooses the part. 0 and 1 draw only the
 * preset tile, and any other value draws the full layout. The full layout nests a kind-1 instance
 * inside a card, followed by a time label and the error list, so one uiState and one viewModel
 * drive both parts. Clicks are passed to viewModel handlers by function reference.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.presets.PresetUiState
import app.listitem.ItemTitle
import app.screens2.ScaffoldParams
import app.ui10.ContentRendererKt3 as ContentRendererKt
import app.ui11.AppText
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import components.TileRendererKt
import theme.AppTheme

class ComposableContent(
    private val kind: Int,
    private val viewModel: CareSchedulerPresetDetailViewModel,
    private val uiState: MutableState<PresetUiState>,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0, 1 -> {
                // Reading uiState.value inside the composable subscribes it, so a new
                // PresetUiState recomposes the tile.
                val state = uiState.value
                // The tile's enabled state comes from the preset and is false while no preset is
                // loaded. Toggling calls onPresetOnClicked, the actions block is off and there is
                // no close handler.
                TileRendererKt.renderTile(
                    title = ItemTitle(state.title),
                    scaffold = ScaffoldParams(
                        enabled = state.preset?.enabled ?: false,
                        useActionsBlock = false,
                        onCloseClick = null,
                        onActionsOpenChanged = viewModel::onPresetOnClicked,
                    ),
                )
            }
            else -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Card holding the preset tile.
                    ButtonBar(params = ButtonParams(CardDefaults)) {
                        // A new kind-1 instance is built and invoked so the card reuses the tile
                        // branch instead of repeating it.
                        ComposableContent(1, viewModel, uiState)()
                    }
                    val state = uiState.value
                    val header = state.header
                    val preset = state.preset
                    // Without a preset, the label is drawn disabled and with no time.
                    val enabled = if (preset != null) preset.enabled else false
                    // Top padding separates the label from the card above; clicking the time goes
                    // to onSetTimeClicked.
                    ContentRendererKt.renderLabel(
                        Modifier.padding(top = AppTheme.AppThemeDefaults.spacing.sectionSpacing()),
                        if (preset != null) preset.time else null,
                        header,
                        enabled,
                        null,
                        null,
                        viewModel::onSetTimeClicked,
                    )
                    Column(
                        modifier = Modifier.padding(
                            horizontal = AppTheme.AppThemeDefaults.spacing.horizontalPadding(),
                            vertical = AppTheme.AppThemeDefaults.spacing.verticalPadding(),
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.AppThemeDefaults.spacing.itemSpacing()),
                    ) {
                        // Each error string becomes its own secondary-coloured body text, spaced
                        // by itemSpacing; an empty list leaves the column blank.
                        state.errors.forEach { error ->
                            AppText(
                                text = error,
                                styles = AppTheme.AppThemeDefaults.typography.body(),
                                color = AppTheme.colors.textSecondary()
                            )
                        }
                    }
                }
            }
        }
    }
}
