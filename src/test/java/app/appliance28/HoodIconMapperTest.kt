package app.appliance28

import app.appliance.settings.UserSelection
import app.connectivity2.LabelResolver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * A hood favourite's settings as the favourites list shows them, mapped by the hood mapper (built
 * as the app's Koin defines it): known settings get their icon and texts, unknown ones are left out.
 */
@RunWith(RobolectricTestRunner::class)
class HoodIconMapperTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun knownHoodSettingsAreShownAndOthersLeftOut() = runBlocking {
        AndroidKeyStoreForTests.install()
        // As the app's Koin defines it (base.StartModules: HoodIconMapper(get())).
        val mapper = HoodIconMapper(GlobalContext.get().get<LabelResolver>())

        val items = mapper.buildItems(
            "",
            listOf(
                UserSelection("hoodFanLevel", "STEP_2"),
                UserSelection("spinSpeed", "1200"),
                UserSelection("lightIntensity", "3"),
            ),
        )

        assertEquals(listOf("hoodFanLevel", "lightIntensity"), items.map { it.selection })
        val fan = items[0]
        assertEquals("iconFan" to "FanSpeed_Medium", fan.settingIcon to fan.settingName)
        assertEquals("Remote_FanSpeed_NoPlaceholder FanSpeed_Medium", fan.iconDescription)
        assertEquals("iconLightTemperatureAlt", items[1].settingIcon)
        assertEquals("Light_Title ${items[1].settingName}", items[1].iconDescription)
    }
}
