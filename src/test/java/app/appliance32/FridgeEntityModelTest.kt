/*
 * Checks that fridgeComponentsOf turns a FridgeEntityV2's reported properties into report
 * components. The components are compared as a label-to-payload map. An entity with nothing
 * reported must give an empty list.
 */
package app.appliance32

import app.alerts.ReportComponent
import app.fridge.CavityDetails
import app.fridge.FridgeEntityV2
import app.fridge.Properties2
import app.fridge.PropertiesList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The list's fridge entity as the components the fridge mapper reads (the names' relation of FridgeEntityModel). */
class FridgeEntityModelTest {

    /**
     * Only the reported list varies between tests; a null list gives a null Properties2, so the
     * mapper sees an entity with nothing reported at all.
     */
    private fun entity(reported: PropertiesList?) =
        FridgeEntityV2("925060324", "cr-1", null, "Connected", "enabled", reported?.let { Properties2(it) })

    /**
     * associate keeps the last payload for a repeated label, so two components with one label
     * would show as one entry rather than fail here.
     */
    private fun List<ReportComponent>.byName() = associate { it.label() to it.payload }

    @Test
    fun eachCavityAndFilterValueGoesToTheComponentOfItsName() {
        val components = fridgeComponentsOf(entity(PropertiesList(
            fridge = CavityDetails(targetTemperatureC = 4.0, fastMode = "OFF", doorState = "OPEN", applianceState = "RUNNING"),
            freezer = CavityDetails(targetTemperatureC = -18.0),
            vacationHolidayMode = "OFF",
            airFilterState = "GOOD",
            waterFilterLifeTime = 100,
        ))).byName()

        // The whole map is compared, so an extra or missing component fails the test. For example,
        // the fridge cavity's fastMode must surface as chillCavityBoostMode, and the freezer's
        // only field as freezerCavityTargetTempC.
        assertEquals(
            mapOf(
                "chillCavityApplianceState" to "RUNNING", "chillCavityBoostMode" to "OFF", "chillCavityDoorStateValue" to "OPEN",
                "chillCavityTargetTempC" to 4.0, "freezerCavityTargetTempC" to -18.0, "vacationHolidayMode" to "OFF",
                "fridgeAirFilterState" to "GOOD", "fridgeWaterFilterLifeTime" to 100,
            ),
            components,
        )
    }

    @Test
    fun aFridgeWithoutReportedValuesHasNoComponents() {
        assertTrue(fridgeComponentsOf(entity(null)).isEmpty())
    }
}
