/*
 * Turns one callback value into view-model events: the type fixed at construction picks, in a
 * single when, how the value is cast and what is sent to events. Case 13 posts to events.hub
 * instead of dispatching, and case 14 hands events to EventShortcuts. The value's runtime type
 * must match its case, since a mismatched cast throws.
 */
package app.appliance.nav

import app.account.SignOutConfirmed
import app.account.SignOutOption
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.location.EnableApplianceLocation
import app.automation.ControlEvent
import app.automation.ReminderSuggestionItem
import app.automation.RoutineType
import app.automation.TimeEventSource
import app.automation.TimeEventType
import app.dialog.DismissInput
import app.dialog.InputConfirmed
import app.events.ListItemChanged
import app.events.NetworkChosen
import app.events.ProgramSelected
import app.input.SubmitText
import app.ota.OtaScreen
import app.ota.actions.ShowOtaScreen
import app.pager.SelectPage
import app.pages.OnReminderActionChanged
import app.picker.ItemPicked
import picker.PickerItem
import app.programs.list.ProgramItem
import app.routine.OnRoutineChanged
import app.routine.RoutineConfirmed
import app.routine2.TimeEvent
import app.setup.ListItem
import app.shortcuts.EventShortcuts
import app.appliance32.SetSelectedTabIndex
import app.connectivity2.ResourceStrings
import app.connectivity2.getString
import app.weekdays.WeekDayItems
import app.error2.WifiNetwork

/**
 * Forwards callback values to [events]; [type] selects which callback this is.
 */
class EventForwarder(
    val events: ActionViewModel,
    val type: Int,
) : (Any?) -> Unit {
    /**
     * Null unless built through the secondary constructor, and read with !! in case 19, so that
     * case needs that constructor.
     */
    private var strings: ResourceStrings? = null

    /**
     * Fixes type to 19, the reminder-suggestion case, and supplies the strings it resolves text
     * with.
     */
    constructor(events: ActionViewModel, strings: ResourceStrings) : this(events, 19) {
        this.strings = strings
    }

    override fun invoke(p1: Any?) {
        when (type) {
            // Only a true value enables appliance location; false does nothing, and null throws on
            // the cast.
            0, 1 -> if (p1 as Boolean) events.dispatch(EnableApplianceLocation)
            // Only the all-devices option confirms here, while case 3 confirms for any value and
            // the fallback branch also accepts plain SIGN_OUT.
            2 -> if (p1 as SignOutOption == SignOutOption.SIGN_OUT_FROM_ALL_DEVICES) events.dispatch(SignOutConfirmed)
            3 -> events.dispatch(SignOutConfirmed)
            4 -> events.dispatch(SubmitText(p1 as String))
            5 -> events.dispatch(ItemPicked(p1 as PickerItem))
            6 -> {
                val text = p1 as String
                // The dismissal goes out before the confirmed text, so handlers see the input
                // closed before they receive its value.
                events.dispatch(DismissInput)
                events.dispatch(InputConfirmed(text))
            }
            7 -> events.dispatch(DismissInput)
            8, 9 -> events.dispatch(SelectPage(p1 as Int))
            10 -> if (p1 as Boolean) events.dispatch(RoutineConfirmed())
            11, 12 -> events.dispatch(ProgramSelected((p1 as ProgramItem).program))
            13 -> events.hub.post(NetworkChosen((p1 as WifiNetwork).ssid, false))
            14 -> EventShortcuts.trigger(events)
            15 -> {
                val item = p1 as ListItem
                // Sends the opposite of the item's current flag, so an item that is enabled (true)
                // is reported with false.
                events.dispatch(ListItemChanged(item.value, item.enabled.not()))
            }
            16 -> events.dispatch(OnRoutineChanged(key = p1 as String))
            17 -> events.dispatch(OnRoutineChanged(timeEventSource = p1 as TimeEventSource))
            18 -> events.dispatch(OnRoutineChanged(controlEvent = p1 as ControlEvent))
            19 -> {
                val item = p1 as ReminderSuggestionItem
                val foodExpiring = Keys.textKey("Suggestion_FoodExpiring")
                var description = item.description
                // The eat-leftovers and food-expiring suggestions, known by their title keys, take
                // their own text key; for example "Suggestion_FoodExpiring" yields the food-expiring
                // text. Other suggestions' descriptions are resolved unchanged.
                if (item.title == Keys.textKey("Suggestion_EatLeftovers")) {
                    description = Keys.textKey("Suggestion_EatLeftovers_Text")
                } else if (item.title == foodExpiring) {
                    description = Keys.textKey("Suggestion_FoodExpiring_Text")
                }
                // The chosen key is resolved through strings before dispatch, so the event carries
                // display text rather than a key.
                events.dispatch(OnReminderActionChanged(strings!!.getString(description)))
            }
            // Only the repeat days come from the value; the first two arguments stay null, and the
            // event is always a Time, Repeat one.
            20 -> events.dispatch(TimeEvent(null, null, TimeEventType.Time, p1 as WeekDayItems, RoutineType.Repeat))
            21 -> events.dispatch(SetSelectedTabIndex(p1 as Int))
            22, 23 -> events.dispatch(ShowOtaScreen(OtaScreen.ExpandedScreen))
            else -> when (p1 as SignOutOption?) {
                // Any type outside 0 to 23 lands here; a null value or another option is ignored.
                SignOutOption.SIGN_OUT, SignOutOption.SIGN_OUT_FROM_ALL_DEVICES -> events.dispatch(SignOutConfirmed)
                else -> Unit
            }
        }
    }
}
