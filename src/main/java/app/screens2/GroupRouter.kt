package app.screens2

import androidx.compose.runtime.Composer
import app.account.AccountViewState
import app.actions2.ActionViewModel
import app.navigation9.composeInto
import screens.AccountView

/** The account screen (screens.AccountView) in the compiled form app.navigation9.ComposableScreenContent calls. */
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
        changed: Int,
        changedSecondary: Int,
    ) {
        composeInto(composer, changed) {
            AccountView(
                state, onNavigateUp, onNavigateToOpenScreenSettings, onNavigateToProductDetails, onCancelTimerClick,
                onNavigateToCoupons, onNavigateToPaymentMethods, onNavigateToPaymentWebview,
                onNavigateToHelpCenterArticle, onNavigateToSupportChat, onPaymentSelection, onPaymentMethodSelection,
                onToggleAction, eventHandler,
            )
        }
    }
}
