/*
 * Drives UnitConverter from the app's Koin by rewriting measurementUnits in the FlowViewModel's
 * AppState. A test keystore is installed before each test, and Koin is stopped after each. The
 * converter is fetched once and still reflects a later unit change, so the units are read on each
 * call.
 */
package app.device

import account.model.AreaUnit
import account.model.DistanceUnit
import account.model.MassUnit
import account.model.MeasurementUnits
import account.model.TemperatureUnit
import account.model.VolumeUnit
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** Measures in the units of the signed-in user's profile, read from the app store at each conversion. */
@RunWith(RobolectricTestRunner::class)
class UnitConverterTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Replaces only measurementUnits through nested copies and keeps the rest of the state. The
     * cast expects the store to hold an AppState.
     */
    private fun useUnits(units: MeasurementUnits?) {
        val store = GlobalContext.get().get<FlowViewModel>()
        val state = store.stateFlow.value as AppState
        val core = state.coreState
        store.stateFlow.value = state.copy(coreState = core.copy(accountState = core.accountState.copy(measurementUnits = units)))
    }

    @Test
    fun withoutUnitsInTheProfileMeasuresStayMetric() {
        useUnits(null)
        val converter = GlobalContext.get().get<UnitConverter>()
        assertEquals(16.09, converter.toKilometers(16.09), 1e-9)
        // Area is rounded to a whole number even without imperial units: 10.6 gives 11.
        assertEquals(11, converter.toSquareFeet(10.6))
        assertEquals(2.0, converter.toKilograms(2000.0), 1e-9)
        // Metric display temperatures are whole numbers: 21.5 becomes 22.
        assertEquals(22, converter.toDisplayTemperature(21.5))
        assertEquals(VolumeUnit.CentiLiter, converter.volumeUnit)
    }

    @Test
    fun imperialUnitsConvertAndTheChangeTakesEffectAtTheNextConversion() {
        val converter = GlobalContext.get().get<UnitConverter>()
        assertEquals(21, converter.toDisplayTemperature(21.0))
        useUnits(MeasurementUnits(DistanceUnit.Miles, TemperatureUnit.Fahrenheit, AreaUnit.SquareFeet, MassUnit.Pound, VolumeUnit.FluidOunce))
        assertEquals(10.0, converter.toKilometers(16.09), 1e-9)
        // 10 m² × 10.7639 ≈ 107.6 ft², shown as 108.
        assertEquals(108, converter.toSquareFeet(10.0))
        assertEquals(4.409, converter.toKilograms(2000.0), 1e-3)
        // 21.5 °C × 9/5 + 32 = 70.7 °F, displayed as 71. convertTemperature keeps the fraction, so
        // 21.0 gives 69.8.
        assertEquals(71, converter.toDisplayTemperature(21.5))
        assertEquals(69.8, converter.convertTemperature(21.0), 1e-9)
        assertEquals(100, UnitConverter.fahrenheitToCelsius(212))
    }
}
