package app.foodstorage

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import storage.PackMethod

/** A food library record read as its food storage article; a record without an image or with a tab lacking its text is none. */
class FoodStorageArticlesTest {

    private fun record(text: String) = Json.parseToJsonElement(text).jsonObject

    @Test
    fun aRecordGivesItsTabsTimesAndPackMethods() {
        val article = FoodStorageArticles.articleOf(record(
            """{"_id":"a","articleImage":"img","tabs":[{"title":"Fridge","body":"Cold","listSelections":[{"title":"Whole","unit":"WEEKS","to":2},{"title":"x","unit":"YEARS","to":1}],"packMethods":["AIR_TIGHT","BOX"]}]}"""
        ))!!
        assertEquals("img", article.articleImage)
        val tab = article.tabs.single()
        // A time in a unit the app does not know and an unknown pack method are left out.
        assertEquals(listOf("Whole"), tab.listSelections.map { it.title })
        assertEquals(listOf(PackMethod.AIR_TIGHT), tab.packMethods)
        assertNull(tab.packInstructions)
    }

    @Test
    fun aRecordWithoutItsImageOrATabsBodyIsNoArticle() {
        assertNull(FoodStorageArticles.articleOf(record("""{"_id":"a","title":"Apples"}""")))
        assertNull(FoodStorageArticles.articleOf(record("""{"articleImage":"img","tabs":[{"title":"Fridge"}]}""")))
    }
}
