/*
 * A single callback whose behaviour depends on kind: kinds 0 and 1 handle text changes, and any
 * other kind fills a lazy list.
 */
package app.dispatch4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.feed11.ListItemContent
import app.setup2.NameInput
import app.setup2.ValidateApplianceName
import app.connectivity2.ListOption
import cloud.WebsocketItem

internal class InputCallbacks(val eventSink: ActionViewModel, val textState: MutableState<String>, val kind: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind){
            0 -> {
                // A non-String value makes the cast throw. Kind 0 dispatches NameInput before it
                // updates textState.
                it as String
                eventSink.dispatch(NameInput(it))
                textState.value = it
            }
            1 -> {
                // Kind 1 reverses that order: the text is stored first, then ValidateApplianceName
                // is dispatched.
                it as String
                textState.value = it
                eventSink.dispatch(ValidateApplianceName(it))
            }
            else -> {
                // Emits two WebsocketItem rows, flagged 0 and 1, followed by one row per
                // ListOption value in declaration order.
                it as LazyListScope
                it.item { WebsocketItem(eventSink, textState, 0) }
                it.item { WebsocketItem(eventSink, textState, 1) }
                val listItems = ListOption.values().toList()
                it.items(listItems) { item -> ListItemContent(
                    listItems, item, textState, eventSink
                ) }
            }
        }
    }
}
