package app.navigation12

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.account2.AccountFlowState
import app.state.CoreState

// What OnboardingSupport reads of the store and draws, under the names it gives them.

/**
 * The checkbox of a row of OnboardingSupport.renderCheckboxRow; an [isError] box is drawn in the
 * theme's error colour.
 */
@Composable
fun AppCheckbox(checked: Boolean, isError: Boolean, onCheckedChange: (Boolean) -> Unit) {
    if (isError) {
        val error = MaterialTheme.colorScheme.error
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = error, uncheckedColor = error),
        )
    } else {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** Where the account flow returns to after sign-in, with the sign-in options offered there. */
class ReturnRoute(val signInOptions: List<Any?>)

/**
 * The route the account flow returns to. The store's account flow keeps none (no file gives one),
 * so there is none.
 */
val AccountFlowState.returnRoute: ReturnRoute?
    get() = null

/**
 * The guest account that the account flow creates. The store's account flow keeps none (no file
 * gives one), so there is none.
 */
val AccountFlowState.guestAccountCreation: Any?
    get() = null

/** The credentials that the account flow goes on with: the e-mail it was started with. */
class AccountFlowCredentials(val credentials: String)

/** The account flow's credentials, under the name OnboardingSupport.navigateNextStep reads them by. */
val CoreState.errorTitle: AccountFlowCredentials
    get() = AccountFlowCredentials(accountFlowState.email)
