package app.screens2

import androidx.compose.runtime.Composer
import app.account.AccountViewState
import app.actions2.ActionViewModel
import app.navigation9.composeInto
import screens.AccountView

/**
 * The account screen (screens.AccountView) in the compiled form app.navigation9.ComposableScreenContent
 * calls: its callbacks by the names that call gives them, in the order the screen takes them (back,
 * name, contact information, plans, saved network, linked accounts, the toggled screen, e-mail
 * updates, firmware updates, the cleared state, delete account, copy of the user id), and the nav
 * controller the screen opens its pages with.
 */
object GroupRouter {
    @Suppress("UNUSED_PARAMETER")
    fun Screen(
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
        composer: Composer,
        navController: androidx.navigation.NavController? = null,
        changed: Int,
        changedSecondary: Int,
    ) {
        composeInto(composer, changed) {
            AccountView(
                state, onNavigateUp, onNavigateToOpenScreenSettings, onNavigateToProductDetails, onCancelTimerClick,
                onNavigateToCoupons, onNavigateToPaymentMethods, onNavigateToPaymentWebview,
                onNavigateToHelpCenterArticle, onNavigateToSupportChat, onPaymentSelection, onPaymentMethodSelection,
                onToggleAction, eventHandler, navController,
            )
        }
    }
}
