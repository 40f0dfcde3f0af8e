package coldstorage

import androidx.compose.runtime.Composer
import app.coldstorage2.BaseRemoteViewModel
import app.ui10.ScreenContent2
import app.ui10.toQueryString
import kotlinx.coroutines.CoroutineScope
import links.LinkViewModel
import shop.ShopContentViewModel

// The restart and event lambdas of the cold storage screen (app.ui10.ScreenContent2): a restart
// lambda composes its section again with the arguments it was given.

/** Composes the screen's host again ([kind] 0, the only one built). */
class ColdStorageRestartLambda(
    val viewModel: BaseRemoteViewModel,
    val onNavigate: (Any?) -> Unit,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenContent2.ScreenHost(viewModel, onNavigate, composer, changed or 1)
    }
}

/**
 * Composes a section of the screen again: [kind] 0 and 1 the rest mode section, 2 the options
 * section, 3 and 4 the info section.
 */
class ColdStorageSectionRestart(
    val viewModel: BaseRemoteViewModel,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0, 1 -> ScreenContent2.RestModeSection(viewModel, composer, changed or 1)
            2 -> ScreenContent2.OptionsSection(viewModel, composer, changed or 1)
            else -> ScreenContent2.InfoSection(viewModel, composer, changed or 1)
        }
    }
}

/** Composes the content section of the screen again (every [kind]). */
class ColdStorageContentRestart(
    val viewModel: BaseRemoteViewModel,
    val shopViewModel: ShopContentViewModel,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenContent2.ContentSection(viewModel, shopViewModel, composer, changed or 1)
    }
}

/** A tap on the info row ([kind] 0): the view model opens the info's route. */
class ColdStorageClickAction(val viewModel: BaseRemoteViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        (viewModel as? ColdStorageViewModel)?.onInfoClick()
    }
}

/** Makes the screen's links for its query whenever the query changes. */
class QueryEffect(
    val linkViewModel: LinkViewModel,
    val viewModel: BaseRemoteViewModel,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        linkViewModel.load(viewModel.toQueryString())
    }
}
