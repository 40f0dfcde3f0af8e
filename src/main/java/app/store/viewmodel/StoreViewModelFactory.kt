/*
 * Builds the store screens' view models on request from the lifecycle framework. Each dependency
 * is fetched from the Koin root scope when the factory is constructed and held in a field. The
 * create method then tests the requested class against a fixed list of view model types. Each type
 * gets the shared ActionViewModel plus whichever of those fields it needs. Types that keep state
 * across process recreation also get a SavedStateHandle made from the creation extras, and a class
 * matching no branch makes create throw.
 */
package app.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.device.TimeFormatter
import app.device.UnitConverter
import app.device.maps.DurationFormatter
import app.tuple.RnPair
import app.uievent.StoreViewModelFactory as BaseStoreViewModelFactory
import app.boost.BoostViewModel
import app.boost2.BoostViewModel as BoostViewModel2
import app.boost3.BoostViewModel as BoostViewModel3
import app.coldstorage2.FridgeRemoteViewModel
import app.coldstorage3.TemperatureBottomSheetViewModel
import app.coldstorage4.MiddleDrawerViewModel
import app.appliance.ui.ChillDrinksViewModel
import app.filter.ui.FilterViewModel
import app.filter.ui.AirFilterPresenter
import app.fridge.control2.HowToChangeFridgeFilterViewModel
import app.elvinor.ElviNorViewModel
import app.sound.settings.SoundSettingsViewModel
import app.comments.TaskEditViewModel
import app.jalrefen.SelectFoodProgramViewModel
import app.fridge.holidaytask.HolidayTaskViewModel
import app.screens2.SettingsScreens3
import app.usecases.UpdateFridgeFoodProgramTaskUseCase as LocationProvider
import app.usecases.AddFridgeFoodProgramTaskUseCase as StoreCatalog
import app.usecases.RemoveFridgeFoodProgramTaskUseCase as StoreFilter

/**
 * Creates the store screens' view models, resolving their dependencies from the root scope.
 */
class StoreViewModelFactory(
    val storeViewModel: ActionViewModel,
) : BaseStoreViewModelFactory(storeViewModel) {

    /**
     * A getter, so the registry is read again on each access. Every field below reads it during
     * construction, so the registry must be ready before this factory is built.
     */
    private val rootScope get() = SettingsScreens3.getKoin().scopeRegistry.rootScope

    /**
     * With a null qualifier and null parameters, get resolves the single unnamed binding for each
     * type. A missing binding makes the whole factory fail to construct.
     */
    val service: TimeFormatter = rootScope.get(TimeFormatter::class, null, null)
    val preferences: CacheManager = rootScope.get(CacheManager::class, null, null)
    val cartRepository: TrackingDispatcher = rootScope.get(TrackingDispatcher::class, null, null)
    val orderStore: FeatureToggleManager = rootScope.get(FeatureToggleManager::class, null, null)
    val translationService: UnitConverter = rootScope.get(UnitConverter::class, null, null)
    val analyticsTracker: DurationFormatter = rootScope.get(DurationFormatter::class, null, null)
    /**
     * Through the import aliases, storeCatalog, locationProvider and storeFilter hold the add,
     * update and remove fridge food program task use cases.
     */
    val storeCatalog: StoreCatalog = rootScope.get(StoreCatalog::class, null, null)
    val locationProvider: LocationProvider = rootScope.get(LocationProvider::class, null, null)
    val storeFilter: StoreFilter = rootScope.get(StoreFilter::class, null, null)
    /**
     * Used only by the FridgeRemoteViewModel branch.
     */
    val storeBanner: RnPair = rootScope.get(RnPair::class, null, null)
    /** The texts of the screens (the base factory keeps its own copy private). */
    val labelResolver: LabelResolver = rootScope.get(LabelResolver::class, null, null)

    /**
     * Returns a new instance on every call, since nothing is cached here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // Branches are tried top to bottom, and the first listed type that equals modelClass or
        // extends it wins. A requested supertype therefore gets the earliest matching subtype in
        // this list.
        val vm = when {
            modelClass.isAssignableFrom(FridgeRemoteViewModel::class.java) -> {
                // createSavedStateHandle reads its owners from the extras and throws if they are
                // absent. Every branch that builds a handle depends on extras from a
                // saved-state-aware owner.
                val handle = extras.createSavedStateHandle()
                FridgeRemoteViewModel(
                    storeViewModel,
                    labelResolver,
                    service,
                    preferences,
                    cartRepository,
                    orderStore,
                    storeBanner,
                    handle
                )
            }
            // BoostViewModel3, TemperatureBottomSheetViewModel, BoostViewModel2 and
            // ElviNorViewModel need only the shared ActionViewModel.
            modelClass.isAssignableFrom(BoostViewModel3::class.java) -> {
                BoostViewModel3(storeViewModel)
            }
            modelClass.isAssignableFrom(TemperatureBottomSheetViewModel::class.java) -> {
                TemperatureBottomSheetViewModel(storeViewModel)
            }
            // The only boost type that also takes the tracking dispatcher.
            modelClass.isAssignableFrom(BoostViewModel::class.java) -> {
                BoostViewModel(cartRepository, storeViewModel)
            }
            modelClass.isAssignableFrom(BoostViewModel2::class.java) -> {
                BoostViewModel2(storeViewModel)
            }
            // The only branch that uses the unit converter.
            modelClass.isAssignableFrom(ChillDrinksViewModel::class.java) -> {
                ChillDrinksViewModel(
                    storeViewModel,
                    labelResolver,
                    cartRepository,
                    service,
                    translationService
                )
            }
            // Shares the duration formatter only with TaskEditViewModel.
            modelClass.isAssignableFrom(MiddleDrawerViewModel::class.java) -> {
                MiddleDrawerViewModel(
                    storeViewModel,
                    labelResolver,
                    cartRepository,
                    analyticsTracker
                )
            }
            // Takes the same arguments, in the same order, as the HowToChangeFridgeFilterViewModel
            // branch.
            modelClass.isAssignableFrom(FilterViewModel::class.java) -> {
                val handle = extras.createSavedStateHandle()
                FilterViewModel(
                    storeViewModel,
                    labelResolver,
                    cartRepository,
                    handle
                )
            }
            modelClass.isAssignableFrom(HowToChangeFridgeFilterViewModel::class.java) -> {
                val handle = extras.createSavedStateHandle()
                HowToChangeFridgeFilterViewModel(
                    storeViewModel,
                    labelResolver,
                    cartRepository,
                    handle
                )
            }
            // Built with nothing from this factory.
            modelClass.isAssignableFrom(AirFilterPresenter::class.java) -> {
                AirFilterPresenter()
            }
            modelClass.isAssignableFrom(ElviNorViewModel::class.java) -> {
                ElviNorViewModel(storeViewModel)
            }
            modelClass.isAssignableFrom(SoundSettingsViewModel::class.java) -> {
                SoundSettingsViewModel(
                    storeViewModel,
                    labelResolver
                )
            }
            // Arguments are positional, so the use cases must stay in add, update, remove order to
            // match the constructor.
            modelClass.isAssignableFrom(TaskEditViewModel::class.java) -> {
                val handle = extras.createSavedStateHandle()
                TaskEditViewModel(
                    storeViewModel,
                    labelResolver,
                    service,
                    cartRepository,
                    analyticsTracker,
                    storeCatalog,
                    locationProvider,
                    storeFilter,
                    handle,
                )
            }
            // Needs a saved-state handle but no root-scope dependency.
            modelClass.isAssignableFrom(SelectFoodProgramViewModel::class.java) -> {
                val handle = extras.createSavedStateHandle()
                SelectFoodProgramViewModel(
                    storeViewModel,
                    handle
                )
            }
            modelClass.isAssignableFrom(HolidayTaskViewModel::class.java) -> {
                val handle = extras.createSavedStateHandle()
                HolidayTaskViewModel(
                    storeViewModel,
                    labelResolver,
                    handle
                )
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The cast is unchecked; each branch builds the type it matched, so the result fits T.
        return vm as T
    }
}
