/*
 * Holds UI-layer helpers: a country search field built on a bare text field, a mapper from program
 * options to option-row models, a parser for a session's plan from JSON, and a check that logs a
 * task's failure. The search bar keeps no text of its own. The caller owns query and receives
 * every edit, including the empty string the clear button sends. The other functions share no
 * state, and each works only from its arguments.
 */
package app.ui11

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import buttons.IconButtonColors
import buttons.IconButtonSize
import buttons.IconButtonType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import logging.LogAudience
import logging.LogLevel
import logging.LoggerHolder
import models.OptionModel
import options.ApplianceOption
import options.ApplianceSelectOption
import options.ProgramOption
import resources.OptionResources
import com.datadog.android.rum.model.ViewEvent.DdSession
import com.datadog.android.rum.model.ViewEvent.Plan
import theme.AppRadius
import tokens.AppSpacing
import theme.AppTheme
import app.ui.components.AppIcon

/**
 * Draws a full-width rounded row with a leading icon, a single-line field that takes the remaining
 * width, and a clear button. maxLines limits only the placeholder, because the field itself is
 * single-line.
 */
@Composable
internal fun CountrySearchBar(
    modifier: Modifier,
    query: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions? = null,
    onClear: (() -> Unit)? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    // Without caller actions, Done clears focus, which also removes the focus border.
    val actions = remember { keyboardActions ?: KeyboardActions(onDone = { focusManager.clearFocus() }) }
    val shape = RoundedCornerShape(AppRadius.searchBar())
    val contentColor = AppTheme.colors.searchContent()
    val backgroundColor = AppTheme.colors.searchBackground()
    val sizedModifier = modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = AppSpacing.searchBarHeight())
    // hasFocus is set by onFocusChanged below, so the outline appears only while the field holds
    // focus and disappears as soon as Done clears it.
    val focusBorder = if (hasFocus.value) AppTheme.borders.focused() else null
    val borderedModifier = focusBorder?.let { sizedModifier.border(it.width, it.color, shape) } ?: sizedModifier
    Row(
        modifier = borderedModifier
            .clip(shape)
            .background(backgroundColor)
            .padding(horizontal = AppSpacing.horizontal()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            modifier = Modifier.padding(horizontal = AppSpacing.horizontal()),
            painter = painterResource(2131166682),
            contentDescription = null,
            colorFilter = ColorFilter.tint(contentColor),
        )
        val textStyle = AppTheme.typography.smallBodyBold().copy(color = contentColor)
        // Weight 1 with fill gives the field all the width left after the icon and the clear
        // button, when that button is shown.
        BasicTextField(
            value = query,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .weight(1f, fill = true)
                .inputField()
                .focusRequester(focusRequester)
                .onFocusChanged { hasFocus.value = it.isFocused }
                .testTag("LandingView select country search bar"),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = true,
            cursorBrush = SolidColor(contentColor),
            decorationBox = { innerTextField ->
                val isFocused by interactionSource.collectIsFocusedAsState()
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder shares the Box with innerTextField, which is drawn after it
                    // and therefore on top. The placeholder shows only while query is empty and
                    // isFocused is false.
                    if (query.isEmpty() && !isFocused) {
                        AppText(text = placeholder, color = contentColor, maxLines = maxLines)
                    }
                    innerTextField()
                }
            },
        )
        // Shown only for a non-empty query. For example, after typing "Fr" the button appears, and
        // a tap sends "" to onValueChange and then calls onClear, so the button is gone on the
        // next composition.
        if (query.length > 0) {
            val clearLabel = stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty)
            val buttonType = IconButtonType.CUSTOM
            buttonType.setColors(IconButtonColors(AppTheme.colors.secondaryContent(), Color.Transparent))
            AppIconButton(
                modifier = Modifier.semantics { contentDescription = clearLabel },
                icon = R.drawable.ic_clear,
                type = buttonType,
                size = IconButtonSize.SMALL,
                onClick = {
                    onValueChange("")
                    onClear?.invoke()
                },
            )
        }
    }
}

/**
 * ApplianceOption asks for its label with its code, its value and null, and keeps both images.
 * ApplianceSelectOption passes its code, the code's key and its value, and keeps only the end
 * image. Any other ProgramOption gives null, so callers must expect no row.
 */
fun toOptionModel(option: ProgramOption, resources: OptionResources): OptionModel? =
    if (option is ApplianceOption) {
        val buttonLabel = resources
            .getOptionButtonLabel(option.code(), option.value, null)
        val startIcon = buttonLabel.startImage
        val endIcon = buttonLabel.endImage
        OptionModel(
            id = buttonLabel.id,
            title = buttonLabel.title,
            subtitle = buttonLabel.subtitle,
            model = option,
            suffix = buttonLabel.suffix,
            startImage = startIcon,
            endImage = endIcon,
            )
    } else if (option is ApplianceSelectOption) {
        val buttonLabel = resources
            .getOptionButtonLabel(option.code(), option.code().key, option.value)
        val endIcon = buttonLabel.endImage
        OptionModel(id = buttonLabel.id, title = buttonLabel.title, subtitle = buttonLabel.subtitle, model = option, suffix = buttonLabel.suffix, startImage = null, endImage = endIcon)
    } else null

/**
 * A missing "plan" key gives a null element whose asString throws NullPointerException. That
 * exception, IllegalStateException and NumberFormatException are all rethrown as
 * JsonParseException with the original as cause, while any other exception passes through
 * unchanged.
 */
private fun parseDdSession(json: JsonObject): DdSession =
    try {
            val planStr = json.get("plan").asString
            DdSession(plan = Plan.fromJson(planStr))
    } catch (exc: NullPointerException) {
        throw JsonParseException("Unable to parse json into type DdSession", exc)
    } catch (exc: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type DdSession", exc)
    } catch (nfe: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type DdSession", nfe)
    }

/**
 * An explicit err takes precedence. Otherwise only a finished Future is inspected, and get()
 * returns at once because isDone is true. A cancelled task logs its CancellationException and a
 * failed one logs its cause, while a successful task or a non-Future runnable logs nothing.
 */
fun checkErrors(runnable: Runnable?, err: Throwable?, logger: LoggerHolder) {
    var error = err
    if (error == null && runnable is Future<*> && runnable.isDone) {
        try {
            runnable.get()
        } catch (ce: CancellationException) {
            error = ce
        } catch (ee: ExecutionException) {
            // If the ExecutionException carries no cause, error stays null and nothing is logged.
            error = ee.cause
        } catch (ie: InterruptedException) {
            // Interruption is not logged as a task failure. The thread's interrupted flag is set
            // again so callers further up can still see it.
            try {
                Thread.currentThread().interrupt()
            } catch (se: SecurityException) {
                logger.log(LogLevel.ERROR, LogAudience.MAINTAINER, "Thread was unable to set its own interrupted state", se)
            }
        }
    }
    if (error != null) {
        logger.logToTargets(
            level = LogLevel.ERROR,
            audiences = listOf(LogAudience.USER, LogAudience.TELEMETRY),
            message = "Uncaught exception during the task execution",
            error = error,
        )
    }
}
