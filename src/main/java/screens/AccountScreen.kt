package screens

import androidx.compose.runtime.Composable
import app.account.AccountViewState
import app.actions2.ActionViewModel
import app.navigation9.PlainDestination

/**
 * The account screen of the shopping cart routes (app.account.ScreenLambda and, through
 * app.screens2.GroupRouter, app.navigation9.ComposableScreenContent). No file gives its content,
 * so it shows the plainest form its parameters allow: each action as a button under its name as
 * label key; [onNavigateUp] is the back button.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AccountView(
    state: ActionViewModel,
    onNavigateUp: Function0<Any?>,
    onNavigateToOpenScreenSettings: Function0<Any?>,
    onNavigateToProductDetails: Function0<Any?>,
    onCancelTimerClick: Function0<Any?>,
    onNavigateToCoupons: Function0<Any?>,
    onNavigateToPaymentMethods: Function0<Any?>,
    onNavigateToPaymentWebview: Function0<Any?>,
    onNavigateToHelpCenterArticle: Function0<Any?>,
    onNavigateToSupportChat: Function0<Any?>,
    onPaymentSelection: Function0<Any?>,
    onPaymentMethodSelection: Function0<Any?>,
    onToggleAction: Function0<Any?>,
    eventHandler: AccountViewState?,
) {
    PlainDestination(
        "AccountView",
        null,
        actions = listOf(
            "onNavigateUp" to { onNavigateUp(); Unit },
            "onNavigateToOpenScreenSettings" to { onNavigateToOpenScreenSettings(); Unit },
            "onNavigateToProductDetails" to { onNavigateToProductDetails(); Unit },
            "onCancelTimerClick" to { onCancelTimerClick(); Unit },
            "onNavigateToCoupons" to { onNavigateToCoupons(); Unit },
            "onNavigateToPaymentMethods" to { onNavigateToPaymentMethods(); Unit },
            "onNavigateToPaymentWebview" to { onNavigateToPaymentWebview(); Unit },
            "onNavigateToHelpCenterArticle" to { onNavigateToHelpCenterArticle(); Unit },
            "onNavigateToSupportChat" to { onNavigateToSupportChat(); Unit },
            "onPaymentSelection" to { onPaymentSelection(); Unit },
            "onPaymentMethodSelection" to { onPaymentMethodSelection(); Unit },
            "onToggleAction" to { onToggleAction(); Unit },
        ),
    )
}
