package headers

import androidx.compose.runtime.Composer
import app.coldstorage2.BaseRemoteViewModel
import app.connectivity2.LabelResolver
import app.ui10.ScreenContent2

/** The card body of the cold storage screen's "more" section ([kind] 25): its info row. */
class LoadedContent(val labelResolver: LabelResolver, val viewModel: BaseRemoteViewModel, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenContent2.InfoSection(viewModel, composer, 0)
    }
}
