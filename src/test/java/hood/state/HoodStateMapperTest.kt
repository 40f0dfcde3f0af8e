/*
 * Takes the hood state mapper from the app's Koin and checks both ways it builds a hood model. One
 * builds it from a cloud entity's reported properties; the other applies a batch of metric lines
 * to an earlier model. The keystore is installed before each test, ahead of resolving the mapper.
 * Koin is stopped after each test so the next one starts it again.
 */
package hood.state

import app.brightness.FanLevel
import app.brightness.HoodModel2
import app.socket2.MetricsEntity
import hood.entity.HoodEntity
import hoodmodel.ApplianceState
import hoodmodel.DrawerStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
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

/** The hood's model from the cloud's entity and from its metric updates, the mapper taken from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class HoodStateMapperTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    /**
     * Builds an entity with id H1 and the name Kitchen hood. With null there is no properties
     * object at all; otherwise the given JSON becomes properties.reported. Unknown keys are
     * ignored.
     */
    private fun hood(reported: String?): HoodEntity = Json { ignoreUnknownKeys = true }.decodeFromString(
        HoodEntity.serializer(),
        """{"pnc":"942051","applianceId":"H1","applianceData":{"name":"Kitchen hood"},"connectionState":"Connected",
            "status":"enabled"${if (reported == null) "" else ""","properties":{"reported":$reported}"""}}""",
    )

    /**
     * The timestamp is fixed and plays no part in the checks; only the name and value matter.
     */
    private fun metric(name: String, value: String) =
        MetricsEntity(name, value, LocalDateTime(2026, 1, 1, 12, 0))

    @Test
    fun mapsTheReportedHoodAndUpdatesOnlyWhatAMetricsBatchCarries() {
        val mapper = GlobalContext.get().get<HoodStateMapper>()
        // The lower case fan level boost still maps to BOOST, and a true drawer flag maps to OPEN.
        val hood = mapper.withEntity(
            hood("""{"applianceState":"RUNNING","hoodFanLevel":"boost","drawerStatus":true,"timeToEnd":120,"serialNumber":"S9"}"""),
            null, null,
        ) as HoodModel2
        assertEquals("H1", hood.id)
        assertEquals("Kitchen hood", hood.name)
        assertEquals(ApplianceState.parse("RUNNING"), hood.usage)
        assertEquals(FanLevel.BOOST, hood.fanLevel)
        assertEquals(DrawerStatus.OPEN, hood.drawerStatus)
        assertEquals(120, hood.timeToEnd)
        assertEquals("S9", hood.serialNumber)

        // A value that is not a number keeps the previous one; an unreadable drawer flag reads as closed.
        val updated = mapper.withLines(
            hood,
            arrayListOf(metric("hoodFanLevel", "OFF"), metric("timeToEnd", "soon"), metric("drawerStatus", "maybe")),
            null,
        ) as HoodModel2
        assertEquals(FanLevel.OFF, updated.fanLevel)
        assertEquals(120, updated.timeToEnd)
        assertEquals(DrawerStatus.CLOSE, updated.drawerStatus)
        // A field the batch does not carry, the usage, stays as it was in the earlier model.
        assertEquals(hood.usage, updated.usage)
    }

    @Test
    fun aHoodWithoutReportedPropertiesGivesNoModelAndAMissingDrawerFlagNoStatus() {
        val mapper = GlobalContext.get().get<HoodStateMapper>()
        // A hood with no reported properties gives null instead of a model. Reported properties
        // without drawerStatus give NONE, whereas an unreadable flag gives CLOSE.
        assertNull(mapper.withEntity(hood(null), null, null))
        val hood = mapper.withEntity(hood("""{"applianceState":"IDLE"}"""), null, null) as HoodModel2
        assertEquals(DrawerStatus.NONE, hood.drawerStatus)
    }
}
