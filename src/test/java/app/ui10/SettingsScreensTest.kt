/*
 * Checks that createAntiCreaseDialog builds its model from label keys and places the passed
 * duration text in the message. The labels come from the LabelResolver read from Koin after the
 * test key store is installed.
 */
package app.ui10

import anticrease.AntiCreaseDialogModel
import app.connectivity2.LabelResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The dryer's extra anti-crease dialog (its texts from the app's labels, from OneApp's Koin). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theMessageNamesTheExtraTimeAboveTheDescriptionAndNothingIsPreselected() {
        AndroidKeyStoreForTests.install()
        val dialog = SettingsScreens.createAntiCreaseDialog(GlobalContext.get().get<LabelResolver>(), "30 min")
        // The resolver returns keys as text, so the expected message is the variable label
        // followed by 30 min, a blank line and the description key.
        assertEquals(
            AntiCreaseDialogModel(
                title = "ExtraAnticrease_Header",
                message = "ExtraAnticrease_Variable 30 min \n\nAddAnticrease_Desc",
                primaryButtonText = "AddAntiCrease_CTA",
                secondaryButtonText = "CTA_NotNow",
                allowPreselectCrease = false,
            ),
            dialog,
        )
    }
}
