package app.di6

import app.appliance.model.CalneTec
import app.broadcast.DiscoverySession
import app.broadcast.DiscoveryState
import app.connectivity.ByteArrayDownloader
import app.connectivity.PlatformBluetoothService
import app.connectivity.PlatformBluetoothWriter
import app.connectivity.ScanListener
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FileAppender
import app.connectivity2.GzipDecoder
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TimerService
import app.device.DeviceSettings
import app.device.GridBuilder
import app.device.LocationResolver
import app.device.UnitConverter
import app.events.EventRecorder
import app.feed.FeedContentProvider
import app.feed.NotificationFactory
import app.feed.help.CareFeedNotificationProvider
import app.feed.help.NotificationScreenProvider
import app.feed.help.NotificationSources
import app.feed12.FeedTextResolver
import app.feed2.FeedContentFactory
import app.feed2.FeedRepository
import app.feed5.ShortcutLabelProvider
import app.coroutine.HoodEvsaTecPreferences
import app.hood.ConfigHolder
import app.hood.HoodController
import app.hood.ProgramIconMapper
import app.socket.SocketSession
import app.socket.TcpSocket
import app.socket2.SocketServiceImpl
import app.status.AppStatusTracker
import app.viewmodel2.FlowViewModel
import app.voice.routing.RoutingController
import geometry.AngleUnit
import appliance.config.GeometryOps
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import timezones.TimeZoneUpdater
import clock.ClockSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

/**
 * Each instance acts as one Koin definition of the form (Scope, ParametersHolder) -> instance, and
 * the fixed kind passed to the constructor picks which object it builds, so one class serves 30
 * different definitions, one per kind from 0 to 29.
 */
class ServiceDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast unchecked in every branch, so a caller passing anything other than a
     * Scope and a ParametersHolder gets a ClassCastException before any object is built.
     */
    override fun invoke(scopeArgument: Any?, paramsArgument: Any?): Any? {
        // Kinds 0 to 28 are matched exactly, and every other value, including negatives and
        // anything above 28, falls to the else branch and builds a SocketSession.
        when (this.kind) {
            0 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Kinds with no dependencies construct their object directly and never touch the
                // scope or parameters after the casts.
                return TimeZoneUpdater()
            }
            1 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Parameters are read by position, so the caller must supply an OvenStatus first
                // and an OvenCavity second; passing them the other way round fails the type check
                // on index 0 instead of reaching the controller.
                return HoodController(params.elementAt(0, Reflection.getOrCreateKotlinClass(OvenStatus::class.java)), params.elementAt(1, Reflection.getOrCreateKotlinClass(OvenCavity::class.java)))
            }
            2 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Each scope.get passes null for both the qualifier and the parameters, so it
                // resolves the single unqualified CacheManager definition visible from this scope,
                // and Koin throws if none is registered.
                return EventRecorder(scope.get<CacheManager>(Reflection.getOrCreateKotlinClass(CacheManager::class.java), null, null) as CacheManager)
            }
            3 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // The bluetooth service and the writer of kind 4 resolve DatadogLogger the same
                // way, so they share whatever lifetime that definition is registered with.
                return PlatformBluetoothService(scope.get<DatadogLogger>(Reflection.getOrCreateKotlinClass(DatadogLogger::class.java), null, null) as DatadogLogger)
            }
            4 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Arguments are resolved left to right, so a missing ScanListener fails before
                // DatadogLogger is looked up.
                return PlatformBluetoothWriter(scope.get<ScanListener>(Reflection.getOrCreateKotlinClass(ScanListener::class.java), null, null) as ScanListener, scope.get<DatadogLogger>(Reflection.getOrCreateKotlinClass(DatadogLogger::class.java), null, null) as DatadogLogger)
            }
            5 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Kinds 5 to 11 have no dependencies, so they can be resolved from any scope
                // without other registrations.
                return DeviceSettings()
            }
            6 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return UnitConverter()
            }
            7 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return GzipDecoder()
            }
            8 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return FileAppender()
            }
            9 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return SocketServiceImpl()
            }
            10 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return TimerService()
            }
            11 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return AppStatusTracker()
            }
            12 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Both lookups are resolved but not passed on to the mapper
                val name = params.elementAt(0, Reflection.getOrCreateKotlinClass(String::class.java)) as String
                // Although the mapper receives neither value, the lookup still runs, so resolving
                // kind 12 needs a string at parameter index 0 and a LabelResolver definition, or
                // it throws before the mapper is built.
                val labelResolver = scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver
                return ProgramIconMapper()
            }
            13 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // This is the widest definition here, with six dependencies in constructor order.
                // Four of them, FeedContentFactory, FeedContentProvider,
                // NotificationScreenProvider and RoutingController, are the types built by kinds
                // 14, 15, 16 and 17 of this class, so resolving one FeedTextResolver can trigger
                // those branches in turn.
                return FeedTextResolver(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<FeedContentFactory>(Reflection.getOrCreateKotlinClass(FeedContentFactory::class.java), null, null) as FeedContentFactory, scope.get<NotificationScreenProvider>(Reflection.getOrCreateKotlinClass(NotificationScreenProvider::class.java), null, null) as NotificationScreenProvider, scope.get<FeedContentProvider>(Reflection.getOrCreateKotlinClass(FeedContentProvider::class.java), null, null) as FeedContentProvider, scope.get<RoutingController>(Reflection.getOrCreateKotlinClass(RoutingController::class.java), null, null) as RoutingController, scope.get<ScheduledWorkHolder>(Reflection.getOrCreateKotlinClass(ScheduledWorkHolder::class.java), null, null) as ScheduledWorkHolder)
            }
            14 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // FeedContentFactory needs a LabelResolver and a ShortcutLabelProvider. It is
                // built by kind 14 and consumed by kind 13, so it must resolve without any
                // parameters, since nested gets pass none.
                return FeedContentFactory(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<ShortcutLabelProvider>(Reflection.getOrCreateKotlinClass(ShortcutLabelProvider::class.java), null, null) as ShortcutLabelProvider)
            }
            15 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // The preferences object comes from the scope rather than from parameters, so
                // every FeedContentProvider built in one scope sees whatever
                // HoodEvsaTecPreferences that scope yields.
                return FeedContentProvider(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<HoodEvsaTecPreferences>(Reflection.getOrCreateKotlinClass(HoodEvsaTecPreferences::class.java), null, null) as HoodEvsaTecPreferences)
            }
            16 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // NotificationSources is resolved here but not built by any kind of this class, so
                // it must come from another definition.
                return NotificationScreenProvider(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<NotificationSources>(Reflection.getOrCreateKotlinClass(NotificationSources::class.java), null, null) as NotificationSources)
            }
            17 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // RoutingController pulls a FlowViewModel from the scope, so kind 13 also depends
                // indirectly on a FlowViewModel definition.
                return RoutingController(scope.get<LabelResolver>(Reflection.getOrCreateKotlinClass(LabelResolver::class.java), null, null) as LabelResolver, scope.get<FlowViewModel>(Reflection.getOrCreateKotlinClass(FlowViewModel::class.java), null, null) as FlowViewModel)
            }
            18 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Kinds 18 to 22 take nothing from the scope and return a new instance on every
                // call into this branch.
                return CareFeedNotificationProvider()
            }
            19 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return NotificationFactory()
            }
            20 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return FeedRepository()
            }
            21 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return GridBuilder()
            }
            22 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return LocationResolver()
            }
            23 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Only index 0 is read, so ConfigHolder needs one positional CalneTec
                // parameter at the call site.
                return ConfigHolder(params.elementAt(0, Reflection.getOrCreateKotlinClass(CalneTec::class.java)))
            }
            24 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // ClockSource is built empty, with no time zone or other input taken from the
                // scope.
                return ClockSource()
            }
            25 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Unlike the other branches, this one configures the object after construction. It
                // sets three properties on a fresh GeometryOps before returning it, so the caller
                // never sees the default values.
                val geometry = GeometryOps()
                val angleUnit = AngleUnit.Degrees
                // Angles are stored in radians: a quarter turn and a full turn
                geometry.quarterTurn = 1.5707964f
                // The two values are consistent: multiplying 1.5707964f by 4 is exact in binary
                // and gives 6.2831855f. Any change to one of them should keep that four-to-one
                // ratio.
                geometry.fullTurn = 6.2831855f
                // Scale is set explicitly to 1.0f, so the constructor's own default for scale
                // never reaches the caller.
                geometry.scale = 1.0f
                return geometry
            }
            26 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // Kinds 26 to 28 are also dependency-free, and kind 27's TcpSocket is the type
                // that the else branch later requests from the scope.
                return ByteArrayDownloader()
            }
            27 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return TcpSocket()
            }
            28 -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                return DiscoverySession()
            }
            else -> {
                val scope = scopeArgument as Scope
                val params = paramsArgument as ParametersHolder
                // SocketSession takes a TcpSocket and a DiscoveryState from the scope. The
                // TcpSocket is whatever the scope's TcpSocket definition yields, such as kind 27,
                // and any unexpected kind value also ends up here, so a wrong kind shows up as a
                // missing-definition error for these two types.
                return SocketSession(scope.get<TcpSocket>(Reflection.getOrCreateKotlinClass(TcpSocket::class.java), null, null) as TcpSocket, scope.get<DiscoveryState>(Reflection.getOrCreateKotlinClass(DiscoveryState::class.java), null, null) as DiscoveryState)
            }
        }
    }
}
