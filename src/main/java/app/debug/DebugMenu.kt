package app.debug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.address.ui.textLine
import app.core.ScreenModel
import app.resources.AppResources

/**
 * The parts of the debug menu column (app.account.ScreenContent kind 0), in the compiled form its
 * caller uses: each draws, one line each, the texts its providers give (a provider whose value is no
 * text draws nothing).
 */
object DebugMenu {
    fun header(
        resources: AppResources,
        viewModel: ActionViewModel,
        model: ScreenModel,
        items: Function0<*>,
        address: Function0<*>,
        result: Function0<*>,
        formatter: Function0<*>,
        name: Function0<*>,
        type: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = lines(composer, items, address, result, formatter, name, type)

    fun options(
        model: ScreenModel,
        resources: AppResources,
        focus: Function0<*>,
        selected: Function0<*>,
        searchActive: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) = lines(composer, focus, selected)

    fun footer(
        model: ScreenModel,
        resources: AppResources,
        viewModel: ActionViewModel,
        error: Function0<*>,
        navigator: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = lines(composer, error, navigator)

    private fun lines(composer: Composer, vararg providers: Function0<*>) {
        for (provider in providers) {
            val text = provider.invoke() as? String ?: continue
            if (text.isNotBlank()) textLine(text, Modifier, composer)
        }
    }
}
