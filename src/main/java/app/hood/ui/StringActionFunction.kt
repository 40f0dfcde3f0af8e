/*
 * Wraps one nullable string and a kind in a Function1 that applies the string to whatever receiver
 * the kind expects. The receiver is one of three: Compose semantics, where the string becomes a
 * content description, heading text or test tag; a NavOptionsBuilder, which pops the back stack to
 * a route built from the string; or a shortcut view state, which takes the string as its name.
 * Only the shortcut branch returns a new state, and the others return Unit after mutating the
 * receiver. Most semantics branches assert text with !!, so a null text throws there, while kinds
 * 20, 22 and 28 tolerate null.
 */
package app.hood.ui

import androidx.navigation.NavOptionsBuilder
import app.api.Keys
import app.cache.TextUtils2
import app.internal.StringFormatter
import app.remote.LambdaDispatcher
import galtaza.ActionDispatcher
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag
import shortcut2.ApplianceShortcutViewState
import text.StringUtils
import text.isEmptyOrBlank
import androidx.navigation.popUpTo
import app.cache.replaceAngleBrackets

/**
 * text is the only captured value. kind is never validated, so an unknown value falls through to
 * the content description fallback.
 */
class StringActionFunction(
    val text: String?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            // The route prefix plus text names the oven expanded view entry to pop back to.
            // restoreState is set before the pop so that previously saved state can be restored.
            // Kinds 1 and 2 differ only in the LambdaDispatcher passed as the popUpTo options
            // block.
            1 -> {
                val navGraphScope = arg as NavOptionsBuilder
                navGraphScope.restoreState = true
                navGraphScope.popUpTo("appliance_card_expanded/ovenExpandedViewRoute/" + text, LambdaDispatcher(27))
                return Unit
            }
            2 -> {
                val navGraphScope = arg as NavOptionsBuilder
                navGraphScope.restoreState = true
                navGraphScope.popUpTo("appliance_card_expanded/ovenExpandedViewRoute/" + text, LambdaDispatcher(26))
                return Unit
            }
            // Marks the node as a heading and sets its description. Kinds 10, 11 and 23 do the
            // same, only in a different call order.
            3 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.heading()
                semantics.contentDescription = text!!
                return Unit
            }
            4 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            5 -> {
                val navGraphScope = arg as NavOptionsBuilder
                // Here text is the whole route rather than a suffix, and the ActionDispatcher
                // instance configures popUpTo. Kind 6 differs only in that instance.
                navGraphScope.popUpTo(text!!, ActionDispatcher(14))
                return Unit
            }
            6 -> {
                val navGraphScope = arg as NavOptionsBuilder
                navGraphScope.popUpTo(text!!, ActionDispatcher(16))
                return Unit
            }
            7 -> {
                val navGraphScope = arg as NavOptionsBuilder
                // Pops to the oven expanded route with default popUpTo options and, unlike kinds 1
                // and 2, leaves restoreState untouched.
                navGraphScope.popUpTo("appliance_card_expanded/ovenExpandedViewRoute/" + text)
                return Unit
            }
            8 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            9 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            10 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.heading()
                semantics.contentDescription = text!!
                return Unit
            }
            11 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                semantics.heading()
                return Unit
            }
            12 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // Sets only the test tag, leaving the description unset. Kind 17 is identical.
                semantics.testTag = text!!
                return Unit
            }
            13 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            14 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            15 -> {
                val semantics = arg as SemanticsPropertyReceiver
                val applianceTypes = TextUtils2.applianceTypes
                // The description is text after TextUtils2.replaceAngleBrackets. Kind 19 does the
                // same.
                semantics.contentDescription = TextUtils2.replaceAngleBrackets(text)
                return Unit
            }
            16 -> {
                val state = arg as ApplianceShortcutViewState
                // An empty or blank text is replaced by the localized Shortcut_Choose string, and
                // otherwise text is used as is. Only
                // editShortcutViewState.selectedEditShortcutName changes in the returned copy.
                val shortcutName = if (StringUtils.isEmptyOrBlank(text)) {
                    StringFormatter.instance.getString(Keys.keyOf("Shortcut_Choose"))
                } else {
                    text
                }
                return state.copy(
                    editShortcutViewState = state.editShortcutViewState.copy(selectedEditShortcutName = shortcutName)
                )
            }
            17 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.testTag = text!!
                return Unit
            }
            18 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            19 -> {
                val semantics = arg as SemanticsPropertyReceiver
                val applianceTypes = TextUtils2.applianceTypes
                semantics.contentDescription = TextUtils2.replaceAngleBrackets(text)
                return Unit
            }
            20 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // A null text becomes a single space instead of throwing.
                val description = text ?: " "
                semantics.contentDescription = description
                return Unit
            }
            21 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            22 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // A null text sets no description at all instead of throwing. Kind 28 behaves the
                // same way.
                if (text != null) {
                    semantics.contentDescription = text!!
                }
                return Unit
            }
            23 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                semantics.heading()
                return Unit
            }
            24 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            25 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            26 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            27 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = text!!
                return Unit
            }
            28 -> {
                val semantics = arg as SemanticsPropertyReceiver
                if (text != null) {
                    semantics.contentDescription = text!!
                }
                return Unit
            }
            else -> {
                val semantics = arg as SemanticsPropertyReceiver
                // Catches every kind outside 0 to 28, sets the content description, and requires a
                // non-null text.
                semantics.contentDescription = text!!
                return Unit
            }
        }
    }
}
