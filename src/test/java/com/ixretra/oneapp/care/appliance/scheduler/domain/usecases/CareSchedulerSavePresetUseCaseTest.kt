/*
 * Checks the care scheduler presets through three use cases from the app's Koin that share one
 * stored list. Saving adds a preset, or replaces the preset of the same PresetType in its place.
 * Loading returns the stored list, and updating overwrites the whole list. The first load expects
 * an empty list.
 */
package com.ixretra.oneapp.care.appliance.scheduler.domain.usecases

import app.flow12.EmptyValues
import app.flow12.Success
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetType
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The care scheduler's presets saved and read back through its use cases, taken from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class CareSchedulerSavePresetUseCaseTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedPresetReplacesTheOneOfItsTypeAndOthersFollow() = runBlocking {
        val koin = GlobalContext.get()
        val save = koin.get<CareSchedulerSavePresetUseCase>()
        val load = koin.get<CareSchedulerLoadPresetsUseCase>()
        assertEquals(Success(CareSchedulerSettingsPresets(emptyList())), load.loadPresets())

        val wakeUp = CareSchedulerSettingsPreset(PresetType.WAKE_UP, true, LocalTime(6, 30), 0)
        // order is passed by name, so time keeps its default.
        val cheapest = CareSchedulerSettingsPreset(PresetType.CHEAPEST_ENERGIE, false, order = 1)
        // This has the same PresetType as wakeUp, so saving it replaces wakeUp instead of adding a
        // third preset.
        val laterWakeUp = wakeUp.copy(time = LocalTime(7, 15))
        // save answers with EmptyValues.success, not with the new list.
        assertEquals(EmptyValues.success, save.handleEvent(wakeUp))
        save.handleEvent(cheapest)
        save.handleEvent(laterWakeUp)
        // laterWakeUp stands first, where wakeUp was, even though it was saved last.
        assertEquals(Success(CareSchedulerSettingsPresets(listOf(laterWakeUp, cheapest))), load.loadPresets())

        // Updating replaces the whole list.
        koin.get<CareSchedulerUpdatePresetsUseCase>().updatePresets(CareSchedulerSettingsPresets(listOf(cheapest)))
        // Only cheapest is left, because update does not merge with what was saved before.
        assertEquals(Success(CareSchedulerSettingsPresets(listOf(cheapest))), load.loadPresets())
    }
}
