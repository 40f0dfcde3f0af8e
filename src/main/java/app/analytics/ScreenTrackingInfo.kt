package app.analytics

import app.settings.pelrovo.PelrovoScreen

/**
 * What a Pelrovo screen reports as its screen view: [screenName] is the screen's name as the code
 * spells it; [detail] is the tank or step the screen shows, where it has one.
 */
class ScreenTrackingInfo(val screen: PelrovoScreen, val detail: Any?) {
    val screenName: String get() = screen.name
}
