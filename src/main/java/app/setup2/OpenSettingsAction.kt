package app.setup2

import app.feed3.FeedAction

/** The button of a setup dialog that sends the user to the phone's settings (e.g. to turn Wi-Fi on). */
data object OpenSettingsAction : FeedAction()
