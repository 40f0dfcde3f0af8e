package factory

import app.onboarding.ScreenId
import state.FlowScreen

/** A content that names the screen it is shown on. */
interface TypedContent {
    val screenType: ScreenId
}

/** Builds the flow's screens from their contents. */
class ScreenFactory {
    private fun typeOf(content: Any?): ScreenId = (content as? TypedContent)?.screenType ?: ScreenId.NONE

    fun create(content: Any?): FlowScreen = FlowScreen(typeOf(content), content)

    fun createLoading(content: Any?): FlowScreen = FlowScreen(typeOf(content), content, isLoading = true)

    /** [screen] with [content] in place of its own. */
    fun withContent(screen: FlowScreen, content: Any?): FlowScreen = screen.copy(content = content)
}
