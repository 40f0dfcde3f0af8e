package app.bottomsheet

import bottomsheet.SheetContent
import kotlinx.coroutines.CoroutineScope
import sheet.SheetEvent

/**
 * Opens a bottom sheet on [content] (app/dispatch8/SwitchFunction kind 8: the
 * sheet of [BottomSheetExpandJob] is another one): the [event] gets the content and expands.
 * [completion] is the compiled form's continuation, which the caller passes as null.
 */
class BottomSheetExpandJob2(
    val event: SheetEvent,
    val content: SheetContent,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event.content = content
        event.isExpanded = true
    }
}
