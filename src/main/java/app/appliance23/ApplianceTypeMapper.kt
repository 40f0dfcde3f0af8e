/*
 * Maps each ApplianceCategory2 to its ApplianceModel2, so a category selects the model type used
 * for it.
 */
package app.appliance23

object ApplianceTypeMapper {

    /**
     * Because of the else branch, any category not listed here maps to OTHER without a compile
     * error, including values added to the enum later.
     */
    fun toModelType(category: ApplianceCategory2): ApplianceModel2 = when (category) {
        ApplianceCategory2.TUMBLE_DRYER -> ApplianceModel2.CARE_TD
        ApplianceCategory2.WASHER_DRYER -> ApplianceModel2.CARE_WD
        ApplianceCategory2.WASHING_MACHINE -> ApplianceModel2.CARE_WM
        ApplianceCategory2.WASHING_MACHINE_TOP  -> ApplianceModel2.CARE_WM_TOP
        ApplianceCategory2.AIR_CONDITIONER_WINDOW  -> ApplianceModel2.FRIGIDAIRE_WRAC
        ApplianceCategory2.OVEN -> ApplianceModel2.TASTE_OV
        ApplianceCategory2.DOUBLE_OVEN -> ApplianceModel2.DOUBLE_OV
        ApplianceCategory2.DISHWASHER -> ApplianceModel2.TASTE_DW
        ApplianceCategory2.DOWNDRAFT_STOVE -> ApplianceModel2.PENGUIN
        else -> ApplianceModel2.OTHER
    }
}
