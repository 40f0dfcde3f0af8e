/*
 * Drives room map commands through their command client and an auth repository built from new
 * parts, and checks the failed responses they return. A blank map id gives a missing-parameters
 * error, and with no signed-in user each command gives an unauthorized error whose text starts
 * with the command's own label; both carry code 0.
 */
package app.room.command

import android.app.Application
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance19.ApplianceCommandClient
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.connectivity2.CacheManager
import app.floorplan.DeleteMapCommand
import app.floorplan.MapNameCommand
import app.floorplan.SplitRoomCommand
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import testsupport.AppContextKoin

/**
 * Map commands as the app wires them: the auth repository over the real cache manager (whose
 * secure store needs the keystore stand-in) and the session of the sign-in service, which has
 * no signed-in user here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomCommandsTest {

    /**
     * The rule registers one CacheManager singleton for the test's Koin context, while the
     * repository below builds its own CacheManager directly.
     */
    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }
    /**
     * Lazy, so the objects are built on first use inside a test body, after the rule has set up
     * the context, and not when the test class is constructed.
     */
    private val commands: RoomCommands by lazy {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        RoomCommands(ApplianceCommandClient(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient()), null), auth)
    }

    @Test
    fun aBlankMapIdIsRejectedBeforeTheTokenIsAsked() = runBlocking {
        // The id is a single space: blank though not empty, so a blank check rejects it.
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("setMapName failed: missing parameters", 0)),
            commands.setMapName(MapNameCommand(mapId = 1, mapName = "Home"), " ")
        )
    }

    @Test
    fun withoutATokenEachCommandAnswersUnauthorizedUnderItsOwnText() = runBlocking {
        // getAllMaps takes a DeleteMapCommand here, and its error text still starts with
        // getAllMaps.
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("getAllMaps failed: unauthorized", 0)),
            commands.getAllMaps(DeleteMapCommand(mapId = 3, type = 0), "map-3")
        )
        // The prefix is splitRoomCommand, not the method name splitRoom, so each command's label
        // is its own text.
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("splitRoomCommand failed: unauthorized", 0)),
            commands.splitRoom(SplitRoomCommand(mapId = 3, roomId = 2, startX = 0f, startY = 0f, endX = 1f, endY = 1f), "map-3")
        )
    }
}
