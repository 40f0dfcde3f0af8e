/*
 * Composes the body of the pollen screen for one of two page kinds. Kind 0 draws a padded button
 * bar around PollenConsentHeader, then one SensorValueRow per entry of the current pollenData.
 * Every other kind centres a full-size column around a button bar that holds PollenConsentContent.
 * That content gets the state holder itself rather than a snapshot of its value.
 */
package app.consent.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bars.BarParams
import bars.BarParamsStyle
import bars.ButtonBar
import bars.BarParams as ButtonParams
import bars.ButtonParamsStyle
import app.connectivity2.LabelResolver
import sensorui.SensorValueRow
import theme.AppTheme

class OnboardingScreenLambda(
    val localizer: LabelResolver,
    val stateHolder: MutableState<PollenViewState>,
    val pageKind: Int,
) {
    @Composable
    operator fun invoke() {
        when (pageKind) {
            // The bar and the rows are emitted as siblings, so how they are laid out is left to
            // the caller's container.
            0 -> {
                ButtonBar(
                    modifier = Modifier.padding(
                        AppTheme.dimensions.cardPadding,
                    ),
                    buttonParams = ButtonParams(
                        buttonStyle = ButtonParamsStyle,
                    ),
                ) {
                    PollenConsentHeader(localizer)
                }
                // Reading stateHolder.value during composition ties these rows to the state, so
                // assigning a new PollenViewState recomposes them. A null pollenData draws no
                // rows, and so does an empty list.
                stateHolder.value.pollenData?.forEach { data ->
                    SensorValueRow(data)
                }
            }

            else -> {
                // Top arrangement and horizontal centring keep the bar pinned to the top middle of
                // whatever size the parent gives.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ButtonBar(
                        buttonParams = BarParams(
                            buttonStyle = BarParamsStyle,
                        ),
                    ) {
                        // The MutableState is passed on as is, so the content reads whatever value
                        // the holder has when it composes.
                        PollenConsentContent(localizer, stateHolder)
                    }
                }
            }
        }
    }
}
