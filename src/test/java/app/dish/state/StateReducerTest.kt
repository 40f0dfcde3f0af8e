/*
 * Calls StateReducer(0) as a function on a FendeTorViewState. A stored SettingUpdate of n gives
 * FendeTorUiModel("n", n). A null stored value, or no stored update, clears both fields.
 * isSaveEnabled passes through unchanged.
 */
package app.dish.state

import app.dish.fendetor.model.SettingUpdate
import app.tablet.FendeTorUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Leaving the tablet counter screen (its dispose) puts the stored counter back into the edited field. */
class StateReducerTest {

    /**
     * Every state starts with an edited 7, so the reducer's replacement is visible.
     */
    private fun state(stored: SettingUpdate?) = FendeTorViewState(
        isLoading = false,
        isFendeTorSupported = true,
        shouldShowFendeTorInHome = true,
        fendeTorData = stored,
        fendeTorUIModel = FendeTorUiModel("7", 7),
        isSaveEnabled = true,
    )

    @Test
    fun theEditedValueIsDroppedForTheStoredOneOrClearedWithoutOne() {
        assertEquals(FendeTorUiModel("12", 12), (StateReducer(0)(state(SettingUpdate(12))) as FendeTorViewState).fendeTorUIModel)
        assertEquals(FendeTorUiModel(null, null), (StateReducer(0)(state(SettingUpdate(null))) as FendeTorViewState).fendeTorUIModel)
        assertEquals(FendeTorUiModel(null, null), (StateReducer(0)(state(null)) as FendeTorViewState).fendeTorUIModel)
        assertEquals(true, (StateReducer(0)(state(null)) as FendeTorViewState).isSaveEnabled)
    }
}
