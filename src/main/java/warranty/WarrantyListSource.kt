package warranty

import app.care.debugmenu.AppState
import app.resume.WarrantyRepository
import app.ui10.ScreenHelpers
import app.viewmodel2.FlowViewModel

/**
 * What the warranties screen lists (the source of [WarrantiesViewModel], Koin's base/StartModules.kt): the warranty of
 * each of the account's appliances in the store (ScreenHelpers.getItems, as the tree's WarrantyInfosListViewModel reads
 * them), from the warranty service (WarrantyRepository.getWarrantyInfosList2): one detail per appliance that the service
 * answers for, labelled with the appliance's name, its value the warranty's level, its card opening the appliance's
 * warranty details. A failed call lists none.
 */
class WarrantyListSource(private val store: FlowViewModel, private val repository: WarrantyRepository) {

    suspend fun details(): List<WarrantyDetail> {
        val appliances = (store.currentState as? AppState)?.let { ScreenHelpers.getItems(it) }.orEmpty()
        if (appliances.isEmpty()) return emptyList()
        val infos = repository.getWarrantyInfosList2(ArrayList(appliances.map { it.id })).data.orEmpty()
        return infos.map { info ->
            ApplianceWarranty(appliances.firstOrNull { it.id == info.applianceId }?.name ?: info.applianceId, info.warrantyLevel.identifier, info.applianceId, info.purchaseDate.date.toString())
        }
    }
}

/**
 * A listed warranty with the appliance it is of, whose details its card opens (app.navigation9.OtaUpdateServiceState kind 1),
 * and its purchase date, which the details show (app.screens2.AppButton.render).
 */
class ApplianceWarranty(label: String, value: String, val applianceId: String, val purchaseDate: String = "") : WarrantyDetail(label, value)
