/*
 * Gets SoundSettingsViewModel from the Koin graph the Robolectric app has started, collects
 * BuildAndSendCommand events from its store's dispatcher, and toggles the key sound. Each toggle
 * must change uiState at once and, soon after, send one command: on sends tone CLICK, off sends
 * NONE. The test keystore is installed before each test, and Koin is stopped afterwards so the
 * next test gets a fresh graph.
 */
package app.sound.settings

import app.fridge.control.BuildAndSendCommand
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/** The fridge's key sound setting (the screen's model from the app's Koin): the switch shows at once and goes to the fridge as a command. */
@RunWith(RobolectricTestRunner::class)
class SoundSettingsViewModelTest {

    /**
     * Dispatchers.Default runs the collector on a background thread, so commands are gathered in a
     * CopyOnWriteArrayList that the test thread can read while the collector writes to it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() {
        scope.cancel()
        stopKoin()
    }

    @Test
    fun turningTheKeySoundOnOrOffSendsItsToneAndShowsAtOnce() {
        val model: SoundSettingsViewModel = GlobalContext.get().get()
        val sent = CopyOnWriteArrayList<Any>()
        scope.launch { model.storeViewModel.dispatcher.events.collect { if (it is BuildAndSendCommand) sent += it } }
        // Gives the collector time to subscribe before the first toggle, so that toggle's command
        // is not sent before collection has begun.
        Thread.sleep(200)
        // Before any toggle the appliance is unavailable and the key sound is off.
        assertEquals(ApplianceStateUpdate(isAvailable = false, isKeySoundOn = false), model.uiState())

        model.onKeySoundToggled(true)
        assertEquals(ApplianceStateUpdate(isAvailable = false, isKeySoundOn = true), model.uiState())
        awaitCount(sent, 1)
        model.onKeySoundToggled(false)
        assertEquals(false, model.uiState().isKeySoundOn)
        awaitCount(sent, 2)

        assertEquals(listOf(BuildAndSendCommand("keySoundTone", "CLICK"), BuildAndSendCommand("keySoundTone", "NONE")), sent.toList())
    }

    private fun awaitCount(list: List<Any>, count: Int) {
        // Waits at most 5 seconds; on timeout it returns quietly, and the final assertEquals on
        // sent then shows which commands are missing.
        val deadline = System.currentTimeMillis() + 5_000
        while (list.size < count && System.currentTimeMillis() < deadline) {
            // The screen's own collectors run on the main thread.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
