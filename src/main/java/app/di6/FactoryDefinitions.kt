/*
 * Turns an integer index into one dependency definition for Koin. invoke takes the resolving Scope
 * and the call's ParametersHolder, branches on index, fetches each constructor argument from the
 * scope by type with no qualifier and no parameters, and returns a newly built object. Only the
 * view models at indices 9 and 20 read call parameters, and they expect an OvenStatus at position
 * 0 and an OvenCavity at position 1. Arguments are fetched in the order written, so a lookup that
 * throws stops every later one in that branch. The index is the only state and is fixed at
 * construction, so one instance can serve any number of calls.
 */
package app.di6

import kotlin.jvm.functions.Function2
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliancelist.ApplianceListViewModel
import capabilities.CapabilityMapper
import capabilities.CapabilityRepository
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ShouldShowSuggestAddToFavoriteUseCase
import commands.ApplianceCommandService
import dashboard.DashboardRepository
import data.ApplianceRepository
import data.ConfigRepository
import data.LocaleRepository
import data.UserRepository
import favoritesdomain.GetFavoritesUseCase
import favoritesdomain.IsFavoriteUseCase
import favoritestore.FavoritesRepository
import feedcards.FeedCardFactory
import feedcards.FeedHeaderFactory
import feedmappers.FeedActionMapper
import feedmappers.FeedImageMapper
import feedmappers.FeedTitleMapper
import feedmapping.FeedItemMapper
import flags.FeatureFlags
import layout.LayoutRepository
import maintenance.MaintenanceRepository
import maintenancedomain.GetMaintenanceUseCase
import ovenfeed.OvenCavityViewModel
import ovenfeed.OvenFeedRepository
import ovenfeed.OvenFeedViewModel
import org.koin.core.parameter.ParametersHolder
import app.valroren.CategoryRepository
import programdata.CycleRepository
import programdata.OptionRepository
import programdata.PresetRepository
import programdata.ProgramMapper
import programdata.ProgramRepository
import programdata.RecipeRepository
import programdomain.GetCategoriesUseCase
import programdomain.GetCyclesUseCase
import programdomain.GetOptionsUseCase
import programdomain.GetPresetsUseCase
import programdomain.GetRecipesUseCase
import programmapping.CycleMapper
import programmapping.ProgramIconMapper
import programmapping.ProgramNameMapper
import programui.CycleStateFactory
import programui.ProgramStateFactory
import recipes.RecipeApi
import remote.RemoteApi
import remotedata.RemoteDataSource
import org.koin.core.scope.Scope
import service.ApplicationService
import service.ServiceConfig
import settings.ApplianceSettingsRepository
import shortcuts.ShortcutRepository
import shortcutsdomain.GetShortcutsUseCase
import time.TimeSource
import app.device.TimeFormatter
import usecase.GetAppliancesUseCase

/**
 * Builds the dependency selected by [index]; every index above 28 builds the singleton service.
 */
class FactoryDefinitions(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be a Scope and the second ParametersHolder; any other type
     * fails the casts here with a ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val index = this.index
        val scope = o as Scope
        val params = o1 as ParametersHolder
        // Branches 0 to 28 each build one type, and every other value reaches else, negative
        // values included, so FactoryDefinitions(-1) and FactoryDefinitions(29) both yield an
        // ApplicationService.
        when (index) {
            0 -> {
                // Passing null for the qualifier and the parameters asks for the unqualified
                // binding of the class; if the scope holds none, get throws and no use case is
                // built.
                val applianceRepository = scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
                return GetAppliancesUseCase(applianceRepository)
            }
            1 -> {
                val programRepository = scope.get<ProgramRepository>(ProgramRepository::class, null, null) as ProgramRepository
                val capabilityMapper = scope.get<CapabilityMapper>(CapabilityMapper::class, null, null) as CapabilityMapper
                // ApplianceRepository is also requested by branches 0, 11, 12, 13 and 23, so every
                // one of those needs its unqualified binding in the scope.
                val applianceRepository = scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
                val capabilityRepository = scope.get<CapabilityRepository>(CapabilityRepository::class, null, null) as CapabilityRepository
                return ProgramStateFactory(programRepository, capabilityMapper, applianceRepository, capabilityRepository)
            }
            2 -> {
                val favoritesRepository = scope.get<FavoritesRepository>(FavoritesRepository::class, null, null) as FavoritesRepository
                return GetFavoritesUseCase(favoritesRepository)
            }
            3 -> {
                val featureFlags = scope.get<FeatureFlags>(FeatureFlags::class, null, null) as FeatureFlags
                val isFavoriteUseCase = scope.get<IsFavoriteUseCase>(IsFavoriteUseCase::class, null, null) as IsFavoriteUseCase
                // The three inputs are passed in the order they are fetched; a missing
                // feature-flag binding stops the branch before the favorite lookups run.
                val processFavoriteSuggestionUseCase = scope.get<ProcessFavoriteSuggestionUseCase>(
                    ProcessFavoriteSuggestionUseCase::class,
                    null,
                    null
                ) as ProcessFavoriteSuggestionUseCase
                return ShouldShowSuggestAddToFavoriteUseCase(featureFlags, isFavoriteUseCase, processFavoriteSuggestionUseCase)
            }
            4 -> return TimeSource(0)
            5 -> {
                // TimeFormatter gets whatever TimeSource the scope binds; branch 4 constructs a
                // TimeSource directly, but this lookup goes through the scope rather than calling
                // that branch.
                val timeSource = scope.get<TimeSource>(TimeSource::class, null, null) as TimeSource
                return TimeFormatter(timeSource)
            }
            6 -> {
                val shortcutRepository = scope.get<ShortcutRepository>(ShortcutRepository::class, null, null) as ShortcutRepository
                return GetShortcutsUseCase(shortcutRepository)
            }
            7 -> {
                val favoritesRepository = scope.get<FavoritesRepository>(FavoritesRepository::class, null, null) as FavoritesRepository
                val applianceCommandService = scope.get<ApplianceCommandService>(ApplianceCommandService::class, null, null) as ApplianceCommandService
                val applianceSettingsRepository = scope.get<ApplianceSettingsRepository>(
                    ApplianceSettingsRepository::class,
                    null,
                    null
                ) as ApplianceSettingsRepository
                // Branch 6 asks the scope for this same type, so GetShortcutsUseCase depends on a
                // ShortcutRepository binding, such as this one, being registered.
                return ShortcutRepository(favoritesRepository, applianceCommandService, applianceSettingsRepository)
            }
            // Branches 8, 10 and 16 to 19 take nothing from the scope or the parameters, so they
            // cannot fail on a lookup.
            8 -> return FeedCardFactory()
            9 -> {
                // params.get reads by position and type, so the caller must pass the status first
                // and the cavity second; a wrong type at either position fails the cast.
                val ovenStatus = params.get(0, OvenStatus::class) as OvenStatus
                val ovenCavity = params.get(1, OvenCavity::class) as OvenCavity
                val ovenFeedRepository = scope.get<OvenFeedRepository>(OvenFeedRepository::class, null, null) as OvenFeedRepository
                // The parameters are read before the repository lookup, and the constructor takes
                // the repository first, then the status and the cavity.
                return OvenFeedViewModel(ovenFeedRepository, ovenStatus, ovenCavity)
            }
            10 -> return FeedHeaderFactory()
            11 -> {
                val maintenanceRepository = scope.get<MaintenanceRepository>(MaintenanceRepository::class, null, null) as MaintenanceRepository
                val applianceRepository = scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
                return GetMaintenanceUseCase(maintenanceRepository, applianceRepository)
            }
            12 -> {
                scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
                return ApplianceListViewModel()
            }
            13 -> {
                // CycleRepository is also requested by branches 14 and 28, so one binding of it
                // supports the cycle state factory, the cycle mapper and the cycles use case.
                val cycleRepository = scope.get<CycleRepository>(CycleRepository::class, null, null) as CycleRepository
                val applianceRepository = scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository
                val capabilityRepository = scope.get<CapabilityRepository>(CapabilityRepository::class, null, null) as CapabilityRepository
                return CycleStateFactory(cycleRepository, applianceRepository, capabilityRepository)
            }
            14 -> {
                val cycleRepository = scope.get<CycleRepository>(CycleRepository::class, null, null) as CycleRepository
                return CycleMapper(cycleRepository)
            }
            15 -> {
                // ProgramRepository is shared with branch 1; ProgramMapper, used by branches 24 to
                // 26, is a different type and is fetched separately.
                val programRepository = scope.get<ProgramRepository>(ProgramRepository::class, null, null) as ProgramRepository
                return ProgramNameMapper(programRepository)
            }
            16 -> return ProgramIconMapper()
            17 -> return FeedTitleMapper()
            18 -> return FeedImageMapper()
            19 -> return FeedActionMapper()
            20 -> {
                // Uses the same positional contract as branch 9, with OvenStatus at 0 and
                // OvenCavity at 1, but makes no scope lookup, so this view model needs only the
                // call parameters.
                val ovenStatus = params.get(0, OvenStatus::class) as OvenStatus
                val ovenCavity = params.get(1, OvenCavity::class) as OvenCavity
                return OvenCavityViewModel(ovenStatus, ovenCavity)
            }
            21 -> {
                // The three mappers come from the scope's bindings. Indices 17, 18 and 19 are the
                // no-argument constructors for these same types, so if those definitions are the
                // registered ones, each lookup yields a mapper with no further dependencies.
                val feedTitleMapper = scope.get<FeedTitleMapper>(FeedTitleMapper::class, null, null) as FeedTitleMapper
                val feedImageMapper = scope.get<FeedImageMapper>(FeedImageMapper::class, null, null) as FeedImageMapper
                val feedActionMapper = scope.get<FeedActionMapper>(FeedActionMapper::class, null, null) as FeedActionMapper
                return FeedItemMapper(feedTitleMapper, feedImageMapper, feedActionMapper)
            }
            22 -> {
                // RemoteApi must be bound in the scope, because no branch here constructs it.
                val remoteApi = scope.get<RemoteApi>(RemoteApi::class, null, null) as RemoteApi
                return RemoteDataSource(remoteApi)
            }
            23 -> {
                // Arguments are evaluated left to right, so ApplianceRepository is resolved first
                // and UserRepository last; the first failing lookup prevents the rest.
                return DashboardRepository(
                    scope.get<ApplianceRepository>(ApplianceRepository::class, null, null) as ApplianceRepository,
                    scope.get<CapabilityRepository>(CapabilityRepository::class, null, null) as CapabilityRepository,
                    scope.get<LayoutRepository>(LayoutRepository::class, null, null) as LayoutRepository,
                    scope.get<UserRepository>(UserRepository::class, null, null) as UserRepository
                )
            }
            24 -> {
                // Branches 24, 25 and 26 each pair a different data repository with the same
                // ProgramMapper binding, in repository-then-mapper order.
                val presetRepository = scope.get<PresetRepository>(PresetRepository::class, null, null) as PresetRepository
                val programMapper = scope.get<ProgramMapper>(ProgramMapper::class, null, null) as ProgramMapper
                return GetPresetsUseCase(presetRepository, programMapper)
            }
            25 -> {
                val optionRepository = scope.get<OptionRepository>(OptionRepository::class, null, null) as OptionRepository
                val programMapper = scope.get<ProgramMapper>(ProgramMapper::class, null, null) as ProgramMapper
                return GetOptionsUseCase(optionRepository, programMapper)
            }
            26 -> {
                val categoryRepository = scope.get<CategoryRepository>(CategoryRepository::class, null, null) as CategoryRepository
                val programMapper = scope.get<ProgramMapper>(ProgramMapper::class, null, null) as ProgramMapper
                return GetCategoriesUseCase(categoryRepository, programMapper)
            }
            27 -> {
                // The recipe use case combines a remote API with recipe, user and locale
                // repositories; all four are fetched before construction and passed in fetch
                // order.
                val recipeApi = scope.get<RecipeApi>(RecipeApi::class, null, null) as RecipeApi
                val recipeRepository = scope.get<RecipeRepository>(RecipeRepository::class, null, null) as RecipeRepository
                val userRepository = scope.get<UserRepository>(UserRepository::class, null, null) as UserRepository
                val localeRepository = scope.get<LocaleRepository>(LocaleRepository::class, null, null) as LocaleRepository
                return GetRecipesUseCase(recipeApi, recipeRepository, userRepository, localeRepository)
            }
            28 -> {
                // Mirrors branch 14: a single CycleRepository lookup feeds a one-argument
                // constructor.
                val cycleRepository = scope.get<CycleRepository>(CycleRepository::class, null, null) as CycleRepository
                return GetCyclesUseCase(cycleRepository)
            }
            else -> {
                // ConfigRepository is resolved before ServiceConfig, which matches the
                // constructor's parameter order.
                return ApplicationService(
                    scope.get<ConfigRepository>(ConfigRepository::class, null, null) as ConfigRepository,
                    scope.get<ServiceConfig>(ServiceConfig::class, null, null) as ServiceConfig
                )
            }
        }
    }
}
