package app.settings4

import androidx.compose.runtime.Composer
import illustrations.ResourceItem

/**
 * List item that shows a single resource.
 */
object EmptyItemContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composerArg: Any?, changed: Any?): Any? {
        // The composer argument must be a Composer; any other value fails the cast here.
        ResourceItem.render(2131755028, composerArg as Composer, 6)
        return Unit
    }
}
