package app.boost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.ResourceStrings
import components.AppButton

/**
 * The slots of the cold storage boost panel (app.screens2.NavScreens.ColdStorageBoostScreen),
 * merged into one class by kind: 0 is the bottom bar (the button that applies the boost mode
 * picked in [state]), 1 the body (the picked mode's title and description).
 */
class BoostLambda(
    private val state: BoostUiState,
    private val viewModel: ApplianceViewModelBase,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        when (kind) {
            0 -> AppButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = ResourceStrings.getString(Keys.keyOf("Button_Apply")),
                isLoading = state.progress,
            ) { viewModel.onBoostMode(state.selectedBoostModeType) }
            else -> Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = ResourceStrings.getString(state.selectedBoostModeType.boostModeTitle),
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(text = ResourceStrings.getString(state.selectedBoostModeType.boostModeDescription))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
