package app.care.cleaning

import app.flow12.FlowEventHandler
import app.ui.actions.ApplianceLambda

// What GuideContentLoader calls on the guide use cases and its view model, in the form it calls it.

/** Runs the use case on [event]. */
internal suspend operator fun <P, R> FlowEventHandler<P, R>.invoke(event: P): R = handleEvent(event)

/**
 * Applies a guide's load outcome to the guide's state: loaded pages (by position, in order; a
 * page the guide lacks is left out), or the load's error.
 */
internal fun DrainFilterGuideViewModel.emit(event: Any) {
    when (event) {
        is ApplianceLambda.OnGuidesContentSuccess -> updateState { _ ->
            val pages = (event.pages as? Map<*, *>).orEmpty()
            CarePagerGuideViewState(
                pages.entries.mapNotNull { (position, page) -> (page as? CarePagerGuideContent)?.let { position.toString() to it } }.toMap(),
                null,
            )
        }
        is ApplianceLambda.OnCMDFailure -> updateState { it.copy(error = event.error) }
    }
}
