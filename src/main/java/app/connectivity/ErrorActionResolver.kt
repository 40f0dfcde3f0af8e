/*
 * Decides whether an error screen gets a contact-us button, based on how often an error's code
 * appears in the provisioning state's error list. It seeds its copy of the provisioning state from
 * the view model on construction. It then keeps that copy current by collecting the view model's
 * state flow on a Default-dispatcher coroutine, and setupState writes the same field.
 */
package app.connectivity

import app.api.Keys
import app.api.TextKey
import app.care.debugmenu.AppState
import app.errors2.ErrorInfo
import app.errors2.PairingError
import app.setup2.ApplianceState
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorActionResolver(
    private val client: FlowViewModel
) {
    private var state: ApplianceState = (client.getState() as AppState).provisioningState

    /** The provisioning state under the name the state dispatchers write it by. */
    var setupState: ApplianceState
        get() = state
        set(value) {
            state = value
        }

    init {
        CoroutineScope(Dispatchers.Default).launch {
            client.stateFlow
                .collect { newState ->
                    state = (newState as AppState).provisioningState
                }
        }
    }

    /**
     * With no error passed, the first listed error is used; with none listed either, the result is
     * null.
     */
    fun buildErrorButton(error: ErrorInfo?): TextKey? {
        val errorCode = error ?: state.screenFlow.errors.firstOrNull() ?: return null
        val errorCount = countMatchingErrors(errorCode)

        return when {
            errorCount > 2 -> Keys.textKey("Button_ContactUs")
            else -> null
        }
    }

    /**
     * Counts listed errors with the same code, plus one for a PairingError. For example, a
     * PairingError whose code is listed twice counts 3, which is above 2, so buildErrorButton
     * returns the contact-us key.
     */
    fun countMatchingErrors(error: ErrorInfo): Int {
        val errorType = if (error is PairingError) 1 else 0
        val sameCodes = state.screenFlow.errors.count { it.errorCode == error.errorCode }
        return sameCodes + errorType
    }
}
