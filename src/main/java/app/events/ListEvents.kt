package app.events

import app.feed3.FeedAction

/** A setup list row's [value] is switched to [enabled]. */
data class ListItemChanged(val value: Any?, val enabled: Boolean) : FeedAction()

/** The user picked the wifi network [ssid]; [isSaved] tells whether its credentials are stored already. */
data class NetworkChosen(val ssid: String?, val isSaved: Boolean) : FeedAction()

/** The user selected [program] in a program list. */
data class ProgramSelected(val program: Any?) : FeedAction()
