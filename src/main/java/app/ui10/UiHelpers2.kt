/*
 * Unrelated helpers: a colour choice dialog, a remaining-time progress ratio, duration text built
 * with an injected formatter, exception copying, mapping auth states to text keys, and wrapping an
 * appliance in a controller.
 */
@file:JvmName("UiHelpers2")
package app.ui10

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import appliance.config.TimeUnit as DurationUnit
import cleaning.ApplianceWrapper
import app.common.currentKoinContext
import app.device.TimeFormatter
import app.device.formatDurationString
import app.di10.ScopeRegistry
import app.coldstorage.AuthState
import app.api.TextKey
import app.api.textKey
import app.result.RvcApplianceController2 as RvcApplianceController
import io.ktor.utils.io.tryCopyException

@Composable
fun ChoiceDialog(
    selectedColor: Color,
    options: List<*>,
    onChoice: (Color) -> Unit,
    onDismiss: () -> Unit
) {
    // The pending choice is remembered per selectedColor, so it resets when the caller passes a
    // new colour. Only the confirm button receives onChoice, and there is no dismiss button.
    val pendingChoice = remember(selectedColor) { mutableStateOf(selectedColor) }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { ChoiceConfirmButton(onChoice, pendingChoice) },
        dismissButton = null,
        text = { ChoiceOptions(options, pendingChoice) },
    )
}

/**
 * Returns the remaining fraction. Elapsed 25 of total 100 gives 0.75, elapsed 150 gives -0.5
 * clamped to 0, and total 0 gives 0. A negative elapsed yields more than 1, since only the lower
 * bound is clamped.
 */
fun computeProgress(elapsed: Long, total: Long): Float {
    var p = 0.0f
    if (total != 0L) {
        p = (total - elapsed).toFloat() / total
        if (p.isNaN()) p = 0.0f
        if (p < 0.0f) p = 0.0f
    }
    return p
}

fun formatRelativeTime(timeSeconds: Long): String {
    // The formatter is fetched from the root scope on every call, and removeSuffix strips at most
    // one trailing space from the result.
    val formatter = (currentKoinContext().registry as ScopeRegistry).rootScope
        .get<TimeFormatter>(TimeFormatter::class, null, null)
    return formatDurationString(
        formatter = formatter,
        durationSeconds = timeSeconds,
        autoDurationFrom = DurationUnit.SECOND,
        autoDurationTo = DurationUnit.DAY,
    ).removeSuffix(" ")
}

fun rethrowCopied(cause: Throwable) {
    // Prefer a copy of the exception; fall back to the original if copying fails.
    val copy = try {
        tryCopyException(cause, cause)
    } catch (e: Throwable) {
        null
    }
    // Always throws: the copy, or the original cause when copying throws or returns null.
    throw copy ?: cause
}

fun mapErrorToText(error: AuthState): TextKey? = when (error) {
    AuthState.NOT_AUTHENTIC -> textKey("Error_Aspen_Filter_Invalid_Header")
    AuthState.NOT_WORKING -> textKey("DeviceInformation_NoFilter")
    else -> null
}

fun <S : ApplianceWrapper> S.wrapSource(): RvcApplianceController<S> = RvcApplianceController(this)
