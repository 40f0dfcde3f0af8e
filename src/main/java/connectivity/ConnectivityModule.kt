// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package connectivity

import accessibility.SensorDescriber
import accessibility.SensorReadingDescriber
import app.connectivity.AllJoynEnroller
import app.connectivity.ByteArrayDownloader
import app.connectivity.ConnectivityConstants
import app.connectivity.ErrorActionResolver
import app.connectivity.LogWriter
import app.connectivity.PendingEnrollmentStore
import app.connectivity.RetryProvisioningStore
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.ConnectivityChecker
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FileAppender
import app.connectivity2.GzipDecoder
import app.connectivity2.LabelResolver
import app.connectivity2.ListenerRegistry
import app.connectivity2.LocalizedStrings
import app.connectivity2.LogTag
import app.connectivity2.Navigator
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TimerService
import app.socket2.SocketServiceImpl
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The start's connectivity definitions: the cache manager, the phone's network and device
 * facts, the timers, the sockets and the stores of pending appliance enrolments.
 */
val connectivityModule = module {
    singleOf(::LabelResolver)
    // The spoken descriptions of the air quality rows.
    single<SensorDescriber> { SensorReadingDescriber(get()) }
    singleOf(::ScheduledWorkHolder)
    singleOf(::DeviceInfoProvider)
    singleOf(::CacheManager)
    singleOf(::AppContext)
    singleOf(::TimerService)
    singleOf(::RetryProvisioningStore)
    singleOf(::GzipDecoder)
    singleOf(::ErrorActionResolver)
    single { ResourceStrings }
    singleOf(::ConnectivityChecker)
    singleOf(::SocketServiceImpl)
    // The hood's socket handler, which the hood's caches and managers take.
    single { app.cache.HoodSocketHandler(get()) }
    // The appliance socket's live changes, which the oven's sources read: the program's socket
    // client (as KoinDefinitionSwitch hands the oven controller SocketServiceImpl).
    single<socket.SocketService> { get<SocketServiceImpl>() }
    singleOf(::FileAppender)
    singleOf(::ListenerRegistry)
    singleOf(::ByteArrayDownloader)
    singleOf(::AllJoynEnroller)
    singleOf(::PendingEnrollmentStore)
    singleOf(::LocalizedStrings)
    singleOf(::LogWriter)
    singleOf(::ConnectivityConstants)
    singleOf(::LogTag)
    singleOf(::Navigator)
}
