package app.address.ui

import adapters.ComposeBridge
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.address.AddressResult
import app.address.format.AddressFormatter
import app.resources.AppResources

/**
 * The two sections of the address search screen (app.account.ScreenContent, shown while the search
 * field is not active), one class for both as the build merged them: kind 0 above the suggestions
 * shows the found address with the name and type entered for it; kind 4 below them shows the found
 * address as the action that takes it (back to the screen that asked for it).
 */
class SectionContent private constructor(
    private val kind: Int,
    private val formatter: AddressFormatter?,
    private val name: MutableState<*>?,
    private val type: MutableState<*>?,
    private val result: MutableState<*>?,
    private val navigator: NavController?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    constructor(formatter: AddressFormatter, name: MutableState<*>, type: MutableState<*>, result: MutableState<*>) :
        this(0, formatter, name, type, result, null)

    constructor(
        resources: AppResources,
        viewModel: ActionViewModel,
        navigator: NavController,
        address: MutableState<*>,
        result: MutableState<*>,
        kind: Int,
    ) : this(kind, null, null, null, result, navigator)

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val found = result?.value as? AddressResult
        if (kind == 0) {
            val line = formatter?.format(found).orEmpty()
            if (line.isNotEmpty()) textLine(line, Modifier, composer)
            (name?.value as? String)?.takeIf { it.isNotBlank() }?.let { textLine(it, Modifier, composer) }
            (type?.value as? String)?.takeIf { it.isNotBlank() }?.let { textLine(it, Modifier, composer) }
        } else {
            val header = found?.details?.header ?: return
            val nav = navigator
            textLine(header, Modifier.clickable { nav?.popBackStack() }, composer)
        }
    }
}

/** One line of text in the screen's default style (the compiled Text call). */
internal fun textLine(text: String, modifier: Modifier, composer: Composer) {
    ComposeBridge.Text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
}
