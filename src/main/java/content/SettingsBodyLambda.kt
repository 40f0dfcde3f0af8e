package content

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.coldstorage2.BaseRemoteViewModel
import app.ui10.ScreenContent2
import coldstorage.ColdStorageUiState
import shop.ShopContentViewModel

/**
 * The settings under the cold storage screen's top bar ([kind] 23): the screen's host (title,
 * options, zones, rest mode, watermark), its info row and its shop content.
 */
class SettingsBodyLambda(
    val uiState: ColdStorageUiState,
    val navController: NavController,
    val viewModel: BaseRemoteViewModel,
    val shopViewModel: ShopContentViewModel,
    val onNavigate: (Any?) -> Unit,
    val kind: Int,
    val variant: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenContent2.ScreenHost(viewModel, onNavigate, composer, 0)
        ScreenContent2.InfoSection(viewModel, composer, 0)
        ScreenContent2.ContentSection(viewModel, shopViewModel, composer, 0)
    }
}
