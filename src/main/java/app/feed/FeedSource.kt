package app.feed

import app.screen.ScreenState

/** The feed's screen, the last entry of the router's screen list. */
class FeedSource : ScreenState
