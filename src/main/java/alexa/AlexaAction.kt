package alexa

import app.feed3.FeedAction

/** The screens' request to open the voice-assistant linking flow; a store action without data. */
object AlexaAction : FeedAction()
