package mapping

import app.galrora.PelrovoSettingConfiguration
import autodosecards.ItemData

/**
 * Maps the auto-dose settings onto the configuration of the auto-dose cards that the pelrovo
 * screens show ([isScan] for the scan screen's cards). The cards' configuration holds no value of
 * its own, so every setting gives the same one.
 */
class StateMapper {
    fun map(configuration: PelrovoSettingConfiguration, isScan: Boolean): ItemData = ItemData()
}
