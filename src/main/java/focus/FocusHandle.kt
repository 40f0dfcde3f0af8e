package focus

import androidx.compose.ui.focus.FocusManager

/**
 * The focus of a form, as the reset-password form hands it to its send action
 * (app.account.ui.ScreenContentLambda kind 2); the address form beside it holds the same role as a
 * Compose [FocusManager].
 */
typealias FocusHandle = FocusManager
