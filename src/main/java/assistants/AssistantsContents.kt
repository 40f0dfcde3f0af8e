package assistants

import app.onboarding.ScreenId

/** The voice assistants: each null while they load. */
class AssistantsContent(val assistants: List<Any?>?, val alexaState: Any?) : factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.LINKED_SERVICES
}

/** The Alexa account linking page at [url]. */
class AlexaLinkContent(val url: String) : factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.LINK_ALEXA
}
