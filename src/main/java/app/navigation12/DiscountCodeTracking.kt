package app.navigation12

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/*
 * The discount code screen's analytics (NavigationScreens.kt, DiscountCodeButtons). The event names
 * are placeholders: no file gives them, so each is the action's name as the code spells it.
 */

/** The user opened the shop to buy a filter. */
fun AnalyticsTracker.trackBuyFilter() = track(AnalyticsEvent("BuyFilter"))

/** The user copied the discount code. */
fun AnalyticsTracker.trackCopyCode() = track(AnalyticsEvent("CopyCode"))
