/*
 * Holds small helpers. A composable draws one InfoItem as a row of stacked icons, an optional
 * label and an optional vertical divider. A parser turns a Gson object's "plan" field into a
 * ViewEvent.DdSession. Two functions each write one value into an array of a z0.D_2, marking a bit
 * per parameter so the same parameter cannot be written twice. The string parsers fall back to
 * MIN_VALUE when the text is not a number.
 */
package app.ui11

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import appliance.ui.InfoItem
import com.ixretra.oneapp.android.OneApp
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.AppDivider
import components.fontScale
import design.SizedIcon
import app.divider.DividerSize as ComponentSize
import app.divider.DividerOrientation as Orientation
import theme.AppTheme
import com.datadog.android.rum.model.ViewEvent

/**
 * Lays the item out left to right: the icon stack, then the label when it is not blank, then a
 * divider when showDivider is set. Because the row is focusable and merges descendant semantics,
 * it is read as one accessibility node.
 */
@Composable
fun renderItem(item: InfoItem) {
    // Each tint falls back to a theme color when the item leaves it null: titleColor tints the
    // background icon and textColor the main icon.
    val titleColor = item.backgroundIconTint ?: AppTheme.colors().backgroundIcon()
    val textColor = item.iconTint ?: AppTheme.colors().foregroundIcon()
    Row(
        modifier = Modifier.padding(end = AppTheme.dimens.horizontalSpacing().dp).focusable()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // The optional background icon is drawn underneath the main icon
        Box(contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            // This icon is drawn only when backgroundIconRes is set, and the main icon is painted
            // over it at the same size. Its null contentDescription keeps it out of what is
            // announced.
            item.backgroundIconRes?.let {
                SizedIcon(
                    size = AppTheme.dimens.iconSize(),
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = titleColor
                )
            }
            SizedIcon(
                size = AppTheme.dimens.iconSize(),
                painter = painterResource(item.iconRes),
                contentDescription = item.contentDescription,
                tint = textColor
            )
        }

        val subtitle = item.label
        // isBlank treats empty and whitespace-only labels alike, so neither adds a spacer or text.
        if (!subtitle.isBlank()) {
            Spacer(Modifier.size(AppTheme.dimens.labelSpacing(), 1.dp))
            AppText(
                text = subtitle,
                style = AppTheme.typography.label(),
                color = AppTheme.colors().labelText()
            )
        }

        if (item.showDivider) {
            val oneApp = OneApp.Companion
            val bootstrapStartContent = fontScale()
            // The divider's height is the icon size scaled by fontScale, so an icon size of 24
            // with a font scale of 1.5 gives 36dp.
            AppDivider(
                modifier = Modifier.height(
                    (AppTheme.dimens.iconSize() * bootstrapStartContent).dp
                ).padding(start = AppTheme.dimens.horizontalSpacing().dp),
                orientation = Orientation.Vertical,
                size = ComponentSize.Small
            )
        }
    }
}

/**
 * A missing "plan" key makes get return null, so asString throws NullPointerException. That
 * exception and the other two caught types are rethrown as JsonParseException with the original as
 * its cause.
 */
private fun parseDdSession(jsonObject: JsonObject): ViewEvent.DdSession {
    try {
        val plan = jsonObject.get("plan").asString
        return ViewEvent.DdSession(ViewEvent.Plan.fromJson(plan))
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    }
}

/**
 * Bit 1 shl parameter in operations.g marks the parameter as written, and the value goes to
 * operations.c at operations.d - operations.u().a + parameter. For parameter 3 the mask is 8, so a
 * second call with 3 finds that bit set and reports an error instead of overwriting.
 */
fun setIntArgument(operations: z0.D_2, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.g
    if ((pushed and mask) != 0) {
        androidx.compose.runtime.composeImmediateRuntimeError("Already pushed argument " + operations.u().b(parameter))
        throw NullPointerException()
    }
    operations.g = pushed or mask
    operations.c[operations.d - operations.u().a + parameter] = value
}

/**
 * This follows the setIntArgument scheme but uses operations.h and operations.e, so int and object
 * parameters with the same index are tracked separately.
 */
fun setObjectArgument(operations: z0.D_2, parameter: Int, value: Any?) {
    val mask = 1 shl parameter
    val pushed = operations.h
    if ((pushed and mask) != 0) {
        androidx.compose.runtime.composeImmediateRuntimeError("Already pushed argument " + operations.u().c(parameter))
        throw NullPointerException()
    }
    operations.h = pushed or mask
    operations.e[operations.f - operations.u().b + parameter] = value
}

/** Parses this string as a Float, or returns Float.MIN_VALUE when it isn't a number. */
fun String.parseFloatOrMin(): Float = toFloatOrNull() ?: Float.MIN_VALUE

/** Parses this string as an Int, or returns Int.MIN_VALUE when it isn't a number. */
fun String.parseIntOrMin(): Int = toIntOrNull() ?: Int.MIN_VALUE

/** Parses this string as a Long, or returns Long.MIN_VALUE when it isn't a number. */
fun String.parseLongOrMin(): Long = toLongOrNull() ?: Long.MIN_VALUE
