/*
 * Runs one of a fixed set of zero-argument actions on a bound receiver, chosen by caseIndex, as a
 * function reference usable wherever a Function0 is expected. Each case casts the receiver held by
 * FunctionReferenceImpl to the type that case needs and calls one method on it, so callers must
 * pair each caseIndex with a receiver of the matching type. Case 1 is the only branch that reads
 * shared state: it takes the auth status from the session store and dispatches an account reload.
 * Cases 6 to 9 start a PromoReloadTask through launchInScope instead of calling a method directly.
 */
package app.assist

import app.auth.signedin.SignedIn
import app.checkout.CheckoutViewModel
import app.consent.ConsentScreenActions
import app.consent.ConsentViewModel
import app.coroutines.launchInScope
import app.feedback.FeedbackViewModel
import app.filters.FilterViewModel
import app.filters.events.FilterEvent
import app.navigation.SessionHostViewModel
import app.onboarding.OnboardingViewModel
import app.player.PlaybackController
import app.promo.PromoReloadTask
import app.feedback6.SurveyViewModel as PromoViewModel
import app.session.SessionModule
import app.session.state
import app.store.actions.LoadAccountAction
import app.care.debugmenu.AppState
import app.feedback6.SurveyViewModel
import app.assist.auth
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * arity, receiver, owner, name, signature and flags go unchanged to FunctionReferenceImpl; only
 * receiver is read back here, and caseIndex alone decides which action invoke runs.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // A receiver of the wrong type for the chosen case fails its cast with ClassCastException
        // before any action runs.
        when (caseIndex) {
            0 -> (this.receiver as AssistViewModel).refresh()
            1 -> {
                // The store is reached through the host's component and its sessionModule, each
                // cast to the expected type on every call.
                val store = ((this.receiver as SessionHostViewModel).component.sessionModule as SessionModule).store
                // State and session status are read at the moment of invocation, so the account
                // reloaded is whichever one is signed in then, not when this reference was
                // created.
                val status = (store.state as AppState).auth.session.status
                // only a signed-in session has an account to reload
                val signedIn = status as? SignedIn
                if (signedIn != null) {
                    val account = signedIn.account
                    store.dispatch(LoadAccountAction(account.id))
                }
            }
            2 -> (this.receiver as OnboardingViewModel).onBack()
            3 -> (this.receiver as OnboardingViewModel).onBack()
            4 -> (this.receiver as OnboardingViewModel).onNext()
            5 -> ((this.receiver as ConsentScreenActions) as ConsentViewModel).onBack()
            6 -> {
                // PromoViewModel is an import alias of SurveyViewModel, so cases 6 to 9 use the
                // same receiver type as cases 10 to 12 but start a reload instead of calling
                // onBack or onNext.
                val receiver = this.receiver as PromoViewModel
                // The same receiver is both the first argument to launchInScope and the task's
                // first argument; the task's second argument is always null here.
                launchInScope(receiver, PromoReloadTask(receiver, null))
            }
            7 -> {
                val receiver = this.receiver as PromoViewModel
                launchInScope(receiver, PromoReloadTask(receiver, null))
            }
            8 -> {
                val receiver = this.receiver as PromoViewModel
                launchInScope(receiver, PromoReloadTask(receiver, null))
            }
            9 -> {
                val receiver = this.receiver as PromoViewModel
                launchInScope(receiver, PromoReloadTask(receiver, null))
            }
            10 -> (this.receiver as SurveyViewModel).onBack()
            11 -> (this.receiver as SurveyViewModel).onBack()
            12 -> (this.receiver as SurveyViewModel).onNext()
            13 -> (this.receiver as PlaybackController).onPlay()
            14 -> (this.receiver as PlaybackController).onPause()
            15 -> (this.receiver as PlaybackController).onStop()
            16 -> (this.receiver as PlaybackController).onRewind()
            17 -> (this.receiver as PlaybackController).onForward()
            18 -> (this.receiver as FeedbackViewModel).onBack()
            19 -> (this.receiver as FeedbackViewModel).onSubmit()
            20 -> (this.receiver as CheckoutViewModel).onConfirm()
            21 -> (this.receiver as CheckoutViewModel).onBack()
            22 -> (this.receiver as CheckoutViewModel).onCancel()
            23 -> (this.receiver as CheckoutViewModel).onCancel()
            24 -> (this.receiver as CheckoutViewModel).onRetry()
            25 -> (this.receiver as CheckoutViewModel).onEdit()
            26 -> (this.receiver as CheckoutViewModel).onSkip()
            27 -> (this.receiver as CheckoutViewModel).onClose()
            // Case 28 and the fallback differ only in the FilterEvent code sent; every caseIndex
            // not matched above, including negatives and values over 28, sends code 19.
            28 -> (this.receiver as FilterViewModel).onEvent(FilterEvent(20))
            else -> (this.receiver as FilterViewModel).onEvent(FilterEvent(19))
        }
        // The result is always Unit, whatever the case did, which satisfies the Function0<Any?>
        // return type.
        return Unit
    }
}
