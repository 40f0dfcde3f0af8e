package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import app.account.AccountReload
import app.account2.AccountCreatedEffect
import app.api.Keys
import app.care.debugmenu.AppState
import app.onboarding.AccountSetup
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the account setup events and, after account creation, shows the success snackbar.
 *
 * @property state The current application state.
 * @property collector The effect channel.
 */
class CreateAccountSnackbarFlow(
    private val state: AppState,
    private val collector: MutableSharedFlow<Any>
) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(state: AppState, collector: MutableSharedFlow<Any>, completion: Continuation<*>?) : this(state, collector)

    /**
     * @param emitter The flow collector.
     */
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        emitter.emit(AccountAlertState)
        emitter.emit(AccountReload)
        val user = state.userState.user
        val authFlow = state.authFlow
        val provider = authFlow.provider
        // The same mode check gates the snackbar below; both compare against the exact string
        // "CREATE_ACCOUNT".
        val isCreateAccount = authFlow.mode == "CREATE_ACCOUNT"
        emitter.emit(AccountSetup(user, provider, isCreateAccount))

        if (state.authFlow.mode == "CREATE_ACCOUNT") {
            // Two seconds pass before the success snackbar, and two more before the appliance
            // request, so a new account waits four seconds in total.
            delay(2000L)
            val creatingAccount = AccountCreatedEffect(Keys.keyOf("Snackbar_CreateAccount_Success_New"))
            collector.tryEmit(creatingAccount)
        }
        delay(2000)
        emitter.emit(ApplianceRequest)
    }
}
