/*
 * Builds one dependency graph node per instance, chosen by the fixed index given at construction,
 * so a single Function2 class can back many Koin definitions. On each invoke the when expression
 * picks one branch, resolves that branch's constructor arguments from the supplied Scope with get,
 * and returns the new object as Any. Several branches need objects that other branches of this
 * same switch build, so those definitions must be resolvable in the scope first. If any of them is
 * not, get throws and nothing is built.
 */
package app.di6

import app.ac.commands.AcCommandSender
import app.ac.commands.ApplianceCommandSender
import app.ac.commands.BooleanFeature
import app.ac.commands.ConfigState
import app.ac.commands.ProfileViewModel
import kotlin.jvm.functions.Function2
import app.appliance.ScopedRepository
import app.appliance.command.CommandSender
import settings.ApplianceSettingsRepository
import app.appliance19.ApplianceCommandClient
import app.articles.ArticleRepository
import app.telvero.ApplianceCapabilitiesClient
import app.telvero.WelveViaConfig
import app.telvero.EmptyMarker
import app.telvero.OvenCameraSnapshotFetcher
import app.auth2.AuthRepository
import app.capabilities.cache.StoreSettings
import app.cart.ShoppingCartGateway
import app.cart.api.ShoppingCartClient
import app.config7.ConfigPair
import app.connectivity.ProvisioningRepository
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.continuation3.ProductRepository
import app.continuation5.SubscribedGroupsClient
import app.cooking.cache.RecipeCache as AppInfo
import app.cooking.cache.CacheConfig
import app.cooking.cache.FoodProbeIntroCache
import app.cooking.cache.RecipeCache
import app.cooking.cache.VisitCounterCache
import app.coroutine2.ShippingRepository
import app.deliveryaddress.DeliveryAddressRepository
import app.deliveryaddress.api.DeliveryAddressClient
import app.device.TimeFormatter
import app.device.UnitConverter
import app.favorites2.FavoritesRemoteRepository
import app.favorites2.api.FavoritesClient
import app.feed.fetch.FeedCache
import app.feed.fetch.FeedFetcher
import app.feed.fetch.SettingsMetricsApplier
import app.feedback2.FeedbackRepository
import app.foodprobe.FoodProbeIntroRepository
import app.interactivemap.InteractiveMapLoader
import interactivemap.repo.InteractiveMapRepository
import app.labels.LabelCache
import app.labels.remote.RemoteLabelSource
import app.loader.AuthTokenStore
import app.loader.OvenController
import app.loader.RecipeRepository
import app.mapdata.MapDataRepository
import app.mapdata.api.MapDataClient
import app.notification2.NotificationGroupRepository
import org.koin.core.parameter.ParametersHolder
import payment.PaymentRepositoryImpl
import app.payment.remote.PaymentRemoteDataSource
import app.price.UnitPriceLabel
import app.program.settings.ProgramSettings
import app.purchase.products.ProductApi
import recipes.RecipeOptimizer
import app.progress2.SolroNixReducer
import app.progress2.StateReducerKt
import app.resume.WarrantyRepository
import app.resume.api.WarrantyClient
import org.koin.core.scope.Scope
import auth.account.SessionManager
import app.session2.ClientHolder
import app.settings.commands.StorageReducer
import shipping.DeliveryModeClient
import app.socket.SocketConnection
import app.socket2.SocketServiceImpl
import app.ui.maps.ProgramLabelMapper
import app.ui.maps.ProgramMapper
import app.viewmodel2.FlowViewModel
import webshop.WebshopLoader
import app.webshop.api.WebshopClient
import app.wellbeing.FeatureToggles
import app.wellbeing.network.AirQualityFetcher
import app.wellbeing.network.TelemetryFetcher

/** Builds the dependency definition selected by [index] from the given scope. */
class KoinDefinitionSwitch(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The ParametersHolder is never read, so any runtime parameters passed at resolution are
     * ignored. Because the result is typed Any, the index must match the type the definition was
     * registered under. Any index outside 0 to 28, including negatives, falls through to the else
     * branch and builds a LabelCache.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // This takes no dependencies and does no scope lookup, so each invocation returns a fresh
        // instance with nothing shared.
        0 -> StorageReducer()
        // This follows the pattern of most repository branches here: a feature-specific client
        // paired with the shared AuthRepository, in that argument order.
        1 -> NotificationGroupRepository(scope.get<SubscribedGroupsClient>(), scope.get<AuthRepository>())
        // This and index 3 differ only in the first argument (TelemetryFetcher here,
        // AirQualityFetcher there). The last three arguments are resolved identically in both.
        2 -> BooleanFeature(scope.get<TelemetryFetcher>(), scope.get<AuthRepository>(), scope.get<FeatureToggles>(), scope.get<ProfileViewModel>())
        3 -> ConfigState(scope.get<AirQualityFetcher>(), scope.get<AuthRepository>(), scope.get<FeatureToggles>(), scope.get<ProfileViewModel>())
        4 -> MapDataRepository(scope.get<MapDataClient>(), scope.get<AuthRepository>())
        5 -> ScopedRepository(scope.get<SocketConnection>())
        6 -> WebshopLoader(scope.get<WebshopClient>(), scope.get<AuthRepository>())
        7 -> ApplianceSettingsRepository(scope.get<ApplianceCommandClient>(), scope.get<AuthRepository>())
        // Index 9 resolves the same arguments except UnitConverter, so adding a dependency to one
        // of these senders does not carry over to the other.
        8 -> AcCommandSender(scope.get<ApplianceCommandClient>(), scope.get<AuthRepository>(), scope.get<TimerService>(), scope.get<UnitConverter>(), scope.get<TraceDispatcher>())
        9 -> ApplianceCommandSender(scope.get<ApplianceCommandClient>(), scope.get<AuthRepository>(), scope.get<TimerService>(), scope.get<TraceDispatcher>())
        // This is the widest branch, with thirteen lookups in this exact order. One of them is
        // AuthTokenStore, which index 15 can build. Resolving this branch therefore also pulls in
        // that branch's eight dependencies.
        10 -> OvenController(scope.get<AuthRepository>(), scope.get<ApplianceCommandClient>(), scope.get<CommandSender>(), scope.get<SocketServiceImpl>(), scope.get<OvenCameraSnapshotFetcher>(), scope.get<CacheManager>(), scope.get<TraceDispatcher>(), scope.get<TimeFormatter>(), scope.get<FlowViewModel>(), scope.get<ProgramLabelMapper>(), scope.get<StoreSettings>(), scope.get<AuthTokenStore>(), scope.get<ProgramSettings>())
        // This constructs StateReducerKt directly with no arguments, like indexes 0 and 22.
        11 -> StateReducerKt()
        12 -> VisitCounterCache(scope.get<CacheManager>())
        // The RecipeCache resolved here is the same type that index 16 requests through the
        // AppInfo import alias. Both branches therefore bind to one definition.
        13 -> RecipeOptimizer(scope.get<AuthRepository>(), scope.get<FeedFetcher>(), scope.get<FeedCache>(), scope.get<SettingsMetricsApplier>(), scope.get<RecipeCache>())
        14 -> FoodProbeIntroRepository(scope.get<FoodProbeIntroCache>())
        15 -> AuthTokenStore(scope.get<AuthRepository>(), scope.get<ApplianceCapabilitiesClient>(), scope.get<CacheConfig>(), scope.get<ProgramMapper>(), scope.get<AppContext>(), scope.get<ScheduledWorkHolder>(), scope.get<SessionManager>(), scope.get<WelveViaConfig>())
        // AppInfo is only an import alias for RecipeCache, so this lookup is
        // scope.get<RecipeCache>().
        16 -> RecipeRepository(scope.get<EmptyMarker>(), scope.get<AppInfo>(), scope.get<FeedbackRepository>())
        17 -> FavoritesRemoteRepository(scope.get<FavoritesClient>(), scope.get<AuthRepository>())
        // MapDataRepository is the type index 4 builds from MapDataClient and AuthRepository. This
        // loader depends on that definition being present.
        18 -> InteractiveMapLoader(scope.get<InteractiveMapRepository>(), scope.get<AuthRepository>(), scope.get<MapDataRepository>())
        19 -> ArticleRepository(scope.get<ConfigPair>())
        20 -> WarrantyRepository(scope.get<WarrantyClient>(), scope.get<AuthRepository>())
        21 -> PaymentRepositoryImpl(scope.get<PaymentRemoteDataSource>(), scope.get<AuthRepository>())
        22 -> SolroNixReducer()
        23 -> DeliveryAddressRepository(scope.get<DeliveryAddressClient>(), scope.get<AuthRepository>())
        // AppContext is also requested by index 15, so both objects receive whatever single
        // binding the scope holds for it.
        24 -> ClientHolder(scope.get<ProvisioningRepository>(), scope.get<AppContext>())
        25 -> ShoppingCartGateway(scope.get<ShoppingCartClient>(), scope.get<AuthRepository>())
        26 -> ShippingRepository(scope.get<DeliveryModeClient>(), scope.get<AuthRepository>(), scope.get<UnitPriceLabel>())
        27 -> ProductRepository(scope.get<ProductApi>(), scope.get<AuthRepository>())
        // This builds exactly what index 23 builds, with the same two lookups. Changing one branch
        // leaves the other unchanged.
        28 -> DeliveryAddressRepository(scope.get<DeliveryAddressClient>(), scope.get<AuthRepository>())
        else -> LabelCache(scope.get<AuthRepository>(), scope.get<RemoteLabelSource>())
    }
}
