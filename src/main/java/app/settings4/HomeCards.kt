package app.settings4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.home.product.HomeProduct
import app.ui11.composeInline
import app.ui11.renderCard
import appliances.ApplianceData
import screens.HomeProducts

/** The home list's other card shapes, in the compiled form the list calls them by. */
object HomeCards {
    /** The alternate card of [appliance]: its picture and name, with [state] as its status line where it is text. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun alternateCard(actions: ActionViewModel, appliance: Appliance, state: Any?, composer: Composer, changed: Int) {
        val product = HomeProducts.create(appliance, ApplianceData(appliance.id), appliance.iconName, state as? String ?: "")
        composeInline(composer, 0) { renderCard(Modifier, product) }
    }

    /** The compact card of a listed appliance: one row with its [name]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun compactCard(actions: ActionViewModel, data: ApplianceData, product: HomeProduct, name: String, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(name)
                if (product.statusTitle.isNotEmpty()) Text(product.statusTitle, Modifier.padding(start = 8.dp))
            }
        }
    }
}
