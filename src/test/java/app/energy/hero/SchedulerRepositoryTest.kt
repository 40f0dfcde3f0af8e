/*
 * Installs the test Android key store and then takes SchedulerRepository from the global Koin
 * context. Koin is stopped after each test so that no context carries over. The test checks
 * loadPresets and savePreset together, starting from an empty preset list.
 */
package app.energy.hero

import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The care scheduler's saved presets, kept in the app's store (from the app's Koin). */
@RunWith(RobolectricTestRunner::class)
class SchedulerRepositoryTest {

    private lateinit var repository: SchedulerRepository

    @Before
    fun start() {
        AndroidKeyStoreForTests.install()
        // The type of the field decides which binding get resolves from the global Koin context.
        repository = GlobalContext.get().get()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedPresetReplacesTheOneOfItsTypeAndOthersFollow() {
        assertEquals(CareSchedulerSettingsPresets(emptyList()), repository.loadPresets())
        val wakeUp = CareSchedulerSettingsPreset(PresetType.WAKE_UP, presetOn = true, order = 0)
        val cheapest = CareSchedulerSettingsPreset(PresetType.CHEAPEST_ENERGIE, presetOn = false, order = 1)
        assertTrue(repository.savePreset(wakeUp))
        assertTrue(repository.savePreset(cheapest))
        // Saving WAKE_UP again with presetOn false replaces the first entry in place. The load
        // then holds two presets: the changed wake-up first and cheapest second.
        assertTrue(repository.savePreset(wakeUp.copy(presetOn = false)))
        assertEquals(listOf(wakeUp.copy(presetOn = false), cheapest), repository.loadPresets().presets)
    }
}
