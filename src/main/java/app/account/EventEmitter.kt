/*
 * Acts as a no-argument UI callback whose behaviour is chosen by an integer kind fixed at
 * construction. Each invoke dispatches one event to the ActionViewModel and, for most kinds, also
 * reads or writes the shared MutableState. What the holder contains depends on the kind: an
 * AppState, a Boolean flag, a PendingInvitation, a String or a PermissionType. A value of the
 * wrong type fails with a ClassCastException when it is cast.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.consent.ConsentConfirmed
import app.device.events.OpenDevice
import app.home.DismissDialog
import app.home.DismissSheet
import app.invitation.PendingInvitation
import app.invitation.events.AcceptInvitation
import app.invitation.events.SendInvitation
import app.permissions.PermissionType
import app.permissions.events.PermissionsConfirmed
import app.permissions.events.RequestLocationPermission
import app.privacy.PrivacyConfirmed
import app.prompt.ClosePrompt
import app.care.debugmenu.AppState
import app.care.debugmenu.SetMockWebsocket as SetToggled
import app.terms.TermsConfirmed

class EventEmitter : () -> Unit {
    @JvmField val kind: Int
    @JvmField val eventSink: ActionViewModel
    /**
     * Shared with the caller. Confirmation kinds set it to true before dispatching, while dismiss
     * kinds set it to false after dispatching.
     */
    @JvmField val stateHolder: MutableState<Any?>

    constructor(eventSink: ActionViewModel, stateHolder: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.eventSink = eventSink
        this.stateHolder = stateHolder
    }

    /**
     * Kind 16 has no branch of its own, so an object built by this constructor always reaches the
     * else branch.
     */
    constructor(stateHolder: MutableState<Any?>, eventSink: ActionViewModel) {
        this.kind = 16
        this.stateHolder = stateHolder
        this.eventSink = eventSink
    }

    override fun invoke() {
        when (kind) {
            1 -> {
                // Kinds 1 and 15 run the same code: the device and its info are read from the
                // AppState snapshot current at invoke time.
                val currentState = stateHolder.value as AppState
                val deviceState = currentState.deviceState
                eventSink.dispatch(
                    OpenDevice(
                        deviceState.selection.device,
                        deviceState.details.info
                    )
                )
            }

            0 -> {
                eventSink.dispatch(ClosePrompt)
                stateHolder.value = false
            }

            2 -> {
                eventSink.dispatch(DismissSheet)
                stateHolder.value = false
            }

            3 -> {
                // A null invitation still dispatches AcceptInvitation, with an empty code. The
                // holder is cleared afterwards, so a second invoke sends the empty code.
                val invitation = stateHolder.value as PendingInvitation?
                eventSink.dispatch(AcceptInvitation(invitation?.code ?: ""))
                stateHolder.value = null
            }

            4 -> {
                // The email is not cleared, so each invoke resends the same address.
                val email = stateHolder.value as String
                eventSink.dispatch(SendInvitation(email))
            }

            5 -> {
                stateHolder.value = true
                eventSink.dispatch(ConsentConfirmed)
            }

            // These five kinds behave identically.
            6, 7, 8, 9, 10 -> {
                eventSink.dispatch(DismissDialog)
                stateHolder.value = false
            }

            11 -> {
                stateHolder.value = true
                eventSink.dispatch(TermsConfirmed)
            }

            12 -> {
                // A null value or any other permission type makes this invoke a no-op.
                if (stateHolder.value as PermissionType? == PermissionType.LocationPermission) {
                    eventSink.dispatch(RequestLocationPermission)
                }
            }

            13 -> {
                stateHolder.value = true
                eventSink.dispatch(PermissionsConfirmed)
            }

            14 -> {
                // Sends the negation of the current isToggled; the holder itself is left unchanged
                // here.
                eventSink.dispatch(SetToggled(!(stateHolder.value as AppState).isToggled))
            }

            15 -> {
                val currentState = stateHolder.value as AppState
                val deviceState = currentState.deviceState
                eventSink.dispatch(
                    OpenDevice(
                        deviceState.selection.device,
                        deviceState.details.info
                    )
                )
            }

            else -> {
                // Reached by kind 16 and by any other unlisted kind.
                stateHolder.value = true
                eventSink.dispatch(PrivacyConfirmed)
            }
        }
    }
}
