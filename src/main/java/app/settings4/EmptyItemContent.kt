package app.settings4

import functions.ComposableFunction3
import illustrations.ResourceItem
import runtime.ComposerHandle

/**
 * List item that shows a single resource.
 */
object EmptyItemContent : ComposableFunction3 {
    override fun invoke(item: Any?, composerArg: Any?, changed: Any?): Any? {
        // The composer argument must be a ComposerHandle; any other value fails the cast here.
        ResourceItem.render(2131755028, composerArg as ComposerHandle, 6)
        return Unit
    }
}
