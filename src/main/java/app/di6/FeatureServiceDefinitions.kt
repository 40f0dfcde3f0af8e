/*
 * Builds one instance per call; the caseIndex fixed at construction chooses among 29 numbered
 * cases and a fallback. invoke casts its first argument to a Scope and its second to a
 * ParametersHolder. Besides calls to scope.a with a class token, several cases also call params.a
 * with a position and a class, so callers must supply those parameters in the slots each case
 * uses. Cases also feed one another: the OvenStateRepository from case 3 goes into cases 4, 8 and
 * 10, and case 10's PreferencesRepository goes into case 12.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ads.AdsProvider
import alerts.AlertManager
import appliance.ApplianceClient
import appliance.ApplianceConfigClient
import appliance.ApplianceFeedClient
import appliancestate.ApplianceStateObserver
import cavity.CavityStatusHolder
import cavitystate.CavityModeReader
import cavitystate.CavityStateReader
import cavitystate.CavityStatusReader
import cavitystate.CavityTimerReader
import app.map.cleaning.ClockProvider
import config.DeviceInfo
import config.RemoteConfig
import device.DeviceStatusSource
import devicestatus.DeviceStatusMapper
import devicestatus.DeviceStatusReader
import feed.FeedSyncPolicy
import feed.FeedSyncer
import appliance.oven.Oven
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import ovencontrol.OvenCommandBuilder
import ovencontrol.OvenCommandChecker
import ovencontrol.OvenController
import ovenstate.OvenStateHolder
import ovenstate.OvenStateRepository
import preferences.PreferencesDefaults
import preferences.PreferencesRepository
import preferences.PreferencesUseCase
import appliance.programs.CavityHolder
import programs.ProgramDefaults
import recipes.RecipeCatalog
import recipes.RecipeProvider
import registry.Registry
import repository.AccountRepository
import repository.ApplianceRepository
import retry.RetryPolicy
import summary.OvenCavitySafety
import scheduling.Scheduler
import settings.SettingsStore
import storage.LocalStorage
import translation.TranslationRepository
import usecases.ApplianceCache
import usecases.ApplianceStateSource
import usecases.CheckedUseCase
import usecases.ConfigUseCase
import usecases.SelectedApplianceProvider
import kotlin.jvm.functions.Function2

/** Koin definitions; [caseIndex] selects which instance is built from the scope and its parameters. */
class FeatureServiceDefinitions(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both casts throw on null or on a value of another type. The return is never null, since
     * every branch ends in a constructor call or in a local that holds one.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val scope = o as Scope
        val params = o1 as ParametersHolder
        // Indices outside 0..28 fall through to else, so caseIndex 29 or -1, for example, yields
        // an AlertManager.
        return when (caseIndex) {
            0 -> DeviceStatusMapper(scope.a<DeviceStatusSource>(DeviceStatusSource::class, null, null))
            1 -> DeviceStatusReader(scope.a<DeviceStatusSource>(DeviceStatusSource::class, null, null))
            2 -> ApplianceStateObserver(
                scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null),
                scope.a<ApplianceClient>(ApplianceClient::class, null, null)
            )
            3 -> OvenStateRepository(scope.a<RemoteConfig>(RemoteConfig::class, null, null))
            // Position 0 of params must hold an Oven. The other three arguments come from scope.a
            // and include the OvenCommandChecker and OvenCommandBuilder that cases 6 and 5 build.
            4 -> OvenController(
                params.a<Oven>(0, Oven::class),
                scope.a<OvenStateRepository>(OvenStateRepository::class, null, null),
                scope.a<OvenCommandChecker>(OvenCommandChecker::class, null, null),
                scope.a<OvenCommandBuilder>(OvenCommandBuilder::class, null, null)
            )
            5 -> OvenCommandBuilder()
            6 -> OvenCommandChecker()
            7 -> AdsProvider()
            // Takes case 3's OvenStateRepository and case 9's RecipeCatalog.
            // CoreServiceDefinitions case 16 takes the resulting RecipeProvider type.
            8 -> RecipeProvider(
                scope.a<OvenStateRepository>(OvenStateRepository::class, null, null),
                scope.a<RecipeCatalog>(RecipeCatalog::class, null, null)
            )
            9 -> RecipeCatalog()
            10 -> PreferencesRepository(
                scope.a<SettingsStore>(SettingsStore::class, null, null),
                scope.a<OvenStateRepository>(OvenStateRepository::class, null, null)
            )
            11 -> {
                scope.a<ApplianceRepository>(ApplianceRepository::class, null, null)
                ApplianceCache(0, 0.toByte())
            }
            12 -> PreferencesUseCase(
                scope.a<SelectedApplianceProvider>(SelectedApplianceProvider::class, null, null),
                scope.a<PreferencesRepository>(PreferencesRepository::class, null, null)
            )
            13 -> PreferencesDefaults()
            // The instance is passed to Registry.register before being returned, so registration
            // happens on every call that reaches this index.
            14 -> {
                val checkedUseCase = CheckedUseCase(0)
                Registry.register(checkedUseCase)
                checkedUseCase
            }
            // Arguments come in the order LocalStorage, RetryPolicy, FeedSyncPolicy, and no case
            // in this file builds any of them.
            15 -> FeedSyncer(
                scope.a<LocalStorage>(LocalStorage::class, null, null),
                scope.a<RetryPolicy>(RetryPolicy::class, null, null),
                scope.a<FeedSyncPolicy>(FeedSyncPolicy::class, null, null)
            )
            16 -> ProgramDefaults(0)
            17 -> {
                params.a<Oven>(0, Oven::class)
                params.a<OvenCavity>(1, OvenCavity::class)
                scope.a<AccountRepository>(AccountRepository::class, null, null)
                OvenStateHolder()
            }
            18 -> ClockProvider()
            // Positions matter here: Oven goes at 0 and OvenCavity at 1, the same layout case 17
            // uses. Case 27 keeps Oven at 0 but expects an OvenStatus at 1, while case 25 expects
            // the OvenCavity at position 0.
            19 -> OvenCavitySafety(
                params.a<Oven>(0, Oven::class),
                params.a<OvenCavity>(1, OvenCavity::class)
            )
            // Cases 20, 21, 22 and 24 each build a cavity reader from one ApplianceStateSource.
            // Case 22's CavityStateReader is the type that CoreServiceDefinitions cases 11 and 12
            // request.
            20 -> CavityTimerReader(scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null))
            21 -> CavityModeReader(scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null))
            22 -> CavityStateReader(scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null))
            23 -> ConfigUseCase(
                scope.a<ApplianceConfigClient>(ApplianceConfigClient::class, null, null),
                scope.a<DeviceInfo>(DeviceInfo::class, null, null)
            )
            24 -> CavityStatusReader(scope.a<ApplianceStateSource>(ApplianceStateSource::class, null, null))
            25 -> CavityHolder(params.a<OvenCavity>(0, OvenCavity::class))
            26 -> TranslationRepository(scope.a<ApplianceFeedClient>(ApplianceFeedClient::class, null, null))
            27 -> CavityStatusHolder(
                params.a<Oven>(0, Oven::class),
                params.a<OvenStatus>(1, OvenStatus::class)
            )
            // Built from the literal 0, as ProgramDefaults is at case 16.
            28 -> Scheduler(0)
            else -> AlertManager()
        }
    }
}
