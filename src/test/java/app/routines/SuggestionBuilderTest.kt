package app.routines

import app.api.TextKey
import app.appliance.model.ApplianceName
import app.automation.ReminderSuggestionItem
import app.support.Failure
import app.support.Success
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reminder suggestions the routines screen offers: built once, then served from the builder. */
class SuggestionBuilderTest {

    @Test
    fun buildsTheNineteenSuggestionsOnceAndKeepsThem() = runBlocking {
        val builder = SuggestionBuilder()

        val first = builder.buildSuggestions() as Success
        val items = first.data

        assertEquals((1..19).map { it.toString() }, items.map { it.suggestionId })
        // The title key comes first in the builder's list, the id third: the item keeps them apart.
        assertEquals(TextKey("Suggestion_PickFloor"), items[0].title)
        assertEquals(TextKey("Suggestion_PickFloor_Desc"), items[0].description)
        assertEquals(listOf(ApplianceName.ROBOT), items[0].applianceTypes)
        assertEquals(listOf(ApplianceName.OVEN, ApplianceName.DUAL_OVEN), items[6].applianceTypes)
        assertEquals(
            listOf(ApplianceName.WASHING_MACHINE, ApplianceName.WASHER_DRYER, ApplianceName.TUMBLE_DRYER),
            items[18].applianceTypes,
        )
        // The list is kept: the next build hands back the same list.
        assertSame(items, builder.suggestions)
        assertSame(items, (builder.buildSuggestions() as Success).data)
    }

    @Test
    fun aListGivenToTheBuilderIsServedInsteadOfTheFixedOne() = runBlocking {
        val own = listOf(ReminderSuggestionItem("42", TextKey("Own_Title"), TextKey("Own_Desc"), listOf(ApplianceName.HOOD)))
        val builder = SuggestionBuilder(own)

        val emitted = builder.suggestionFlow().toList()

        assertEquals(1, emitted.size)
        assertTrue(emitted[0] !is Failure<*>)
        assertSame(own, (emitted[0] as Success).data)
    }
}
