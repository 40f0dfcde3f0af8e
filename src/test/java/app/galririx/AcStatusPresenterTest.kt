/*
 * Gets AcStatusPresenter from the app's Koin graph under Robolectric. It checks which note key
 * getFanSpeedNote returns for each model, mode, fan setting and temperature, and the text
 * getFilterLabel builds. The overheat test shows the presenter reads the user's temperature unit
 * from the FlowViewModel's state flow at call time. After the state switches to Fahrenheit, a
 * reading of 50 no longer gives the note, while 114 does. Koin is stopped after each test.
 */
package app.galririx

import account.model.AreaUnit
import account.model.DistanceUnit
import account.model.MassUnit
import account.model.MeasurementUnits
import account.model.TemperatureUnit
import account.model.VolumeUnit
import acs.AcsType
import aircon.AcMode
import app.api.Keys
import app.care.debugmenu.AppState
import app.models.FanSpeedSetting
import app.models.FilterModel
import app.viewmodel2.FlowViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The air conditioner screen's fan speed notes and filter label, as the app's Koin builds the presenter. */
@RunWith(RobolectricTestRunner::class)
class AcStatusPresenterTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so each use asks the current Koin context again rather than holding one instance
     * across tests.
     */
    private val presenter get() = GlobalContext.get().get<AcStatusPresenter>()

    @Test
    fun theFanSpeedNoteDependsOnTheModelAndItsMode() {
        assertEquals(Keys.keyOf("FanSpeed_ModeDry_Auto_Note"), presenter.getFanSpeedNote(AcsType.Bogong, AcMode.DRY, null, 0))
        assertEquals(Keys.keyOf("FanSpeed_ModeDry_Note"), presenter.getFanSpeedNote(AcsType.Cascade, AcMode.DRY, null, 0))
        // For this model, DRY gives the auto note only when the fan is set to AUTO; with no
        // setting it gives no note.
        assertEquals(Keys.keyOf("FanSpeed_ModeDry_Auto_Note"), presenter.getFanSpeedNote(AcsType.Lion, AcMode.DRY, FanSpeedSetting.AUTO, 0))
        assertNull(presenter.getFanSpeedNote(AcsType.Lion, AcMode.DRY, null, 0))
        assertEquals(Keys.keyOf("Options_Unavailable_Note"), presenter.getFanSpeedNote(AcsType.Telica, AcMode.COOL, null, 0))
        assertNull(presenter.getFanSpeedNote(AcsType.Stromboli, AcMode.AUTO, null, 0))
    }

    @Test
    fun theOverheatNoteFollowsTheLimitOfTheUsersTemperatureUnit() {
        val overheat = Keys.keyOf("FanSpeed_Overheat_Note")
        // With the starting units, 50 is over the limit and 45 is not, so that limit lies between
        // them.
        assertEquals(overheat, presenter.getFanSpeedNote(AcsType.Panther, AcMode.COOL, null, 50))
        assertNull(presenter.getFanSpeedNote(AcsType.Panther, AcMode.COOL, null, 45))
        val store = GlobalContext.get().get<FlowViewModel>()
        val state = store.stateFlow.value as AppState
        val units = MeasurementUnits(DistanceUnit.Miles, TemperatureUnit.Fahrenheit, AreaUnit.SquareFeet, MassUnit.Pound, VolumeUnit.FluidOunce)
        // Replaces the whole app state with one whose account holds imperial units; the presenter
        // reads them on its next call.
        store.stateFlow.value = state.copy(coreState = state.coreState.copy(accountState = state.coreState.accountState.copy(measurementUnits = units)))
        assertNull(presenter.getFanSpeedNote(AcsType.Panther, AcMode.COOL, null, 50))
        assertEquals(overheat, presenter.getFanSpeedNote(AcsType.Panther, AcMode.COOL, null, 114))
    }

    @Test
    fun theFilterLabelShowsItsLifeLeftOrThatNoneIsFitted() {
        // The app's string resources hold the texts under their keys.
        assertEquals("Percentage_Value 40", presenter.getFilterLabel(FilterModel(true, 40), true))
        // With no filter fitted, the label is the no-filter text only when the last argument is
        // true. With false, or with a fitted filter but no life value, the label is a dash.
        assertEquals("DeviceInformation_NoFilter", presenter.getFilterLabel(FilterModel(false, 40), true))
        assertEquals("General_Dash", presenter.getFilterLabel(FilterModel(false, 40), false))
        assertEquals("General_Dash", presenter.getFilterLabel(FilterModel(true, null), true))
    }
}
