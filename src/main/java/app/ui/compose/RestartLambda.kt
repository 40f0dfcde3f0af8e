package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sysavan.MenuScreen
import app.sysavan.WelveViaProgramsState
import welvevia.WelveViaChildNode

/**
 * The restart block of a list drawn from a [state] and a selection callback; [kind] is its lambda
 * number. Kind 20: the program menu's category list (MenuScreen.CategoryList).
 */
class RestartLambda(
    private val state: Any?,
    private val onSelect: Function1<*, *>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            else -> MenuScreen.CategoryList(
                state as WelveViaProgramsState,
                onSelect as (WelveViaChildNode) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
