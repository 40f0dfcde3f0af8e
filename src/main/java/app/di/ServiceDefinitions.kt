/*
 * Registers the app's services in one Koin module, so other code obtains them through the
 * container by type instead of building them. Most entries are single, giving one shared instance
 * created on first request; AccountRepository, OTACacheRepository and LabelFormatter are factory,
 * giving a new instance per request. Each get() resolves by the expected parameter type when its
 * entry is first built, so listing order does not set dependency order.
 */
package app.di

import app.appliance.model.ApplianceToggleSource
import app.appliance.model.ApplianceToggleStore
import app.auth.network.AuthApiClient
import app.auth.network.InAppPurchaseInterceptors
import app.connectivity2.ApiClient
import app.connectivity2.AppContext
import app.connectivity2.AssetJsonReader
import app.connectivity2.CacheManager
import app.connectivity2.ConnectivityChecker
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.FileAppender
import app.connectivity2.GzipDecoder
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import app.image.ImageLoader
import app.query.DataQueryClient
import app.socket2.SocketServiceImpl
import app.time.codec.TimeCodec
import auth.account.AccountRepository
import app.device.DeviceSettings
import labels.LabelFormatter
import ota.cache.OTACacheRepository
import replay.RecordMode
import replay.ReplayBuffer
import resources.ResourceLoader
import org.koin.dsl.module
import java.util.ArrayList

val serviceModule = module {
    // Factory: every injection builds a new repository, though what get() supplies may still be a
    // shared single.
    factory {
        AccountRepository(get())
    }
    single {
        CacheManager(get())
    }
    single {
        ScheduledWorkHolder(get())
    }
    single {
        DeviceInfoProvider()
    }
    single {
        AppContext()
    }
    single<GzipDecoder> {
        GzipDecoder()
    }
    single {
        // The shared dispatcher starts with its own empty listener list, which all its users then
        // share.
        TraceDispatcher().apply { listeners = ArrayList() }
    }
    single {
        TrackingDispatcher()
    }
    single {
        // Positional arguments follow the named logger, which Kotlin accepts only while logger
        // stays in its own position.
        ConnectivityMonitor(
            get(),
            logger = get(),
            get(),
            get(),
        )
    }
    single<ApiClient> {
        ApiClient()
    }
    single {
        // Named arguments keep this call matched to the constructor by name, while each get()
        // still resolves by type.
        FeatureToggleManager(
            scheduledWorkHolder = get(),
            deviceInfoProvider = get(),
            context = get(),
        )
    }
    single {
        FileAppender()
    }
    single {
        LabelResolver()
    }
    single {
        DatadogLogger()
    }
    factory {
        OTACacheRepository(cache = get())
    }
    single {
        val buffer = ReplayBuffer(0)
        // the mode is read but not used
        RecordMode.REPLAY
        buffer
    }
    factory {
        // resolved for its side effect only; the formatter takes no arguments
        get<LabelResolver>()
        LabelFormatter()
    }
    single {
        ConnectivityChecker(get(), get())
    }
    single {
        TimerService()
    }
    single {
        // The shared DeviceSettings is handed out with extras set to an empty map.
        DeviceSettings().apply { extras = emptyMap() }
    }
    single {
        AssetJsonReader()
    }
    single {
        // Built once on first request; every holder shares this client and its four resolved
        // dependencies.
        AuthApiClient(
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        InAppPurchaseInterceptors(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        SocketServiceImpl()
    }
    single {
        ApplianceToggleStore(get())
    }
    single {
        ApplianceToggleSource(toggleManager = get())
    }
    single {
        ImageLoader()
    }
    single {
        ResourceLoader()
    }
    single {
        DataQueryClient(
            get(),
            get(),
            labelResolver = get(),
            logger = get(),
        )
    }
    single {
        TimeCodec()
    }
}
