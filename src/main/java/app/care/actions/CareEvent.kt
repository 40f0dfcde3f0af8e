package app.care.actions

import sn.BaseSingleton

/** The care screen's one-off events that its actions send (CareViewModel.emitEvent). */
abstract class CareEvent : BaseSingleton() {
    companion object {
        /** The favourite suggestion: the screens' [app.care.actions.ApplianceDefaultAction] event. */
        @JvmField
        val ApplianceDefaultAction: BaseSingleton = app.care.actions.ApplianceDefaultAction.instance
    }

    /** The appliance's user manual can't be opened: no address for it. */
    object UserManualUnavailable : CareEvent()

    /** A warranty interstitial ([state]) is to be shown for the appliance. */
    data class WarrantyInterstitial(val state: Any?) : CareEvent()

    /** Several options were changed: [message] tells the user, [options] are the options sent. */
    data class OptionsUpdated(val message: String, val options: List<Any?>) : CareEvent()

    /** The option [code] was changed: [message] tells the user. */
    data class OptionUpdated(val code: String, val message: String) : CareEvent()

    /** A setting was changed that is confirmed without a message. */
    object SettingUpdatedWithoutMessage : CareEvent()

    /** The change of the option [code] failed. */
    data class OptionUpdateFailed(val code: String) : CareEvent()

    /** The appliance blocks a start from the app. */
    object StartBlocked : CareEvent()

    /** The command is restricted on the appliance. */
    object CommandRestricted : CareEvent()

    /** The appliance does not support the action. */
    object ShowUnsupportedAction : CareEvent()
}
