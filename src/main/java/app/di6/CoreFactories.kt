/*
 * Builds one object per call to invoke, picking the kind by the integer caseIndex fixed at
 * construction, so one class can serve as many creation functions. invoke has the Koin definition
 * shape (Scope, ParametersHolder) -> Any. It fetches every constructor argument from the scope
 * with scope.get and then calls the constructor. Most branches need only AuthApiClient, the
 * purchase-related ones need InAppPurchaseInterceptors, and a few take nothing from the scope.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.network.AuthApiClient
import app.auth.network.InAppPurchaseInterceptors
import app.appliance19.ApplianceCommandClient
import app.care.debugmenu.DebugMenuConfig
import app.config7.ConfigPair
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.continuation5.SubscribedGroupsClient
import app.feed4.FeedRepository
import app.airquality.AirQualityRepository
import app.network.EcpRequestClient
import app.places.remote.PlacesRemoteSource
import app.purchase.products.ProductApi
import app.query.DataQueryClient
import app.viewmodel2.FlowViewModel
import app.wellbeing.network.AirQualityFetcher
import app.wellbeing.network.ApplianceUpdater
import app.wellbeing.network.TelemetryFetcher
import app.tasks.flow.TaskFlow
import appliance.update.request.ApplianceFetcher
import program.settings.ProgramSettings
import rvc.cleaning.remote.AltaRoRemoteSource
import shipping.DeliveryModeClient
import continuation.TaskRemoteApi

// Factory and single definitions selected by caseIndex.
class CoreFactories(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Lookups run in argument order before each constructor runs, so if the scope cannot supply a
     * type, scope.get throws and nothing is built. params is never read, so values passed at
     * resolution time do not change what any branch returns.
     */
    @Suppress("RepeatedCasesWithSameBody")
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // caseIndex has no range check. Values 0 to 28 pick a listed branch, and any other value,
        // such as 29 or -1, reaches else.
        return when (caseIndex) {
            0 -> {
                // This is the only branch that combines AuthApiClient with FeatureToggleManager,
                // so both must be resolvable from the same scope.
                ApplianceFetcher(scope.get<AuthApiClient>(AuthApiClient::class), scope.get<FeatureToggleManager>(FeatureToggleManager::class))
            }
            1 -> {
                ApplianceUpdater(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            2 -> {
                // This branch has no dependencies, like branches 6, 13, 17 and 24, which also take
                // nothing from the scope.
                DebugMenuConfig()
            }

            3 -> {
                FeedRepository(scope.get<AuthApiClient>(AuthApiClient::class))
            }

            4 -> {
                RemoteApiSource(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            5 -> {
                ProvisioningClient(scope.get<AuthApiClient>(AuthApiClient::class))
            }

            6 -> {
                EcpRequestClient()
            }

            7 -> {
                AltaRoRemoteSource(scope.get<AuthApiClient>(AuthApiClient::class))
            }

            8 -> {
                // Branches 8 and 18 both pair AuthApiClient with ScheduledWorkHolder, resolved in
                // that order.
                SubscribedGroupsClient(scope.get<AuthApiClient>(AuthApiClient::class), scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class))
            }
            9 -> {
                TelemetryFetcher(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            10 -> {
                AirQualityFetcher(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            11 -> {
                InstallationClient(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            12 -> {
                AirQualityRepository(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            13 -> {
                NotificationHolder()
            }
            14 -> {
                TaskRemoteApi(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            15 -> {
                RoutineService(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            16 -> {
                PlacesRemoteSource(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            17 -> RoutineRepository()
            18 -> {
                ApplianceCommandClient(scope.get<AuthApiClient>(AuthApiClient::class), scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class))
            }
            19 -> {
                DeviceSyncClient(scope.get<AuthApiClient>(AuthApiClient::class))
            }
            20 -> {
                // Unlike its neighbours, this branch needs no AuthApiClient and takes
                // DataQueryClient and ScheduledWorkHolder instead.
                ConfigPair(scope.get<DataQueryClient>(DataQueryClient::class), scope.get<ScheduledWorkHolder>(ScheduledWorkHolder::class))
            }
            21 -> {
                StorageRepository(scope.get<AuthApiClient>(AuthApiClient::class))
            }

            22 -> {
                // Branches 22, 23, 27 and 28 and the else branch use InAppPurchaseInterceptors
                // rather than AuthApiClient.
                PaymentRemoteDataSource(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class))
            }

            23 -> {
                SessionClient(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class))
            }

            24 -> TaskFlow()
            25 -> {
                ProgramSettings(scope.get<AuthApiClient>(AuthApiClient::class))
            }

            26 -> {
                // This is the only branch here that resolves FlowViewModel from the scope.
                StoreHolder(scope.get<FlowViewModel>(FlowViewModel::class))
            }

            27 -> {
                InAppPurchaseClient(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class))
            }

            28 -> {
                DeliveryModeClient(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class))
            }

            else -> {
                // Any index outside the listed cases still returns a ProductApi here rather than
                // throwing.
                ProductApi(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class))
            }
        }
    }
}
