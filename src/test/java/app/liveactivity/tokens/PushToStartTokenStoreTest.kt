/*
 * Checks the token store over a CacheManager built with the default Json instance. The rule
 * provides the app context and Koin first. The store keeps at most one token per push type.
 */
package app.liveactivity.tokens

import android.app.Application
import app.connectivity2.CacheManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The live-activity push-to-start tokens kept in the app's persistent cache, one per push type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushToStartTokenStoreTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * The store is lazy, so it is built only after the rule has run.
     */
    private val store: PushToStartTokenStore by lazy { PushToStartTokenStore(CacheManager(Json)) }

    @Test
    fun savesOneTokenPerPushTypeAndRemovesByToken() {
        assertEquals(emptyMap<String, Any>(), store.getTokenInfos())

        store.saveTokenInfo("t1", "oven")
        // A second token for oven replaces t1.
        store.saveTokenInfo("t2", "oven")
        store.saveTokenInfo("t3", "hob")
        // A token without a push type is not kept.
        store.saveTokenInfo("t4", null)
        assertEquals(mapOf("oven" to "t2", "hob" to "t3"), store.getTokenInfos().mapValues { it.value.token })

        // Removal goes by token value, so removing t2 drops the oven entry and leaves hob.
        store.removeTokenInfo("t2")
        assertEquals(listOf("hob"), store.getTokenInfos().keys.toList())
    }
}
