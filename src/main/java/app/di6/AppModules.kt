/*
 * Builds the Koin dependency-injection modules as top-level Module values that are passed to Koin
 * when the container starts or modules are loaded. Most modules take their whole declaration block
 * from a ModuleBodies or ModuleBody value. useCaseModule lists its bindings inline, and
 * eventHandlersModule and eventListenersModule only include modules exposed by holder objects. In
 * useCaseModule, factory entries build a new object on every lookup, single entries build one
 * shared object on first lookup by default, and each get() resolves a constructor argument by its
 * declared type across all loaded modules. Kotlin initializes the top-level vals of one file
 * together, in textual order, when any of them is first read.
 */
package app.di6

import activities.LiveActivitiesHolder
import api.ApiConfig
import api.ApiEndpoints
import api.ApiSettings
import applianceflow.ApplianceFlowFactoryHolder
import app.appliance7.ApplianceLoader
import app.appliance7.OvenController
import app.assistant2.ComplicationMapper
import app.assistant2.CoroutineLauncher
import app.assistant2.PathComparator
import app.assistant2.ProgramDispatcher
import app.assistant2.WeightInputs
import app.flow6.FlowFactory
import pelrovo.PelrovoSettingsFlow
import pelrovo.ObservePelrovoAction
import billing.BillingService
import billing.InvoiceRepository
import billing.TaxCalculator
import bindings.ModuleBodies
import care.ApplianceRepository
import settings.ApplianceSettingsRepository
import care.CareFilterTracker
import care.CareInterstitialTracker
import care.CareTracker
import care.WebShopRouter
import cart.CartRepository
import cart.PaymentRepository
import ovens.CavityValidator
import ovens.OvenCavityLocator
import checkout2.CheckoutCartLoader
import app.state.jobs.LuxFoodCheck
import app.state.jobs.NaGalleryPizzaCheck
import app.state.jobs.NaOvensFoodCheck
import app.state.jobs.SupexFoodCheck
import app.stream.CodecPair
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.antiCrease.useCases.SendSnoozeAntiCreaseUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankStandardDose
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.CheckScanLiquidBottleFeatureEnabled
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetDosageInfoFromImageUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.GetDishProgramAssistantNextStep
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.SendDishProgramAssistantSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ApplyOptimisticChange
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeMultipleApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.GetCareUserManualUrl
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.LoadCareQualeRo
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.favorite.domain.usecase.UpdateCareFavoriteUseCase
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.FetchLMSuggestionsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.UpdateLMSuggestionStatusUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixZoneLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.FetchDorreVoTimesUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.GetDorreVoConfigUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.GetWarrantyDetailsCacheUseCase
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.WarrantyInterstitialTriggerUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendWDUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.GetFavoriteSuggestionUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCaseImpl
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetCheckoutCountryUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyDetailsUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfoUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfosListUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyTermsAndConditionsUseCase
import app.talrolin.ApplianceCommandSender
import app.appliance18.ApplianceCompatibilityChecker
import app.appliance18.CavityResolver
import app.appliance18.TimerPlaceholder
import app.config.AppConfigHolder
import app.cooking.ProgramRepository
import app.cooking.GarnoRiaRepository
import app.cooking.ScreenAnalyticsCoordinator
import core.CommonModules
import core.DiHolder
import coroutines.CoroutineScopeProvider
import costs.CostSource
import app.care.factories.DefaultConfigHolder
import device.DeviceInfo
import device.RemoteConfig
import app.oven.WelveViaChecker
import app.oven.DishListFetcher
import app.appliance8.ApplianceValues
import app.appliance8.ElementFinder
import events.AppEventBus
import favorites.CreateFavorite
import favorites.DeleteFavorite
import favorites.FavoriteSync
import favorites.LoadApplianceFavorites
import favorites.LoadFavorites
import favorites.RemoveFavorite
import favorites.UpdateFavorites
import cooking.feedback.CookingFeedbackFormProvider
import feed.layout.FeedLayoutRepository
import feedlayout.FeedLayoutStore
import app.appliance.filter.ApplianceDataSource
import app.appliance.filter.EvlaTorUpdater
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishProgramAssistantInteractor
import app.appliance.filter.DishProgramMapper
import app.appliance.filter.DishSettingsSource
import filter.FilterCache
import filter.FilterOptions
import filter.FilterRepository
import app.appliance.filter.RemoteStatusRepository
import app.appliance.filter.ScreenViewTracker
import filterchange.ChangeFilterCache
import filterchange.ChangeFilterSettings
import filterchange.ChangeFilterTracker
import filterchange.InterstitialTracker
import filterchange.ScreenTracker
import defaults.DefaultFilters
import app.flow8.DetailViewModel
import app.flow8.ErrorReporter
import app.flow8.FirstOptimizableIdFinder
import app.flow8.OptimizeSummaryProvider
import app.flow8.SearchViewModel
import app.flow8.SettingsViewModel
import app.flow8.SourceResolver
import app.flow8.SplashViewModel
import home.HomeEventHandler
import app.appliance12.BelnoRiaSubmitter
import app.config9.Singletons
import items.ItemCache
import app.room.lookup.ItemLookup
import items.ItemRepository
import kitchen.CookingCache
import kitchen.CookingEventSink
import kitchen.CookingLoader
import kitchen.CookingRecipeSource
import kitchen.CookingSettingsStore
import app.alvimex.ConfigHolder
import app.alvimex.LabelBuilder
import app.learning.suggestion.LearningSuggestionActionHandler
import lookup.RecipeLookup
import mapping.UiMappingHolder
import models.AppLifecycle
import models.Appliance
import app.checkout.models.CalneTecLoader
import app.checkout.models.ApplianceLookup
import app.checkout.models.WelveViaTracker
import app.checkout.models.CavityPositionMapper
import app.checkout.models.LoginRepository
import models.ModelRegistry
import app.checkout.models.PaymentModelSerializer
import app.checkout.models.PreferencesStore
import models.ProvidedSuggestedQuestionUseCase
import app.checkout.models.RouterHelper
import app.checkout.models.SessionModelSerializer
import app.checkout.models.SuggestionSource
import navigation.NavigationStateHolder
import app.data.DestinationResolver
import app.data.NodeFinder
import app.data.PlatformAdapter
import app.data.SingleChildPath
import options.ApplianceOptionsSource
import options.ApplianceSettingsSource
import options.LoggerProvider
import options.OptionConverter
import org.koin.dsl.module
import app.valroren.CategoryRepository
import app.valroren.FeatureGate
import app.valroren.LuxOvenAssistedChecker
import app.loader.PageRepository
import app.payment.DeviceInfoReporter
import app.payment.PaymentModelAdapter
import paymentsdk.PaymentSdkHandler
import paymentsdk.PaymentSdkLoader
import app.placeholder.EmptyStub
import placeholder.PlaceholderSource
import app.flags.PollenRepository
import app.continuation4.ItemPredicateFirst
import app.continuation4.ItemPredicateSecond
import app.continuation4.ItemPredicateThird
import app.continuation4.ValueHolder
import preferences.CookingPreferenceSource
import prefs.PreferenceHolder
import pricing.ProductPrice
import probe.ProbeCache
import probe.ProbeLookup
import probe.ProbeNavigator
import app.cooking.lookup.ProbeRangeSource
import probe.ProbeValidator
import app.cooking.lookup.ProgramAvailabilityChecker
import app.cooking.lookup.ProgramLookup
import app.cooking.lookup.ProteinTypeFilter
import appliance.programs.CavityChecker
import appliance.programs.CavityHolder
import appliance.programs.Holder
import appliance.programs.OvenProgramsUseCase
import appliance.programs.PaymentModelHandler
import app.recipes.AdvisorRemoteSource
import app.recipes.ApplianceEventTracker
import app.recipes.CommandSender
import app.recipes.RecipeAvailabilityChecker
import app.recipes.RecipeDataSource
import recipes.RecipeFavourites
import app.recipes.RecipeListLoader
import recipes.RecipeLocalCache
import recipes.RecipeSearchViewModel
import recipes.RecipeSourceLoader
import app.recommendation.RecommendedSettingsMapper
import app.registry.FeatureRegistry
import retry.RetryPolicy
import runtime.ApplianceFlowFactory
import app.appliance25.ClientHolder
import app.appliance25.CommandRunner
import app.appliance25.ExecutorHolder
import app.appliance25.FanLevelResolver
import app.appliance25.FilterEventTracker
import app.appliance25.ScheduledExecutorHolder
import summary.CookingSummaryBuilder
import summary.OvenCavitySafety
import care.scheduler.LowPriceMapper
import scheduler.ProgramMapperCare
import scopes.CoroutineScopeHolder
import app.sensor.CookingRepository
import settings.SettingsHolder
import shared.SharedHolder
import shoppingcart.CartItemRepository
import shoppingcart.CartSummary
import app.model.CachedState
import app.model.StateBundle
import stream.StreamMapper
import stream.StreamSource
import app.cooking.status.OptionSummaryFormatter
import app.feature.SurveyFormStateSelector
import app.feature.SurveyQuestionSelector
import app.feature.SurveyViewStateFactory
import app.timer2.FeedRepository
import app.timer2.OvenApiClient
import app.timer2.ProfileRepository
import app.timer2.SearchRepository
import app.timer2.ShortcutSyncUseCase
import app.timer2.StopResetCommand
import app.timer2.TargetDurationUpdater
import timer.TimerStore
import timer.TimerSyncer
import app.map.transform.TransformFetcher
import translations.TranslationRepository
import app.tuple.RnPair
import tuple.TupleFormatter
import tuple.TupleMapper
import app.usage.CareLabelFormatter
import app.usage.CareRepositoryProvider
import app.usage.ModeConfig
import app.usage.MonthHistoryFormatter
import app.usage.UsageAdvisorPresenter
import warranty.WarrantyHolder

// The declarations of these modules live in ModuleBodies / ModuleBody.
val commonModule = module(moduleDeclaration = ModuleBodies(22))

/**
 * module() runs its declaration block as soon as it is called, so this registers definitions while
 * the file's top-level values are being initialized; the objects those definitions describe are
 * only built later, when something resolves them.
 */
val settingsModule = module(moduleDeclaration = ModuleBodies(26))

/**
 * This value is a plain Module with no link to the others here; its definitions take effect only
 * if it is in the module list handed to Koin.
 */
val applianceModule = module(moduleDeclaration = ModuleBodies(27))

/**
 * Koin resolves types across all loaded modules, not module by module, so get() calls inside
 * useCaseModule can be satisfied by definitions registered through these ModuleBodies-backed
 * values.
 */
val recipesModule = module(moduleDeclaration = ModuleBodies(28))

/**
 * If a type registered here also has a definition in another loaded module, Koin's override
 * setting at load time decides whether loading fails or one definition replaces the other.
 */
val feedModule = module(moduleDeclaration = ModuleBodies(29))

/**
 * Each lambda runs only when its type is requested, and each get() inside it is resolved at that
 * moment from the constructor parameter type at that position. A constructor that gains or loses a
 * parameter will not compile here until the number of get() calls matches. A parameter type with
 * no definition in any loaded module compiles, but fails at runtime on first resolution.
 */
val useCaseModule = module {
    // CommonModules.module() is called once, when useCaseModule is built, and its definitions are
    // loaded whenever useCaseModule is loaded. Their types are therefore available to the get()
    // calls below without a separate entry in the start-up list.
    includes(CommonModules.module())
    // factory: each injection site receives its own ApplianceLookup, so no instance state is
    // shared between requesters through this binding.
    factory { ApplianceLookup(get()) }
    factory { SuggestionSource(get()) }
    // No constructor arguments, so resolving RouterHelper touches no other definition and cannot
    // fail for a missing dependency.
    factory { RouterHelper() }
    // Each lookup builds a fresh Appliance from its no-argument constructor; nothing here sets its
    // contents, so it carries only what that constructor sets.
    factory { Appliance() }
    factory { SessionModelSerializer(get()) }
    // single: the first lookup builds one PaymentModelSerializer and later lookups in the same
    // container return it. Its two dependencies are resolved once, at that first lookup, so if
    // they are factories the serializer keeps those particular instances for its whole life.
    single { PaymentModelSerializer(get(), get()) }
    factory { WelveViaTracker(get(), get()) }
    factory { CalneTecLoader(get()) }
    // Any binding below whose constructor takes a TimerStore shares this one instance, even when
    // that binding is itself a factory, so state held here outlives the short-lived objects that
    // read it.
    single { TimerStore() }
    single { StopResetCommand(get(), get()) }
    // Each of the five arguments is resolved on its own by type. If two parameters share a type, a
    // single definition gives both the same object, and a factory definition gives two separate
    // objects.
    factory { TimerSyncer(get(), get(), get(), get(), get()) }
    // Koin neither tracks nor closes factory instances, so each CoroutineScopeHolder, and anything
    // it holds, lives only as long as the object that requested it keeps a reference.
    factory { CoroutineScopeHolder() }
    factory { CodecPair(get(), get()) }
    factory { ConfigHolder(get()) }
    factory { LabelBuilder(get()) }
    // A fresh NavigationStateHolder per lookup means two classes cannot share navigation state
    // through this binding; they would need the same instance passed between them.
    factory { NavigationStateHolder() }
    factory { ProvidedSuggestedQuestionUseCase(get(), get(), get()) }
    factory { ShortcutSyncUseCase(get(), get()) }
    factory { RecipeDataSource(get(), get()) }
    factory { RecipeListLoader(get()) }
    factory { AdvisorRemoteSource(get(), get()) }
    // Registered with factory, so Koin hands out a new RecipeSearchViewModel on every lookup and
    // keeps no reference to it; any lifecycle scoping has to come from the caller.
    factory { RecipeSearchViewModel(get(), get(), get()) }
    factory { CommandSender(get()) }
    factory { RecipeFavourites(get(), get()) }
    factory { RecipeAvailabilityChecker(get(), get(), get()) }
    factory { CavityValidator(get(), get()) }
    factory { RecipeSourceLoader(get(), get(), get(), get()) }
    single { ApplianceEventTracker(get()) }
    // RecipeLocalCache is a single, so its three dependencies are resolved once and every class
    // that injects it reads and writes the same object.
    single { RecipeLocalCache(get(), get(), get()) }
    factory { PreferencesStore(get(), get()) }
    factory { ProgramDispatcher(get(), get(), get()) }
    factory { LoginRepository(get(), get()) }
    factory { RecipeLookup(get()) }
    factory { ProgramRepository(get(), get()) }
    factory { ProfileRepository(get(), get()) }
    factory { FeedRepository(get(), get()) }
    factory { SearchRepository(get(), get()) }
    factory { Holder(get()) }
    factory { PageRepository(get(), get(), get(), get(), get()) }
    factory { OvenProgramsUseCase(get(), get(), get(), get()) }
    factory { TargetDurationUpdater(get(), get()) }
    factory { CookingSummaryBuilder(get(), get()) }
    // No-argument factory: two classes that each inject an AppEventBus receive separate objects,
    // so nothing held in one instance is visible through the other.
    factory { AppEventBus() }
    factory { SourceResolver(get(), get(), get(), get(), get()) }
    factory { ErrorReporter(get()) }
    // Eight arguments, all resolved by type at each lookup; if any of the eight types lacks a
    // definition, building this view model throws instead of returning a partial object.
    factory { SplashViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DetailViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SearchViewModel(get(), get(), get(), get(), get()) }
    factory { OptimizeSummaryProvider(get(), get()) }
    // Nine get() calls here must stay in step with the constructor's nine parameters; reordering
    // parameters of different types needs no change here, because get() infers each type from its
    // position.
    factory { SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { PaymentRepository(get(), get(), get()) }
    factory { CartRepository(get(), get()) }
    factory { GarnoRiaRepository(get(), get()) }
    factory { ApplianceLoader(get()) }
    factory { BillingService(get()) }
    factory { TaxCalculator(get()) }
    factory { InvoiceRepository(get(), get()) }
    factory { ApplianceValues(get(), get()) }
    // ElementFinder needs nothing from the container, so this entry only lets other constructors
    // receive one by type.
    factory { ElementFinder() }
    factory { CavityResolver(get(), get()) }
    factory { ApplianceCompatibilityChecker(get(), get()) }
    factory { TimerPlaceholder() }
    factory { AppLifecycle(get(), get()) }
    factory { FirstOptimizableIdFinder(get(), get(), get()) }
    factory { PaymentModelHandler(get(), get(), get()) }
    factory { OvenController(get(), get()) }
    factory { OvenCavitySafety(get(), get()) }
    // These four check classes are each bound under their own concrete type only, so a constructor
    // must name the exact check class it wants; no entry here registers them under a shared
    // supertype.
    factory { SupexFoodCheck(get()) }
    factory { NaGalleryPizzaCheck(get()) }
    factory { NaOvensFoodCheck(get()) }
    factory { LuxFoodCheck(get()) }
    factory { CavityHolder(get(), get(), get(), get()) }
    factory { TranslationRepository(get(), get()) }
    factory { OvenCavityLocator(get(), get()) }
    // Ten dependencies are resolved per lookup, and PlatformAdapter is a factory, so every request
    // repeats all ten resolutions and rebuilds any factory-scoped dependency among them.
    factory { PlatformAdapter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { NodeFinder(get()) }
    factory { RemoteConfig(get()) }
    factory { CookingRepository(get()) }
    factory { ApplianceSettingsSource(get(), get(), get()) }
    factory { OptionConverter(get()) }
    factory { ApplianceOptionsSource(get(), get(), get()) }
    factory { SingleChildPath(get(), get(), get()) }
    factory { LoggerProvider() }
    factory { DeviceInfo(get()) }
    factory { PlaceholderSource(get(), get(), get()) }
    factory { EmptyStub() }
    // Written with package-qualified names instead of imports. The binding's type is exactly
    // app.appliance.filter.HoodRepository, so a class with the same simple name in another package
    // does not resolve through this entry.
    factory { app.appliance.filter.HoodRepository(get()) }
    factory { app.appliance.filter.ApplianceCache(get()) }
    factory { app.tuple.Preferences(get()) }
    // The only single among these four qualified-name entries: one DataStoreService is built on
    // first lookup and shared by every class that asks for it.
    single { tutorials.DataStoreService(get()) }
    factory { DestinationResolver(get()) }
    factory { ScreenAnalyticsCoordinator(get(), get()) }
    factory { CookingSettingsStore(get(), get(), get()) }
    factory { CookingEventSink(get(), get()) }
    factory { CookingLoader(get(), get(), get()) }
    factory { PathComparator(get()) }
    factory { CookingRecipeSource(get()) }
    factory { CookingCache(get(), get(), get(), get(), get()) }
    factory { CoroutineLauncher(get(), get()) }
    factory { FeatureGate(get()) }
    factory { CategoryRepository(get()) }
    factory { CookingPreferenceSource(get(), get(), get()) }
    factory { ValueHolder(get()) }
    factory { ItemPredicateThird(get()) }
    factory { ItemPredicateFirst(get()) }
    factory { ItemPredicateSecond(get()) }
    factory { DishListFetcher(get()) }
    factory { ModelRegistry(get(), get(), get(), get(), get()) }
    // A factory, like CoroutineScopeHolder above, so each requester gets an unshared
    // CoroutineScopeProvider.
    factory { CoroutineScopeProvider(get()) }
    factory { WelveViaChecker(get(), get()) }
    factory { CostSource(get(), get(), get(), get(), get()) }
    factory { LuxOvenAssistedChecker(get(), get(), get()) }
    factory { ComplicationMapper(get(), get()) }
    // CachedState is a factory, so whatever state an instance holds belongs to the one requester
    // that received it.
    factory { CachedState(get()) }
    factory { StateBundle(get(), get(), get()) }
    factory { WeightInputs() }
    factory { CavityPositionMapper(get()) }
    factory { TransformFetcher(get()) }
    factory { ChangeFilterTracker(get(), get()) }
    factory { ScreenTracker(get()) }
    factory { ChangeFilterSettings(get(), get()) }
    factory { ChangeFilterCache(get(), get(), get()) }
    factory { InterstitialTracker(get(), get()) }
    factory { StreamSource(get()) }
    // StreamMapper takes nine arguments; a missing definition for any of them only shows up when a
    // StreamMapper is first requested.
    factory { StreamMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { TupleMapper() }
    factory { TupleFormatter() }
    factory { RnPair(get(), get()) }
    // From LoadFavorites through LoadApplianceFavorites every favorites entry is a single, so each
    // of these classes exists once per container and keeps the dependencies it received when first
    // created.
    single { LoadFavorites(get()) }
    single { GetFavoriteSuggestionUseCase(get()) }
    // Bound under the ProcessFavoriteSuggestionUseCase interface type. A get() expecting the
    // interface receives the Impl, but a parameter typed as ProcessFavoriteSuggestionUseCaseImpl
    // finds no definition in this entry.
    single<ProcessFavoriteSuggestionUseCase> { ProcessFavoriteSuggestionUseCaseImpl(get()) }
    single { CreateFavorite(get()) }
    single { FavoriteSync(get()) }
    single { RemoveFavorite(get()) }
    single { DeleteFavorite(get(), get(), get()) }
    single { UpdateFavorites(get()) }
    single { LoadApplianceFavorites(get()) }
    single { HomeEventHandler(get(), get(), get()) }
    // The payment SDK handler, adapter and loader are singles, so there is one shared set of them
    // per container; PaymentModelAdapter takes no arguments and is only built when first looked
    // up.
    single { PaymentSdkHandler(get(), get()) }
    single { PaymentModelAdapter() }
    single { PaymentSdkLoader(get(), get(), get(), get()) }
    single { DeviceInfoReporter(get(), get()) }
    factory { SendUserSelectionsOptimisticUseCase(get(), get()) }
    factory { SendUserSelectionsPessimisticUseCase(get(), get(), get()) }
    factory { UpdateCareFavoriteUseCase(get()) }
    factory { SendWDUserSelectionsPessimisticUseCase(get(), get()) }
    // Koin builds each of these three singles on demand, so their order here does not set
    // construction order; whichever is requested first is built first, along with the dependencies
    // it pulls in.
    single { ApiSettings(get(), get()) }
    single { ApiEndpoints(get()) }
    single { ApiConfig(get(), get()) }
    // The warranty use cases are factories, so each lookup builds a new use case while reusing
    // whatever single dependencies it asks for.
    factory { GetWarrantyInfoUseCase(get(), get(), get(), get()) }
    factory { GetWarrantyInfosListUseCase(get(), get()) }
    factory { GetWarrantyDetailsUseCase(get(), get(), get(), get()) }
    factory { GetWarrantyTermsAndConditionsUseCase(get(), get(), get()) }
    factory { GetExtendedWarrantyConfigUseCase(get(), get(), get(), get(), get()) }
    factory { GetProductDetailsUseCase(get(), get(), get()) }
    // ProductPrice takes no arguments; every lookup returns a new, independent object.
    factory { ProductPrice() }
    factory { GetProductsListUseCase(get(), get(), get()) }
    factory { SetCheckoutAddressUseCase(get(), get(), get(), get()) }
    factory { GetCheckoutCountryUseCase(get(), get(), get()) }
    factory { GetSelleZaFieldsUseCase(get(), get(), get()) }
    factory { GetShoppingCartUseCase(get(), get(), get(), get(), get()) }
    // Six arguments resolved per lookup; adding one to the constructor needs a seventh get() here
    // or the module will not compile.
    factory { AddItemToShoppingCartUseCase(get(), get(), get(), get(), get(), get()) }
    factory { RemoveItemFromShoppingCartUseCase(get(), get(), get(), get()) }
    factory { CartItemRepository(get(), get(), get()) }
    factory { CartSummary() }
    factory { CheckoutCartLoader(get(), get(), get()) }
    factory { GetShippingMethodsUseCase(get(), get(), get(), get()) }
    factory { SetShippingMethodsUseCase(get(), get(), get(), get()) }
    factory { GetPaymentMethodsUseCase(get(), get(), get(), get(), get()) }
    factory { MakePaymentUseCase(get(), get(), get(), get(), get(), get()) }
    factory { SubmitPaymentDetailsUseCase(get(), get(), get(), get(), get()) }
    // Pelrovo flows and use cases are factories. The ones with empty constructors, such as
    // ToggleTankEnabledUseCase, need no bindings at all.
    factory { PelrovoSettingsFlow(get(), get()) }
    // The Pelrovo label, command and tank-mode use cases are factories, so each screen or caller
    // that injects them gets its own instance.
    factory { EditPelrovoLabelUseCase(get()) }
    factory { SendPessimisticCommandUseCase(get(), get()) }
    factory { ToggleTankEnabledUseCase(get(), get()) }
    factory { ChangeTankModeUseCase(get(), get()) }
    factory { ObservePelrovoAction(get(), get()) }
    // ChangeTankStandardDose, GetDosageInfoFromImageUseCase and
    // CheckScanLiquidBottleFeatureEnabled take no constructor arguments, and a get() for any of
    // them elsewhere resolves through these entries.
    factory { ChangeTankStandardDose() }
    factory { GetEnablePelrovoInstructions(get()) }
    factory { GetDosageInfoFromImageUseCase() }
    factory { CheckScanLiquidBottleFeatureEnabled() }
    // The shortcut use cases are factories built on every lookup; each resolves only the
    // dependencies its own constructor lists.
    factory { GetShortcutUseCase(get(), get()) }
    factory { SetShortcutUseCase(get(), get(), get(), get()) }
    factory { DeleteShortcutUseCase(get()) }
    factory { RenameShortcutUseCase(get()) }
    factory { SetAppProgramUseCase(get(), get(), get(), get()) }
    factory { SendWDShortcutCommandsUseCase(get()) }
    factory { GetSelectedSolroNix(get()) }
    factory { ApplianceFlowFactoryHolder(get()) }
    factory { ApplyOptimisticChange(get()) }
    factory { ChangeApplianceOption(get(), get(), get()) }
    factory { ChangeMultipleApplianceOption(get(), get()) }
    factory { SetApplianceDelayStart(get(), get()) }
    // Five dependencies are resolved by type at each lookup; SendExecuteCommand is rebuilt for
    // every request.
    factory { SendExecuteCommand(get(), get(), get(), get(), get()) }
    factory { LoadCareQualeRo(get()) }
    factory { GetCareUserManualUrl(get(), get()) }
    factory { GetDorreVoConfigUseCase(get()) }
    factory { FetchDorreVoTimesUseCase(get(), get()) }
    factory { SendDorreVoToDryerUseCase(get()) }
    // Ten constructor arguments resolved on every lookup; because this is a factory, the cost of
    // resolving all ten recurs for each requester.
    factory { ApplianceCommandSender(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SendSnoozeAntiCreaseUseCase(get(), get()) }
    factory { FetchClothingTypesUseCase(get(), get()) }
    factory { FetchClothingColorsUseCase(get(), get()) }
    factory { FetchClothingDirtinessUseCase(get(), get()) }
    factory { FetchAdvisorSuggestedSettingsUseCase(get(), get()) }
    factory { CareAdvisorSupportedUseCase() }
    factory { SendAdvisorSuggestedSettingsUseCase(get(), get()) }
    factory { AdvisorAnalyticsUseCase(get()) }
    // Ten arguments as well; the get() count has to match the constructor exactly for this line to
    // compile.
    factory { GetDishProgramAssistantNextStep(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { FlowFactory(get(), get()) }
    factory { FetchLMSuggestionsUseCase(get()) }
    factory { ClearCyclePersonalizationUseCase(get(), get()) }
    // A no-argument single: one RecommendedSettingsMapper is created on first use and shared, so
    // any state it holds is shared by every factory that injects it.
    single { RecommendedSettingsMapper() }
    factory { LMDefaultProgramSettingsUseCase(get(), get()) }
    factory { LearningSuggestionActionHandler(get(), get(), get(), get()) }
    factory { UpdateLMSuggestionStatusUseCase(get()) }
    // IsHistoryEnabled has no constructor arguments, so this factory only makes it injectable by
    // type.
    factory { IsHistoryEnabled() }
    factory { GetCareHistoryGraph(get(), get()) }
    factory { GetMonthHistory(get(), get(), get()) }
    factory { GetProgramHistorySummary(get(), get(), get(), get(), get()) }
    factory { UsageAdvisorPresenter(get(), get()) }
    factory { CareRepositoryProvider(get()) }
    factory { MonthHistoryFormatter(get(), get()) }
    factory { ModeConfig(get(), get()) }
    factory { GetCycleDetails(get(), get()) }
    factory { CareLabelFormatter(get(), get()) }
    factory { UserFeedbackUseCase(get(), get(), get(), get(), get()) }
    factory { GetWarrantyDetailsCacheUseCase(get()) }
    factory { WarrantyInterstitialTriggerUseCase(get(), get(), get(), get()) }
    // A no-argument single, so every class that injects WarrantyHolder reaches the same object
    // within one container.
    single { WarrantyHolder() }
    // ApplianceFlowFactory is a single, so its six dependencies are resolved once, on first
    // lookup, and kept; factory-scoped dependencies among them are not rebuilt afterwards.
    single { ApplianceFlowFactory(get(), get(), get(), get(), get(), get()) }
    factory { FanLevelResolver(get()) }
    // From CommandRunner through DishProgramMapper every entry is a single, so these executor,
    // client, source and repository objects are created once and shared by everything that injects
    // them.
    single { CommandRunner(get()) }
    single { ScheduledExecutorHolder(get()) }
    single { FilterEventTracker(get()) }
    single { ExecutorHolder(get()) }
    single { ClientHolder(get()) }
    single { ApplianceStateSource(get()) }
    single { DishSettingsSource(get()) }
    // FilterRepository pulls seven dependencies at first creation and keeps them for the
    // container's lifetime, since it is a single.
    single { FilterRepository(get(), get(), get(), get(), get(), get(), get()) }
    single { ScreenViewTracker(get()) }
    single { FilterOptions(get(), get(), get()) }
    // FilterCache has no dependencies and is a single, so all its users share one instance.
    single { FilterCache() }
    single { ApplianceDataSource(get()) }
    single { EvlaTorUpdater(get(), get()) }
    single { RemoteStatusRepository(get()) }
    single { DishProgramMapper() }
    // DishProgramAssistantInteractor is a factory, so each lookup gets a new interactor, while any
    // single-scoped dependencies it asks for are the shared instances above.
    factory { DishProgramAssistantInteractor(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Seven arguments per lookup; the submitter is rebuilt for every requester.
    factory { BelnoRiaSubmitter(get(), get(), get(), get(), get(), get(), get()) }
    // CookingFeedbackFormProvider and the two survey selectors take no arguments;
    // SurveyViewStateFactory below resolves two dependencies by type.
    factory { CookingFeedbackFormProvider() }
    factory { SurveyQuestionSelector() }
    factory { SurveyFormStateSelector() }
    factory { SurveyViewStateFactory(get(), get()) }
    factory { GetCleanTheSecondaryFluffFilterUseCase(get()) }
    factory { GetCleanTheDrainFilterContentUseCase(get()) }
    factory { GetCleanTheCondenserTDContentUseCase(get()) }
    factory { GetCleanTheDrainFilterLATAMContentUseCase(get()) }
    factory { SendDishProgramAssistantSettingsUseCase(get(), get()) }
    factory { GetDWCleanTheDrainFilterContentUseCase(get()) }
    factory { GetDWCleanSprayArmUseCase(get()) }
    factory { GetProgramPersonalizationUseCase(get()) }
    factory { SendProgramPersonalizationUseCase(get(), get()) }
    // The scheduler use cases and mappers here are all factories, so none of them carries state
    // from one requester to another.
    factory { CareSchedulerLoadPresetsUseCase(get()) }
    factory { ProgramMapperCare(get()) }
    factory { CareSchedulerSavePresetUseCase(get()) }
    factory { CareSchedulerUpdatePresetsUseCase(get()) }
    factory { CareSchedulerGetPriceTiersUseCase(get(), get()) }
    factory { SolroNixZoneLoadLocationUseCase(get(), get()) }
    factory { CareCheckCountryMultipleZoneUseCase(get(), get()) }
    factory { LowPriceMapper(get()) }
    factory { CareSchedulerUpdateSelectedTimeUseCase(get()) }
    factory { CareSchedulerGetFirstLowPriceTierUseCase(get()) }
    factory { SolroNixLoadLocationUseCase(get()) }
    factory { SolroNixSaveLocationUseCase(get()) }
    factory { ApplianceSettingsRepository(get(), get(), get()) }
    // ApplianceRepository is a factory with nine dependencies, so each requester gets its own
    // repository object over whatever shared or fresh dependencies those nine types resolve to.
    factory { ApplianceRepository(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CareFilterTracker(get(), get()) }
    factory { WebShopRouter(get()) }
    factory { CareInterstitialTracker(get(), get()) }
    factory { CareTracker(get(), get()) }
    factory { PollenRepository(get(), get()) }
    factory { FeedLayoutRepository(get(), get(), get()) }
    factory { FeedLayoutStore(get()) }
    factory { GetCareLormeLixUseCase(get()) }
    // Each requester gets its own RetryPolicy, so any per-instance state starts fresh for every
    // new owner.
    factory { RetryPolicy(get(), get(), get(), get(), get(), get()) }
    factory { ItemLookup(get(), get()) }
    factory { ItemCache(get(), get(), get(), get(), get()) }
    factory { ItemRepository(get(), get(), get(), get()) }
    factory { ProteinTypeFilter(get(), get()) }
    // ProbeRangeSource takes no arguments; it is built fresh on each lookup.
    factory { ProbeRangeSource() }
    factory { ProbeLookup(get(), get(), get(), get(), get()) }
    // Six arguments resolved by type at every lookup of ProbeValidator.
    factory { ProbeValidator(get(), get(), get(), get(), get(), get()) }
    factory { OvenApiClient(get(), get(), get()) }
    factory { ProbeCache(get(), get()) }
    factory { ProbeNavigator(get()) }
    // OptionSummaryFormatter needs nothing from the container; this factory only makes it
    // injectable.
    factory { OptionSummaryFormatter() }
    factory { ProgramLookup(get(), get(), get(), get()) }
    factory { ProgramAvailabilityChecker(get(), get()) }
    // CavityChecker resolves five dependencies per lookup and is the last inline binding in
    // useCaseModule.
    factory { CavityChecker(get(), get(), get(), get(), get()) }
}

/**
 * Declares no definitions of its own. It includes six modules read from holder objects when this
 * val is initialized, so loading it loads all six. Each holder property is read once, and a holder
 * exposing a different module later does not change this value.
 */
val eventHandlersModule = module {
    includes(AppConfigHolder.sharedConfig)
    includes(LiveActivitiesHolder.module)
    includes(SharedHolder.module)
    includes(DefaultConfigHolder.defaultInstance)
    includes(Singletons.instance)
    // Modules passed to includes are loaded together with this module; a type defined in more than
    // one of them is subject to Koin's override setting.
    includes(DiHolder.module)
}

/**
 * Like eventHandlersModule, this only groups five holder-provided modules, read once at
 * initialization, so that one entry in the start-up list loads all of them.
 */
val eventListenersModule = module {
    includes(DefaultFilters.filters)
    includes(SettingsHolder.module)
    includes(FeatureRegistry.registry)
    includes(UiMappingHolder.module)
    includes(PreferenceHolder.module)
}

/**
 * networkModule is the one module here built from ModuleBody rather than ModuleBodies; module()
 * runs that declaration at once, as for the others.
 */
val networkModule = module(moduleDeclaration = ModuleBody(0))

/**
 * Each ModuleBodies-backed value below differs from the others here only in the integer it passes.
 */
val cacheModule = module(moduleDeclaration = ModuleBodies(21))

/**
 * Registered definitions become available only once this module is loaded into Koin.
 */
val sessionModule = module(moduleDeclaration = ModuleBodies(23))

/**
 * Built when the file's top-level values are initialized, together with every other module in this
 * file.
 */
val preferencesModule = module(moduleDeclaration = ModuleBodies(24))

/**
 * The last module value in the file; like the rest, it has no effect unless it is in the list
 * given to Koin.
 */
val featureModule = module(moduleDeclaration = ModuleBodies(25))
