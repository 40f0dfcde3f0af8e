/*
 * Holds screen-level Compose pieces and small parsing and formatting helpers. ScreenButtons draws
 * the optional primary and secondary buttons described by a ScreenState. IsobandLayer draws
 * isobands on a full-size canvas in a colour chosen by map mode. toTestExecutionId turns lookup
 * errors into JsonParseException. translateDateTime formats a date-time text as a short month plus
 * day through snakeToLowerWords. JvmMultifileClass lets the ScreenComposablesKt facade be shared
 * with other files that use the same JvmName.
 */
@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.button.ButtonStyle
import app.onboarding.ScreenState
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.datetime.LocalDateTime
import map.Isoband
import app.map.MapEditMode
import model.TestExecutionId
import theme.AppTheme

@Composable
fun ScreenButtons(
    screenState: ScreenState,
    primaryButtonClick: () -> Unit,
    secondaryButtonClick: () -> Unit,
) {
    val buttons = screenState.screenButtons

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacingSm),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A button is drawn only when it is non-null. Inside the semantics block, it still refers
        // to the button, and contentDescription is set only when a description exists. Otherwise
        // the test tag falls back to the fixed text with its leading space.
        buttons.primary?.also {
            // disabled maps to isEnabled = false, and loading shows the submitting state; the
            // secondary button follows the same rules with the subtle style.
            Button(
                modifier = Modifier
                    .semantics { it.accessibilityContentDescription?.let { description -> contentDescription = description } }
                    .testTag(it.accessibilityContentDescription ?: " primary button"),
                text = it.backendKey,
                onClick = primaryButtonClick,
                style = ButtonStyle.EMPHASIS,
                isEnabled = !it.disabled,
                isSubmitting = it.loading
            )
        }

        buttons.secondary?.also {
            Button(
                modifier = Modifier
                    .semantics { it.accessibilityContentDescription?.let { description -> contentDescription = description } }
                    .testTag(it.accessibilityContentDescription ?: " secondary button"),
                text = it.backendKey,
                onClick = secondaryButtonClick,
                style = ButtonStyle.SUBTLE,
                isEnabled = !it.disabled,
                isSubmitting = it.loading
            )
        }
    }
}

@Composable
fun IsobandLayer(
    isobands: List<Isoband>,
    mapMode: MapEditMode,
) {
    // Live mode fills with transparentBusyBackground, and every other mode uses gridLines.
    val fillColor = when (mapMode) {
        MapEditMode.Live -> AppTheme.colors.transparentBusyBackground
        else -> AppTheme.colors.gridLines
    }

    // Anti-aliasing is turned off on the underlying framework paint before the colour is set. The
    // Paint is rebuilt on every recomposition.
    val paint = Paint().apply {
        asFrameworkPaint().isAntiAlias = false
        color = fillColor
    }

    DrawCanvas(Modifier.fillMaxSize()) {
        drawIsobands(isobands, paint)
    }
}


/**
 * Only IllegalStateException, NumberFormatException and NullPointerException are rewrapped as
 * JsonParseException, keeping the cause. Any other exception passes through unchanged.
 */
fun JsonObject.toTestExecutionId(): TestExecutionId = try {
    TestExecutionId(this["test_execution_id"].asString)
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type CiTest", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type CiTest", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type CiTest", e)
}

/**
 * Empty text returns empty without parsing. Non-empty text must be an ISO local date-time, or
 * parse throws. A month of MARCH and day 5 becomes MAR, then Mar, giving "Mar 5".
 */
fun translateDateTime(text: String): String {
    if (text.isEmpty()) {
        return ""
    }

    val day = LocalDateTime.parse(text)
    val calendarDay =
        day.month.name.substring(0, 3).snakeToLowerWords() + " " + day.dayOfMonth

    return calendarDay
}

/**
 * Splits on underscores, lowercases each part, capitalises its first letter and joins the parts
 * with no separator, so DAY_OF_WEEK becomes DayOfWeek and a single word such as MAR becomes Mar.
 */
fun String.snakeToLowerWords(): String =
    split("_").map { it.lowercase() }.joinToString("") { word -> word.replaceFirstChar { it.uppercase() } }
