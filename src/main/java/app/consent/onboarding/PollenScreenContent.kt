/*
 * Two composable blocks for the pollen settings screen. Both read uiState.value, so they recompose
 * when the view state changes, and they send taps back to PollenViewModel. The mode tile shows
 * pollen mode on or off. The type list gives each pollen type its own switch, and all text comes
 * from stringProvider.
 */
package app.consent.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.api.Keys
import app.connectivity2.LogTag
import app.connectivity2.text
import app.ui10.renderTile
import app.ui11.pollenTitle
import app.ui11.pollenDescription
import app.ui11.isLastIndex2
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import ui.layout.ScaffoldParams
import ui.layout.ScaffoldParams as ToggleParams

internal class PollenScreenContent(
    private val stringProvider: LogTag,
    private val viewModel: PollenViewModel,
    private val uiState: State<PollenViewState>,
) {
    /**
     * The switch and a tap on the whole tile both call togglePollenMode, so either input flips the
     * same flag.
     */
    val pollenModeTile: @Composable () -> Unit = {
        // True when pollen data exists but none of its types is selected.
        val noPollenTypeSelected = uiState.value.pollenData?.pollenMap?.none { it.value } ?: false
        renderTile(
            isDisabled = noPollenTypeSelected,
            title = ItemTitle(stringProvider.text(Keys.of("PollenMode_Title"))),
            description = ItemDescription(stringProvider.text(Keys.of("PollenMode_Desc"))),
            toggle = ScaffoldParams(isOn = uiState.value.isPollenOn, onToggle = { viewModel.togglePollenMode() }),
            clickAction = viewModel::togglePollenMode,
        )
    }

    val pollenTypeTiles: @Composable () -> Unit = {
        Column(modifier = Modifier) {
            // When pollenData is null, isEnabled is false, so every type shows as unselected; the
            // selected semantics mirror the switch state.
            uiState.value.pollenTypes.forEach { type ->
                val isEnabled = uiState.value.pollenData?.isEnabledFor(type) ?: false
                // The divider is left off when isLastIndex2 is true for the type's index; indexOf
                // returns the first position, so duplicate types share one index.
                renderTile(
                    modifier = Modifier.semantics { selected = isEnabled },
                    title = ItemTitle(stringProvider.text(pollenTitle(type))),
                    description = ItemDescription(stringProvider.text(pollenDescription(type))),
                    toggle = ToggleParams(isOn = isEnabled, onToggle = { viewModel.togglePollenType(type) }),
                    hasDivider = !uiState.value.pollenTypes.isLastIndex2(
                        uiState.value.pollenTypes.indexOf(type),
                    ),
                )
            }
        }
    }
}
