package lambdas

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui11.FirmwareUpdateCard
import app.ui11.WarrantyContent
import ota.ApplianceOtaState
import warranty.WarrantyEventBase

/**
 * The restart of the product information cards, merged by the build and told apart by [kind]: 25
 * recomposes app.ui11.FirmwareUpdateCard, 26 app.ui11.WarrantyContent, each with the arguments it was
 * first called with ([first] the OTA state or the warranty state, [labelResolver], [onClick]).
 */
class ComposableRestart(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val labelResolver: LabelResolver,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            25 -> FirmwareUpdateCard(first as ApplianceOtaState?, labelResolver, onClick, composer, changed or 1)
            else -> WarrantyContent(first as WarrantyEventBase, labelResolver, onClick, composer, changed or 1)
        }
    }
}
