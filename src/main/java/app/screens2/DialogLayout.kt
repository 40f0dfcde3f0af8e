package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Space between a dialog's text and its row (or column) of buttons: the theme's medium spacing.
 */
@Composable
fun dialogButtonsTopSpacing(): Dp = AppTheme.spacing.spacingMedium

/**
 * A square gap of [size] dp, so the same call separates buttons in a row and in a column.
 */
@Composable
fun SpacerGap(size: Int) {
    Spacer(Modifier.size(size.dp))
}

/**
 * The error part of a telemetry record, read from its JSON form (Datadog's telemetry model).
 */
fun parseTelemetryError(jsonObject: com.google.gson.JsonObject): com.datadog.android.telemetry.model.TelemetryErrorEvent.Error =
    com.datadog.android.telemetry.model.TelemetryErrorEvent.Error.fromJsonObject(jsonObject)
