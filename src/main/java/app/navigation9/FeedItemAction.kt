package app.navigation9

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.feed.items.ApplianceTaskReminderFeed
import app.feed12.FeedItem
import app.ui10.ScreenHelpers
import app.ui11.ZoneComposables

/**
 * FeedItemAction - Handles a selected feed item.
 *
 * Sends an event built from the feed item and the current state to [feedSink], then navigates
 * with [items] and [callback]. Every [index] behaves the same way.
 */
class FeedItemAction(
    private val feedSink: TrackingDispatcher,
    private val navController: NavHostController,
    private val items: List<*>,
    private val callback: ActionViewModel,
    private val feedState: MutableState<*>,
    private val index: Int
) : Function1<FeedItem, Unit> {

    /**
     * index is not read here, so every instance behaves the same.
     */
    override fun invoke(feedItem: FeedItem) {
        // The cast assumes feedState holds an AppState; any other value throws ClassCastException
        // before the event is sent or navigation happens.
        val newEvent = ApplianceTaskReminderFeed(feedItem).createApplianceTaskReminder(ScreenHelpers.getItems(feedState.value as AppState))
        feedSink.sendEvent(newEvent)
        // The event is sent before navigating, so it goes out even if navigation fails; the
        // unchecked cast of items is not verified at runtime.
        ZoneComposables.NavigateToAddAppliance(navController, items as List<app.appliance.model.Appliance>, callback)
    }
}
