/*
 * Checks ApplianceTypeMapper.toModelType over all of ApplianceCategory2. Nine categories map to
 * their own ApplianceModel2, and every remaining value maps to OTHER. Both tests name the same
 * nine categories, once as a map of expected models and once as an exclusion set. A category moved
 * into or out of one list must be moved in the other as well.
 */
package app.appliance23

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which product model's setup an appliance category takes. */
class ApplianceTypeMapperTest {

    @Test
    fun eachCategoryWithASetupOfItsOwnGetsItsModel() {
        val expected = mapOf(
            ApplianceCategory2.TUMBLE_DRYER to ApplianceModel2.CARE_TD,
            ApplianceCategory2.WASHER_DRYER to ApplianceModel2.CARE_WD,
            ApplianceCategory2.WASHING_MACHINE to ApplianceModel2.CARE_WM,
            ApplianceCategory2.WASHING_MACHINE_TOP to ApplianceModel2.CARE_WM_TOP,
            ApplianceCategory2.AIR_CONDITIONER_WINDOW to ApplianceModel2.FRIGIDAIRE_WRAC,
            ApplianceCategory2.OVEN to ApplianceModel2.TASTE_OV,
            ApplianceCategory2.DOUBLE_OVEN to ApplianceModel2.DOUBLE_OV,
            ApplianceCategory2.DISHWASHER to ApplianceModel2.TASTE_DW,
            ApplianceCategory2.DOWNDRAFT_STOVE to ApplianceModel2.PENGUIN,
        )
        // The category name is the assertion message, so a failure names the category that mapped
        // wrongly.
        expected.forEach { (category, model) -> assertEquals(category.name, model, ApplianceTypeMapper.toModelType(category)) }
    }

    @Test
    fun everyOtherCategoryTakesTheGeneralSetup() {
        // This runs over every enum value. A newly added category lands here and must map to OTHER
        // unless it is added to the excluded set.
        ApplianceCategory2.values()
            .filter { it !in setOf(
                ApplianceCategory2.TUMBLE_DRYER, ApplianceCategory2.WASHER_DRYER, ApplianceCategory2.WASHING_MACHINE,
                ApplianceCategory2.WASHING_MACHINE_TOP, ApplianceCategory2.AIR_CONDITIONER_WINDOW, ApplianceCategory2.OVEN,
                ApplianceCategory2.DOUBLE_OVEN, ApplianceCategory2.DISHWASHER, ApplianceCategory2.DOWNDRAFT_STOVE) }
            .forEach { assertEquals(it.name, ApplianceModel2.OTHER, ApplianceTypeMapper.toModelType(it)) }
    }
}
