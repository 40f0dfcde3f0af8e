package app.room.command

import android.app.Application
import android.content.Context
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
import app.ui10.AppContextHolder
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/**
 * Map commands as the app wires them: the auth repository over the real cache manager (whose
 * secure store needs the keystore stand-in) and the session of the sign-in service, which has
 * no signed-in user here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomCommandsTest {

    private lateinit var commands: RoomCommands

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app }; single { CacheManager(Json) } }) }
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        commands = RoomCommands(ApplianceCommandClient(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient()), null), auth)
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun aBlankMapIdIsRejectedBeforeTheTokenIsAsked() = runBlocking {
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("setMapName failed: missing parameters", 0)),
            commands.setMapName(MapNameCommand(mapId = 1, mapName = "Home"), " ")
        )
    }

    @Test
    fun withoutATokenEachCommandAnswersUnauthorizedUnderItsOwnText() = runBlocking {
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("getAllMaps failed: unauthorized", 0)),
            commands.getAllMaps(DeleteMapCommand(mapId = 3, type = 0), "map-3")
        )
        assertEquals(
            ApiResponseEmpty(false, ErrorResponse("splitRoomCommand failed: unauthorized", 0)),
            commands.splitRoom(SplitRoomCommand(mapId = 3, roomId = 2, startX = 0f, startY = 0f, endX = 1f, endY = 1f), "map-3")
        )
    }
}
