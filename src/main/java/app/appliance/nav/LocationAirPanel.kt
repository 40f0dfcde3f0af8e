/*
 * Lays out the location-air panel as one centred column: the applianceAddressText row, the
 * oaqAddressText row, a result line and a fixed caption. Every value is read from the state passed
 * in at construction. The result text is rebuilt from oaqResultType on each composition, and an
 * empty result hides that line.
 */
package app.appliance.nav

import account.model.DistanceUnit
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.appliance.common.LocationAirResultContent
import app.appliance.location.ApplianceLocationState
import app.appliance.location.ResultCode
import app.connectivity2.LabelResolver
import app.connectivity2.resolveString
import app.screens2.VerticalSpacer
import app.ui10.AnimatedTextRow
import app.ui11.AppText
import theme.AppTheme
import java.text.DecimalFormat

class LocationAirPanel(val state: ApplianceLocationState, val resources: LabelResolver, val isExpanded: Boolean, val pageIndex: Int) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.appTheme.spacing.large)
                .padding(top = AppTheme.appTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AnimatedTextRow(text = state.applianceAddressText) { target ->
                with(LocationAirAddressContent(pageIndex, resources, isExpanded)) { invoke(target) }
            }
            VerticalSpacer(AppTheme.appTheme.spacing.small)
            // Collapsing the panel (isExpanded false) turns this row's text into a dash.
            AnimatedTextRow(text = state.oaqAddressText) { target ->
                with(LocationAirAnimatedContent(isExpanded, resources)) { invoke(target) }
            }
            val resultType = state.oaqResultType
            // A null result type yields an empty string, which hides the result line below.
            val result: String = when (resultType) {
                null -> ""
                ResultCode.SUCCESS -> {
                    val station = state.nearestOAQStation
                    // A missing station or distance also leaves the result empty.
                    if (station?.distance != null) {
                        // Formats a plain number in the default locale: no grouping, at most one
                        // fraction digit with half-even rounding, and no trailing separator, so
                        // 1234.56 becomes 1234.6 and 3.0 becomes 3.
                        val decimalFormat = DecimalFormat()
                        decimalFormat.isGroupingUsed = false
                        decimalFormat.maximumFractionDigits = 1
                        decimalFormat.isDecimalSeparatorAlwaysShown = false
                        val formattedDistance = decimalFormat.format(station.distance)
                        // station.label serves as the format key and receives the formatted
                        // distance as its argument.
                        state.resolver.getString(station.label, formattedDistance)
                    } else {
                        ""
                    }
                }
                ResultCode.SERVICE_UNAVAILABLE -> resolveString(state.resolver, "AccessLocationAir_NoService")
                ResultCode.NO_OAQ_FOUND -> {
                    val distanceUnit = state.store.currentState().account.settings.measurementUnits?.distanceUnit
                    // With no measurement units in the account settings the unit key stays null;
                    // otherwise KiloMeter picks the km key, and every other unit picks the mi key.
                    val unitKey = if (distanceUnit == null) {
                        null
                    } else if (distanceUnit == DistanceUnit.KiloMeter) {
                        app.api.Keys.textKey("km_Value")
                    } else {
                        app.api.Keys.textKey("mi_Value")
                    }
                    // Formats in two steps: the inner call writes the radius into the unit string,
                    // and the outer call puts that into the placeholder body; a converted radius
                    // of 24.9 becomes "24", since toInt truncates.
                    state.resolver.getString(
                        app.api.Keys.textKey("LocationAir_NoStation_Placeholder_Body"),
                        state.resolver.getString(
                            unitKey,
                            state.unitConverter.convertDistance(state.searchRadius).toInt().toString(),
                        ),
                    )
                }
            }
            AnimatedVisibility(visible = result.isNotEmpty()) {
                LocationAirResultContent(2, result, resultType).Content()
            }
            // This padding adds to the column's large horizontal padding.
            AppText(
                modifier = Modifier
                    .padding(top = AppTheme.appTheme.spacing.xSmall)
                    .padding(horizontal = AppTheme.appTheme.spacing.medium),
                text = app.api.Keys.textKey("AccessLocationAir_Body").let { app.connectivity2.ResourceStrings.getString2(it) },
                style = AppTheme.appTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}
