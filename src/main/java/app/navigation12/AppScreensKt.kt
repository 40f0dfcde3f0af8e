/*
 * Builds the app's Compose screens and form fields, and supplies two JSON parsing helpers that use
 * Gson. The home feed and light screens each get a LabelResolver from Koin for their titles and
 * wrap their content in AppScaffold. The light screen also passes view model messages on to a
 * snackbar. Form fields pass from showEditableField through showFormField into showTextInput,
 * which holds focus state, border colour, length limiting and bring-into-view behaviour.
 * parseJsonString wraps a string in a JsonReader, parses it through parseJsonReader and then
 * requires that only the end of the document remains.
 */
@file:JvmName("AppScreensKt")
package app.navigation12

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui11.AppText
import theme.AppTheme as Dimens
import app.feature.model.EditableFieldData
import app.feature.model.TextFieldData
import app.connectivity2.LabelResolver
import app.light.LightViewModel
import app.animation.LogLevel2 as MessageType
import scaffold.AppScaffold
import app.scroll.rememberCollapsingScrollBehavior
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarType
import app.snackbar.rememberSnackbarController
import app.styles.ScreenStyles
import app.systembars.ApplyStatusBarStyle
import theme.AppTheme
import topbar.BackHandlerState as BackNavigation
import app.topbar.TopBarSize
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import java.io.IOException
import java.io.StringReader

@Composable
fun showHomeFeed(navController: NavController, onAddAppliance: Function0<Unit>, onSignIn: Function0<Unit>) {
    // The behaviour is remembered across recompositions, and its nestedScrollConnection is
    // attached to the scaffold below so that scroll events from the content reach it.
    val scrollBehavior = rememberCollapsingScrollBehavior()
    val labelResolver: LabelResolver = koinInject()
    // Applied on every composition with the default screen style, before the scaffold is laid out.
    ApplyStatusBarStyle(ScreenStyles.default.statusBarStyle)
    AppScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        showDivider = false,
        topBarSize = TopBarSize.LARGE,
        title = labelResolver.getString("Home_Feed"),
        actions = { HomeFeedActions(navController) },
        footer = { HomeFeedFooter() },
        content = { HomeFeedContent(onAddAppliance, onSignIn, labelResolver) }
    )
}

@Composable
fun showLightScreen(navController: NavController, hint: String) {
    // The hint is passed as a Koin parameter when the view model for this screen is created.
    val viewModel = koinViewModel<LightViewModel>(parameters = { parametersOf(hint) })
    val uiState = viewModel.uiState.collectAsState().value
    val message = viewModel.messages.collectAsState().value
    val labelResolver: LabelResolver = koinInject()
    val itemSize = 300.dp
    val snackbarController = rememberSnackbarController()
    // A pending message is shown once and then acknowledged to the view model
    if (message.visible) {
        // Keyed on the message value, so the effect runs once for each distinct message; when a
        // new one arrives it restarts and cancels any earlier run.
        LaunchedEffect(message) {
            when (message.type) {
                // Errors use the warning snackbar style, and every other message type uses the
                // info style.
                MessageType.ERROR -> snackbarController.show(SnackbarType.WARNING, message.text)
                else -> snackbarController.show(SnackbarType.INFO, message.text)
            }
            // Acknowledging right after showing lets the view model clear the message so the same
            // snackbar is not shown again while visible stays true.
            viewModel.onMessageShown()
        }
    }
    // Back navigation pops the nav back stack, and the snackbar host is bound to the same
    // controller that the effect above shows messages on.
    AppScaffold(
        title = labelResolver.getString("Light_Title"),
        navigation = BackNavigation(onClick = navController::popBackStack),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        content = { LightScreenContent(labelResolver, uiState, viewModel, itemSize) }
    )
}

@Composable
fun showFormField(
    modifier: Modifier,
    data: TextFieldData,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {
    // The hint becomes the placeholder and the stored value becomes the field's content, because
    // showTextInput shows its label parameter as the value and its text parameter as the
    // placeholder; clearFocus is fixed to false here.
    showTextInput(
        modifier = modifier,
        text = data.hint,
        label = data.value,
        enabled = enabled,
        clearFocus = false,
        onTextChange = onTextChange,
        onFocusChange = onFocusChange
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showTextInput(
    modifier: Modifier,
    text: String,
    label: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    transform: (String) -> String = remember { { it } },
    clearFocus: Boolean,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {
    // Focus flag remembered for each call site; it drives the border colour and is updated only
    // from onFocusChanged below.
    val isFocused = remember { mutableStateOf(false) }
    // The border is highlighted while focused or once the field holds text
    val borderColor = if (label.isBlank() && !isFocused.value) {
        AppTheme.colors.textSecondary
    } else {
        AppTheme.colors.accent
    }
    val disabledTextColor = AppTheme.colors.textDisabled
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // The border takes the place of the material indicator line, which the colours below make
    // transparent, and the height is capped at 128 dp.
    val fieldModifier = modifier
        .heightIn(max = 128.dp)
        .fillMaxWidth()
        .border(Dimens.borders.regular.width, borderColor, RoundedCornerShape(Dimens.corners.medium))
        .onFocusChanged { focusState ->
            isFocused.value = focusState.isFocused
            // Every focus change, gained or lost, is passed on to the caller after the local flag
            // is updated.
            onFocusChange(focusState.isFocused)
            if (focusState.isFocused) {
                // bringIntoView suspends, so it runs in a coroutine whose scope is tied to this
                // composition and is cancelled if the field leaves the composition.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }
        .focusRequester(focusRequester)
        .bringIntoViewRequester(bringIntoViewRequester)
    // All three indicator colours are transparent, so only the rounded border above marks the
    // field's outline.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = AppTheme.colors.textPrimary,
        disabledTextColor = disabledTextColor,
        cursorColor = AppTheme.colors.textPrimary,
        errorCursorColor = AppTheme.colors.textPrimary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedLabelColor = AppTheme.colors.accent,
        unfocusedLabelColor = AppTheme.colors.textSecondary,
        placeholderColor = AppTheme.colors.textHint
    )
    TextField(
        value = label,
        onValueChange = { newValue ->
            if (newValue.length <= maxLength) {
                // An edit longer than maxLength is dropped whole rather than cut: with maxLength 5
                // and the value "hello", typing one more letter gives six characters, so
                // onTextChange is not called and the field keeps "hello". transform runs after the
                // check, so its result is not length-checked, and the default Int.MAX_VALUE sets
                // no limit in practice.
                onTextChange(transform(newValue))
            }
        },
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = AppTheme.typography.body.copy(textAlign = TextAlign.Start),
        placeholder = { showHintText(text) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        shape = RoundedCornerShape(Dimens.corners.medium),
        colors = colors
    )
    // While clearFocus is true, focus is cleared on each recomposition of this field, so the field
    // cannot keep focus.
    if (clearFocus) {
        focusManager.clearFocus()
    }
}

@Composable
fun showEditableField(
    modifier: Modifier = Modifier,
    data: EditableFieldData,
    enabled: Boolean,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {
    Column(modifier = modifier) {
        AppText(
            modifier = Modifier.semantics { heading() },
            text = data.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary
        )
        // The field sits 16 dp below a title that is marked as a heading for accessibility
        // services.
        showFormField(
            modifier = Modifier.padding(top = 16.dp),
            data = data.field,
            enabled = enabled,
            onTextChange = onTextChange,
            onFocusChange = onFocusChange
        )
    }
}

/**
 * Placeholder used by showTextInput, drawn in body style with the secondary text colour.
 */
@Composable
fun showHintText(hint: String) {
    AppText(
        text = hint,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textSecondary
    )
}

// Parses leniently and restores the reader's previous leniency afterwards
fun parseJsonReader(reader: JsonReader): JsonElement {
    // The caller's leniency is saved so that the finally block can restore it whatever the
    // outcome.
    val lenient = reader.isLenient
    reader.isLenient = true
    try {
        // StackOverflowError and OutOfMemoryError are errors, not exceptions, so they are caught
        // here and rethrown as JsonParseException with the reader's string form in the message;
        // any exception passes through unchanged.
        return Streams.parse(reader)
    } catch (e: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } finally {
        reader.isLenient = lenient
    }
}

fun parseJsonString(str: String): JsonElement {
    try {
        val reader = JsonReader(StringReader(str))
        val element = parseJsonReader(reader)
        // A root that is not null must be followed by the end of the document: for "1 2" the parse
        // returns 1, peek then sees a number, and the call fails. A JsonNull result skips this
        // check.
        if (element !is JsonNull && reader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        }
        return element
    } catch (e: MalformedJsonException) {
        // Malformed input, read failures and bad numbers are each rethrown as JsonSyntaxException
        // wrapping the original cause; a JsonParseException from parseJsonReader is not caught
        // here.
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonSyntaxException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

/**
 * [showTextInput] in the compiled form that its restart lambda (app/feed/nav/ContentLambda.java, variant
 * 1) calls: every argument given, then the composer and its changed flags.
 */
fun showTextInput(
    modifier: Modifier,
    text: String,
    label: String,
    enabled: Boolean,
    readOnly: Boolean,
    maxLength: Int,
    transform: (String) -> String,
    clearFocus: Boolean,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Overload that takes a composer and changed flags and hands both to composeInto, together
    // with a lambda that calls the composable showTextInput with all ten arguments passed
    // explicitly, so none of its defaults apply.
    app.navigation9.composeInto(composer, changed) {
        showTextInput(modifier, text, label, enabled, readOnly, maxLength, transform, clearFocus, onTextChange, onFocusChange)
    }
}
