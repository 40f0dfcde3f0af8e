package app.home

import app.feed3.FeedAction

/**
 * Dispatched when the user opens the phone's system settings from the home screen (the first of
 * the two settings links; see [OpenSettingsAltEvent] for the other).
 */
class OpenSettingsEvent : FeedAction()

/**
 * Dispatched when the user opens the phone's system settings through the home screen's other
 * settings link.
 */
class OpenSettingsAltEvent : FeedAction()
