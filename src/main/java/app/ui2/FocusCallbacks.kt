/*
 * Lets one function object carry several focus actions on a shared FocusRequester. The variant
 * fixed at construction decides, on each invoke, whether to link the requester as the next or
 * previous target of the given FocusProperties, request focus, or call b() and return a
 * DisposeCallback.
 */
package app.ui2

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import textfield.DisposeCallback

// Focus-related callbacks sharing one focus requester; the variant selects the behaviour.
class FocusCallbacks(
    @JvmField val focusRequester: FocusRequester,
    @JvmField val variant: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            // Variants 0 and 1 cast the argument, so anything other than FocusProperties throws
            // ClassCastException.
            0 -> {
                (p1 as FocusProperties).next = focusRequester
                Unit
            }
            1 -> {
                (p1 as FocusProperties).previous = focusRequester
                Unit
            }
            2 -> {
                focusRequester.requestFocus()
                Unit
            }
            3 -> {
                focusRequester.b()
                DisposeCallback(0)
            }
            4 -> {
                focusRequester.requestFocus()
                Unit
            }
            5 -> {
                focusRequester.requestFocus()
                Unit
            }
            6 -> {
                focusRequester.requestFocus()
                Unit
            }
            else -> {
                focusRequester.b()
                DisposeCallback(2)
            }
        }
    }
}
