package app.resource

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The usage advisor's month summary: one value per resource, each tagged with what it measures and in which unit. */
class MonthlySummarySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsEachItemsResourceAndUnitByTheirWireNames() {
        val summary = json.decodeFromString(
            MonthlySummarySerializer,
            """{"summaryItems":[
                {"value":12.5,"resourceType":{"name":"energy","unit":"kwh"}},
                {"value":340.0,"resourceType":{"name":"water","unit":"liters"}},
                {"value":3.0,"resourceType":{"name":"gas","unit":"m3"}},
                {"value":null,"resourceType":null}]}""",
        )

        val types = summary.summaryItems.map { it.resourceType }
        assertEquals(ResourceType(3, ResourceKind.Energy, MeasureUnit.Kwh), types[0])
        assertEquals(ResourceType(3, ResourceKind.Water, MeasureUnit.Liters), types[1])
        // A resource or unit the app does not know is kept as Unknown rather than failing the month.
        assertEquals(ResourceType(3, ResourceKind.Unknown, MeasureUnit.Unknown), types[2])
        assertNull(summary.summaryItems[3].value)
        assertEquals(summary, json.decodeFromString(MonthlySummarySerializer, json.encodeToString(MonthlySummarySerializer, summary)))
    }

    @Test(expected = MissingFieldException::class)
    fun aMonthWithoutItsItemsIsRefused() {
        json.decodeFromString(MonthlySummarySerializer, """{"month":"2024-03"}""")
    }

    @Test(expected = MissingFieldException::class)
    fun aResourceWithoutItsUnitIsRefused() {
        json.decodeFromString(MonthlySummarySerializer, """{"summaryItems":[{"value":1.0,"resourceType":{"name":"energy"}}]}""")
    }
}
