/*
 * Shows the reset-password screen and adds three small helpers: a text composable that turns
 * starred literals into markdown links, a letter or non-ASCII check, and a buffer copy extension.
 * The screen collects the action view model's state flow and reads the stored email and action
 * status from it. The email and error live in local Compose state and are passed with callbacks
 * into ScreenContentLambda. Submitting sends the reset email through the view model, and the
 * effect keyed on emailSent then calls onEmailSent.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.account.ui.ScreenContentLambda
import app.actions2.ActionViewModel
import app.api.Keys
import app.colors.AppColors
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.strings.Strings
import app.topbar.closeButton
import app.ui11.AppText
import app.ui11.ScreenBackground
import theme.AppTheme
import app.ui5.CustomInsets
import app.ui5.DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import app.ui5.TokenBackground
import topbar.TopBarType
import kotlinx.io.Buffer as ByteString
import kotlinx.io.Buffer as ByteStringBuilder
import app.wrapper.Segment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets

@Composable
fun ResetPasswordContent(
    onEmailSent: () -> Unit,
    onClose: () -> Unit,
    actionHandler: ActionViewModel = koinViewModel()
) {
    val labelHelper = LabelResolver()

    val appState by actionHandler.actionHandler.state.asStateFlow().collectAsState(Dispatchers.Main)

    val resetPasswordState = appState.coreState.resetPassword
    val actionState = appState.coreState.action

    val focusManager = LocalFocusManager.current

    var email by remember { mutableStateOf(resetPasswordState.email) }
    // Recomputed on each recomposition; the validator returns null when the email passes, so any
    // non-null result marks the email invalid.
    val isEmailValid = Keys.EMAIL.validator(email) == null
    // No error is shown up front while the email is still empty
    var userError by remember {
        // Because remember has no key, this runs only on the first composition, so later action
        // errors do not refresh it, and any edit clears it to null.
        mutableStateOf(if (email.isEmpty()) null else actionState.error)
    }

    // This one flag switches the title, the top bar style and the insets together.
    val shouldCenterLayout = isStepFlow(appState.provisioningState)
    val steps = stepProgress(provisioningStage(appState.provisioningState))
    ScreenBackground(AppColors.screen.background)
    val stringResVal = ResourceStrings.getString2(Strings.key("Login_ResetPassword_Header"))

    val emailSent = actionState.emailSent
    LaunchedEffect(emailSent) {
        // Only a value of true triggers the callback; null or false does nothing, and a value that
        // stays true does not fire it again.
        if (actionState.emailSent == true) onEmailSent()
    }

    val titleText = if (shouldCenterLayout) {
        // For example, a current step of 2 and a total of 3 are passed as the strings "2" and "3"
        // into the Steps_Indicator format.
        labelHelper.getFormattedString(
            Strings.key("Steps_Indicator"),
            steps.current.toString(),
            steps.total.toString()
        )
    } else {
        stringResVal
    }

    val buttons = closeButton(onClick = { onClose() })

    val insets: InsetsProvider = if (shouldCenterLayout) {
        // The top padding is zero and only the sides and bottom use theme spacing.
        CustomInsets(
            PaddingValues(
                start = AppTheme.tokens.spacing.horizontal,
                top = 0.dp,
                end = AppTheme.tokens.spacing.horizontal,
                bottom = AppTheme.tokens.spacing.bottom
            )
        )
    } else {
        DefaultInsets
    }

    FullPanel(
        modifier = Modifier.fillMaxSize(),
        topBarType = if (shouldCenterLayout) TopBarType.CENTRED else TopBarType.INLINE,
        title = titleText,
        navigation = buttons,
        background = TokenBackground,
        insets = insets,
        body = {
            ScreenContentLambda(
                shouldCenterLayout = shouldCenterLayout,
                steps = steps,
                stringResVal = stringResVal,
                labelHelper = labelHelper,

                // State
                isEmailValid = isEmailValid,
                actionState = actionState,

                onSubmitClick = {
                    focusManager.clearFocus()
                    actionHandler.sendResetEmail(email)
                },

                email = email,
                userError = userError,
                onEmailChange = { newEmail ->
                    email = newEmail
                    userError = null
                }
            )
        },
    )
}


@Composable
fun LinkifiedText(
    modifier: Modifier = Modifier,
    text: String,
    literalsToExclude: List<String>,
    linkList: List<String>,
    style: TextStyle = AppTheme.tokens.typography.bodySmall,
    color: Color
) {
    var processedText = text

    // 1. Strip the asterisks around each literal
    for (lit in literalsToExclude) {
        // For example, "Read *Terms* now" with literal Terms becomes "Read Terms now"; every
        // starred occurrence is replaced.
        processedText = Regex.fromLiteral("*$lit*").replace(processedText, lit)
    }

    // 2. Turn the literals that have a link into markdown links
    if (literalsToExclude.size == 1) {
        val firstLit = literalsToExclude.first()
        val firstLink = linkList.firstOrNull().orEmpty()
        if (firstLink.isNotEmpty()) {
            val field = "[$firstLit]($firstLink)"
            // escapeReplacement keeps any $ or backslash in the link literal instead of reading it
            // as a group reference.
            processedText = Regex.fromLiteral(firstLit)
                .replace(processedText, Regex.escapeReplacement(field))
        }
    } else {
        // zip stops at the shorter list, so literals beyond the number of links stay plain; an
        // empty href maps the literal to itself.
        literalsToExclude.zip(linkList).map { (lit, href) ->
            if (href.isNotEmpty()) lit to "[$lit]($href)"
            else lit to lit
        }.forEach { (lit, mdLink) ->
            processedText = Regex.fromLiteral(lit)
                .replace(processedText, Regex.escapeReplacement(mdLink))
        }
    }
    AppText(
        modifier = modifier,
        text = processedText,
        style = style,
        color = color,
    )
}

// Checks if a string contains a letter or any non-ASCII character
fun containsLetter(value: String): Boolean {
    return value.any {
        // For example, "é" or "€" counts because its code is above 127, "12a" gives true, and
        // "123" or an empty string gives false.
        it.code >= 128 || it.isLetter()
    }
}

// Copies the builder's segment chain into a new ByteString sharing the same pool
// (kotlinx-io's own copy: its segments and pool are internal to the library; the copy shares the
// segments, so the builder's own chain is left untouched, and an empty builder gives an empty copy).
internal fun ByteStringBuilder.wrapChain(): ByteString = copy()
