/*
 * Checks AppStorageEntity.fromSource, which turns a local AppStorage into the cloud entity. The
 * product number becomes applianceId, and the four data maps and lists are carried into an
 * AppStorageDataEntity. A null or empty product number marks the entity as an app-wide setting.
 */
package app.cloudstorage.entity

import app.storage2.AppStorage
import app.storage2.AppStorageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Local app storage turned into the cloud entity: the data is carried over, an entry without a product number is app-wide. */
class AppStorageEntityTest {

    private val data = AppStorageData(mapOf("unit" to "C"), mapOf("seen" to true), mapOf("runs" to 3), listOf(7, "tip"))

    @Test
    fun anApplianceEntryKeepsItsDataAndIsTiedToTheAppliance() {
        val entity = AppStorageEntity.fromSource(AppStorage("914550", data))
        assertEquals("914550", entity.applianceId)
        // List items of any type come out as strings: the Int 7 becomes "7" while "tip" stays the
        // same.
        assertEquals(AppStorageDataEntity(mapOf("unit" to "C"), mapOf("seen" to true), mapOf("runs" to 3), listOf("7", "tip")), entity.data)
        // isAppWideSetting is nullable, so the tests unwrap it with !!.
        assertFalse(entity.isAppWideSetting!!)
    }

    @Test
    fun aMissingOrEmptyProductNumberMakesTheEntryAppWide() {
        assertTrue(AppStorageEntity.fromSource(AppStorage(null, AppStorageData())).isAppWideSetting!!)
        assertTrue(AppStorageEntity.fromSource(AppStorage("", AppStorageData())).isAppWideSetting!!)
    }
}
