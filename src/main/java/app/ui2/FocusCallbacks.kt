package app.ui2

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import textfield.DisposeCallback

// Focus-related callbacks sharing one focus requester; the variant selects the behaviour.
class FocusCallbacks(
    @JvmField val focusRequester: FocusRequester,
    @JvmField val variant: Int
) : (Any?) -> Any {
    /**
     * Variants 2, 4, 5 and 6 share the same call; 3 and any other value return a DisposeCallback
     * with different arguments.
     */
    override fun invoke(p1: Any?): Any {
        return when (variant) {
            0 -> {
                (p1 as FocusProperties).f(focusRequester)
                Unit
            }
            1 -> {
                (p1 as FocusProperties).e(focusRequester)
                Unit
            }
            2 -> {
                focusRequester.c()
                Unit
            }
            3 -> {
                focusRequester.b()
                DisposeCallback(0)
            }
            4 -> {
                focusRequester.c()
                Unit
            }
            5 -> {
                focusRequester.c()
                Unit
            }
            6 -> {
                focusRequester.c()
                Unit
            }
            else -> {
                focusRequester.b()
                DisposeCallback(2)
            }
        }
    }
}
