package runtime

import androidx.compose.runtime.MutableIntState

/**
 * The state that textfield/TextFieldContent.java keeps the cursor position of its phone field in
 * (it hands it on as app.remote.ui.ComposeLambda's MutableIntState). Ruling 5: no members of its
 * own but [offer], which app/navigation4/NavigationActionLambda's last kind calls with a picked index.
 */
interface ActionChannel : MutableIntState {
    /** Holds [value]. */
    fun offer(value: Int) {
        intValue = value
    }
}
