/*
 * Routes one untyped argument through a numbered switch so that a single function class can stand
 * in for many small callbacks. The kind, fixed at construction, picks the branch. Several branches
 * fill a Koin module (imported here as AppConfig) with factory or singleton definitions. Others
 * tune a JSON builder, set accessibility semantics on a receiver, copy a feed view state with a
 * flag raised, trim a string, configure a back-stack pop, or read a component's name. Each branch
 * casts the argument to the one type it expects, so a caller must pair each kind with a matching
 * argument; kind 17 creates a kind 18 instance itself to serve as its nested options block.
 */
package app.di6

import app.ac.commands.ProfileViewModel
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ApplianceStateMapper
import app.dalvolia.ApplianceStateMapper as ApplianceStateMapper2
import app.dalvolia.ClimateStateFactory
import app.dalvolia.FilterErrorFactory
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.analytics.AnalyticsTracker
import app.api.Keys
import app.appliance24.ContentModule
import app.appliance24.CookingSession
import app.assistant2.AssistedProgramChecker
import app.appliance.probe.ProbeParameterKey as ProbeParameterKey
import app.checkout.models.AccountUseCase
import app.checkout.models.CameraSnapshotService
import app.checkout.models.NotificationUseCase
import app.checkout.models.PaymentStatusChecker
import app.checkout.models.SettingsUseCase
import app.checkout.models.StorageUseCase
import app.checkout.models.SyncUseCase
import app.cleaning2.CleaningMapBuilder
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dehumidifier.DrainSetBuilder
import app.dehumidifier.EmptyHolder
import app.dehumidifier.FilterGuideFactory
import app.dehumidifier.FilterSetFactory
import app.device.maps.DurationFormatter
import app.di10.ScopeRegistry
import app.di7.DefinitionFactory
import app.dsl.ModuleDsl
import app.di.DependencyScope
import app.featureflags.FeatureFlagUseCase
import app.feed8.FeedV2ExpandedViewState
import app.feed8.FeedV2ViewState
import app.flags.FeatureGate
import app.home.HomeViewModel
import app.json.JsonBuilder
import app.loader.PageRepository
import app.loader.ParserDependency
import app.map3.RoomMapEditorA
import app.map3.RoomMapEditorB
import app.mapping.TaggedPair
import app.mapping2.HobOverlayResolver
import org.koin.core.module.Module as AppConfig
import androidx.navigation.NavOptionsBuilder as NavGraphScope
import androidx.navigation.PopUpToBuilder as PopUpToOptions
import androidx.navigation.popUpTo
import app.price.UnitPriceLabel
import org.koin.core.qualifier.Qualifier
import app.scope.BeanDefinition
import app.scope.ServiceScope
import app.semantics.SemanticsClearer
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver
import app.settings.SettingsRepository
import app.settings.SettingsService
import app.fanspeed.TimerStatus as SettingsStore
import app.settings.SettingsViewModel
import app.scope.ModuleEntry
import app.galririx.GalriRixRules
import app.scope.ModuleSingleEntry
import app.scope.add
import app.scope.createdAtStart
import text.StringUtils
import componentvalue.EcpApplianceComponent
import kotlin.jvm.internal.Reflection
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import ui.state.UiState

/**
 * Implements the one-argument function type, so an instance can be passed wherever an (Any?) ->
 * Any? block is taken. The branch, not the instance, decides what type the argument must have and
 * what comes back. Every branch returns Unit except 5, 7, 8, 15 and 20, which return a string, a
 * copied state or an Int.
 */
class DispatchingLambda(kind: Int) : (Any?) -> Any? {
    @JvmField
    val kind: Int = kind

    /**
     * Takes a LabelResolver but drops it and delegates only the kind. The resolver is not stored,
     * so no branch can reach it, and the texts in branches 3 and 4 come from ResourceStrings
     * instead.
     */
    constructor(labelResolver: LabelResolver, kind: Int) : this(kind)

    /**
     * Keeps no state between calls, so one instance can be invoked repeatedly, and each call works
     * from its argument alone. In every branch the cast of p1 is the first statement, so a null or
     * wrongly typed argument throws before anything else happens.
     */
    override fun invoke(p1: Any?): Any? {
        // The when is used as a statement with a return in every branch, so control never runs
        // past it, and the else arm makes it cover any Int.
        when (kind) {
            // Fills a module with Factory definitions, each under the root qualifier from
            // ScopeRegistry. The definitions cover cleaning maps, home, room map editors, filters,
            // appliance display and state, robots, climate, drain and filter sets, durations,
            // profile, unit prices and feature gates.
            0 -> {
                // The argument must be the Koin module being filled; registration branches change
                // it in place and return only Unit.
                val module: AppConfig = p1 as AppConfig
                // The object passed as the definition is what the bean definition calls to build
                // an instance. The inline lambda used for GalriRixRules below fills the same
                // argument slot with a two-argument function, so that slot accepts these
                // dispatcher objects and plain lambdas alike.
                val definition = DefinitionDispatcher(12)
                val scope: ServiceScope = ServiceScope.Factory
                val qualifier: Qualifier = ScopeRegistry.root
                // Arguments go in this order: qualifier, registered KClass, definition, then
                // scope. Reflection.getOrCreateKotlinClass turns the Java class into the KClass
                // that names the registered type.
                val beanDefinition: BeanDefinition = BeanDefinition(
                    qualifier,
                    Reflection.getOrCreateKotlinClass(CleaningMapBuilder::class.java),
                    definition,
                    scope
                )
                // The entry wraps the bean definition before the module receives it; the second
                // argument is 0 for every ModuleEntry in this file.
                val entry1: ModuleEntry = ModuleEntry(beanDefinition, 0)
                // add is the extension imported from app.scope; entries reach the module in source
                // order, one add per definition.
                module.add(entry1)
                val definition2 = DefinitionDispatcher(24)
                val scope2: ServiceScope = ServiceScope.Factory
                val qualifier2: Qualifier = ScopeRegistry.root
                val beanDefinition2: BeanDefinition = BeanDefinition(
                    qualifier2,
                    Reflection.getOrCreateKotlinClass(HomeViewModel::class.java),
                    definition2,
                    scope2
                )
                val entry2: ModuleEntry = ModuleEntry(beanDefinition2, 0)
                module.add(entry2)
                val definition3 = DefinitionDispatcher(27)
                val scope3: ServiceScope = ServiceScope.Factory
                val qualifier3: Qualifier = ScopeRegistry.root
                val beanDefinition3: BeanDefinition = BeanDefinition(
                    qualifier3,
                    Reflection.getOrCreateKotlinClass(RoomMapEditorB::class.java),
                    definition3,
                    scope3
                )
                val entry3: ModuleEntry = ModuleEntry(beanDefinition3, 0)
                module.add(entry3)
                val definition4 = DefinitionDispatcher(28)
                val scope4: ServiceScope = ServiceScope.Factory
                val qualifier4: Qualifier = ScopeRegistry.root
                val beanDefinition4: BeanDefinition = BeanDefinition(
                    qualifier4,
                    Reflection.getOrCreateKotlinClass(RoomMapEditorA::class.java),
                    definition4,
                    scope4
                )
                val entry4: ModuleEntry = ModuleEntry(beanDefinition4, 0)
                module.add(entry4)
                val definition5 = DefinitionDispatcher(29)
                val scope5: ServiceScope = ServiceScope.Factory
                val qualifier5: Qualifier = ScopeRegistry.root
                val beanDefinition5: BeanDefinition = BeanDefinition(
                    qualifier5,
                    Reflection.getOrCreateKotlinClass(FilterGuideFactory::class.java),
                    definition5,
                    scope5
                )
                val entry5: ModuleEntry = ModuleEntry(beanDefinition5, 0)
                module.add(entry5)
                // Here the definitions switch to FactoryDispatcher, with indices 0, 1, 3, 4 and 5
                // through RobotDisplayHelper.
                val definition6 = FactoryDispatcher(0)
                val scope6: ServiceScope = ServiceScope.Factory
                val qualifier6: Qualifier = ScopeRegistry.root
                val beanDefinition6: BeanDefinition = BeanDefinition(
                    qualifier6,
                    Reflection.getOrCreateKotlinClass(
                        ApplianceDisplayProvider::class.java
                    ),
                    definition6,
                    scope6
                )
                val entry6: ModuleEntry = ModuleEntry(beanDefinition6, 0)
                module.add(entry6)
                val definition7 = FactoryDispatcher(1)
                val scope7: ServiceScope = ServiceScope.Factory
                val qualifier7: Qualifier = ScopeRegistry.root
                val beanDefinition7: BeanDefinition = BeanDefinition(
                    qualifier7,
                    Reflection.getOrCreateKotlinClass(
                        ApplianceStateMapper::class.java
                    ),
                    definition7,
                    scope7
                )
                val entry7: ModuleEntry = ModuleEntry(beanDefinition7, 0)
                module.add(entry7)
                val definition8 = FactoryDispatcher(3)
                val scope8: ServiceScope = ServiceScope.Factory
                val qualifier8: Qualifier = ScopeRegistry.root
                val beanDefinition8: BeanDefinition = BeanDefinition(
                    qualifier8,
                    Reflection.getOrCreateKotlinClass(
                        FilterErrorFactory::class.java
                    ),
                    definition8,
                    scope8
                )
                val entry8: ModuleEntry = ModuleEntry(beanDefinition8, 0)
                module.add(entry8)
                val definition9 = FactoryDispatcher(4)
                val scope9: ServiceScope = ServiceScope.Factory
                val qualifier9: Qualifier = ScopeRegistry.root
                val beanDefinition9: BeanDefinition = BeanDefinition(
                    qualifier9,
                    Reflection.getOrCreateKotlinClass(
                        ApplianceStateMapper2::class.java
                    ),
                    definition9,
                    scope9
                )
                val entry9: ModuleEntry = ModuleEntry(beanDefinition9, 0)
                module.add(entry9)
                val definition10 = FactoryDispatcher(5)
                val scope10: ServiceScope = ServiceScope.Factory
                val qualifier10: Qualifier = ScopeRegistry.root
                val beanDefinition10: BeanDefinition = BeanDefinition(
                    qualifier10,
                    Reflection.getOrCreateKotlinClass(
                        RobotDisplayHelper::class.java
                    ),
                    definition10,
                    scope10
                )
                val entry10: ModuleEntry = ModuleEntry(beanDefinition10, 0)
                module.add(entry10)
                // From here the DefinitionDispatcher indices are not in source order. Indices 12,
                // 24 and 27 to 29 were used above, and this run covers 13 to 20, then 22, 23, 25
                // and 26.
                val definition11 = DefinitionDispatcher(13)
                val scope11: ServiceScope = ServiceScope.Factory
                val qualifier11: Qualifier = ScopeRegistry.root
                val beanDefinition11: BeanDefinition = BeanDefinition(
                    qualifier11,
                    Reflection.getOrCreateKotlinClass(
                        RobotStateMapper::class.java
                    ),
                    definition11,
                    scope11
                )
                val entry11: ModuleEntry = ModuleEntry(beanDefinition11, 0)
                module.add(entry11)
                val definition12 = DefinitionDispatcher(14)
                val scope12: ServiceScope = ServiceScope.Factory
                val qualifier12: Qualifier = ScopeRegistry.root
                val beanDefinition12: BeanDefinition = BeanDefinition(
                    qualifier12,
                    Reflection.getOrCreateKotlinClass(
                        VacuumStatusHelper::class.java
                    ),
                    definition12,
                    scope12
                )
                val entry12: ModuleEntry = ModuleEntry(beanDefinition12, 0)
                module.add(entry12)
                val definition13 = DefinitionDispatcher(15)
                val scope13: ServiceScope = ServiceScope.Factory
                val qualifier13: Qualifier = ScopeRegistry.root
                val beanDefinition13: BeanDefinition = BeanDefinition(
                    qualifier13,
                    Reflection.getOrCreateKotlinClass(
                        ClimateStateFactory::class.java
                    ),
                    definition13,
                    scope13
                )
                val entry13: ModuleEntry = ModuleEntry(beanDefinition13, 0)
                module.add(entry13)
                // The rules of the air conditioner's controls, which AcFactory takes (app.di5.DefinitionFactory branch 9).
                val beanDefinitionGalriRixRules: BeanDefinition = BeanDefinition(
                    ScopeRegistry.root,
                    Reflection.getOrCreateKotlinClass(
                        GalriRixRules::class.java
                    ),
                    { _: Any?, _: Any? -> GalriRixRules() },
                    ServiceScope.Factory
                )
                // Unlike the neighbouring entries, this definition is an inline lambda that
                // ignores both of its arguments and constructs GalriRixRules with no dependencies.
                // A fresh object results each time the definition runs.
                module.add(ModuleEntry(beanDefinitionGalriRixRules, 0))
                val definition14 = DefinitionDispatcher(16)
                val scope14: ServiceScope = ServiceScope.Factory
                val qualifier14: Qualifier = ScopeRegistry.root
                val beanDefinition14: BeanDefinition = BeanDefinition(
                    qualifier14,
                    Reflection.getOrCreateKotlinClass(
                        AirDimensionAdapter::class.java
                    ),
                    definition14,
                    scope14
                )
                val entry14: ModuleEntry = ModuleEntry(beanDefinition14, 0)
                module.add(entry14)
                val definition15 = DefinitionDispatcher(17)
                val scope15: ServiceScope = ServiceScope.Factory
                val qualifier15: Qualifier = ScopeRegistry.root
                val beanDefinition15: BeanDefinition = BeanDefinition(
                    qualifier15,
                    Reflection.getOrCreateKotlinClass(
                        DrainSetBuilder::class.java
                    ),
                    definition15,
                    scope15
                )
                val entry15: ModuleEntry = ModuleEntry(beanDefinition15, 0)
                module.add(entry15)
                val definition16 = DefinitionDispatcher(18)
                val scope16: ServiceScope = ServiceScope.Factory
                val qualifier16: Qualifier = ScopeRegistry.root
                val beanDefinition16: BeanDefinition = BeanDefinition(
                    qualifier16,
                    Reflection.getOrCreateKotlinClass(
                        FilterSetFactory::class.java
                    ),
                    definition16,
                    scope16
                )
                val entry16: ModuleEntry = ModuleEntry(beanDefinition16, 0)
                module.add(entry16)
                val definition17 = DefinitionDispatcher(19)
                val scope17: ServiceScope = ServiceScope.Factory
                val qualifier17: Qualifier = ScopeRegistry.root
                val beanDefinition17: BeanDefinition = BeanDefinition(
                    qualifier17,
                    Reflection.getOrCreateKotlinClass(EmptyHolder::class.java),
                    definition17,
                    scope17
                )
                val entry17: ModuleEntry = ModuleEntry(beanDefinition17, 0)
                module.add(entry17)
                val definition18 = DefinitionDispatcher(20)
                val scope18: ServiceScope = ServiceScope.Factory
                val qualifier18: Qualifier = ScopeRegistry.root
                val beanDefinition18: BeanDefinition = BeanDefinition(
                    qualifier18,
                    Reflection.getOrCreateKotlinClass(
                        DurationFormatter::class.java
                    ),
                    definition18,
                    scope18
                )
                val entry18: ModuleEntry = ModuleEntry(beanDefinition18, 0)
                module.add(entry18)
                val definition19 = DefinitionDispatcher(22)
                val scope19: ServiceScope = ServiceScope.Factory
                val qualifier19: Qualifier = ScopeRegistry.root
                val beanDefinition19: BeanDefinition = BeanDefinition(
                    qualifier19,
                    Reflection.getOrCreateKotlinClass(TaggedPair::class.java),
                    definition19,
                    scope19
                )
                val entry19: ModuleEntry = ModuleEntry(beanDefinition19, 0)
                module.add(entry19)
                val definition20 = DefinitionDispatcher(23)
                val scope20: ServiceScope = ServiceScope.Factory
                val qualifier20: Qualifier = ScopeRegistry.root
                val beanDefinition20: BeanDefinition = BeanDefinition(
                    qualifier20,
                    Reflection.getOrCreateKotlinClass(ProfileViewModel::class.java),
                    definition20,
                    scope20
                )
                val entry20: ModuleEntry = ModuleEntry(beanDefinition20, 0)
                module.add(entry20)
                val definition21 = DefinitionDispatcher(25)
                val scope21: ServiceScope = ServiceScope.Factory
                val qualifier21: Qualifier = ScopeRegistry.root
                val beanDefinition21: BeanDefinition = BeanDefinition(
                    qualifier21,
                    Reflection.getOrCreateKotlinClass(
                        UnitPriceLabel::class.java
                    ),
                    definition21,
                    scope21
                )
                val entry21: ModuleEntry = ModuleEntry(beanDefinition21, 0)
                module.add(entry21)
                val definition22 = DefinitionDispatcher(26)
                val scope22: ServiceScope = ServiceScope.Factory
                val qualifier22: Qualifier = ScopeRegistry.root
                val beanDefinition22: BeanDefinition = BeanDefinition(
                    qualifier22,
                    Reflection.getOrCreateKotlinClass(FeatureGate::class.java),
                    definition22,
                    scope22
                )
                val entry22: ModuleEntry = ModuleEntry(beanDefinition22, 0)
                module.add(entry22)
                return Unit
            }

            // Registers settings-related definitions built by FeatureDefinitions 11 to 16. The
            // first five go through ModuleEntry and add; the sixth goes through
            // DependencyScope.registerFactory.
            1 -> {
                val module: AppConfig = p1 as AppConfig
                val featureDefinitions = FeatureDefinitions(11)
                val scope23: ServiceScope = ServiceScope.Factory
                val qualifier23: Qualifier = ScopeRegistry.root
                val beanDefinition23: BeanDefinition = BeanDefinition(
                    qualifier23,
                    Reflection.getOrCreateKotlinClass(SettingsViewModel::class.java),
                    featureDefinitions,
                    scope23
                )
                val entry23: ModuleEntry = ModuleEntry(beanDefinition23, 0)
                module.add(entry23)
                val featureDefinitions2 = FeatureDefinitions(12)
                val scope24: ServiceScope = ServiceScope.Factory
                val qualifier24: Qualifier = ScopeRegistry.root
                val beanDefinition24: BeanDefinition = BeanDefinition(
                    qualifier24,
                    Reflection.getOrCreateKotlinClass(
                        SettingsRepository::class.java
                    ),
                    featureDefinitions2,
                    scope24
                )
                val entry24: ModuleEntry = ModuleEntry(beanDefinition24, 0)
                module.add(entry24)
                val featureDefinitions3 = FeatureDefinitions(13)
                val scope25: ServiceScope = ServiceScope.Factory
                val qualifier25: Qualifier = ScopeRegistry.root
                val beanDefinition25: BeanDefinition = BeanDefinition(
                    qualifier25,
                    Reflection.getOrCreateKotlinClass(UiState::class.java),
                    featureDefinitions3,
                    scope25
                )
                val entry25: ModuleEntry = ModuleEntry(beanDefinition25, 0)
                module.add(entry25)
                val featureDefinitions4 = FeatureDefinitions(14)
                val scope26: ServiceScope = ServiceScope.Factory
                val qualifier26: Qualifier = ScopeRegistry.root
                val beanDefinition26: BeanDefinition = BeanDefinition(
                    qualifier26,
                    Reflection.getOrCreateKotlinClass(
                        HobOverlayResolver::class.java
                    ),
                    featureDefinitions4,
                    scope26
                )
                val entry26: ModuleEntry = ModuleEntry(beanDefinition26, 0)
                module.add(entry26)
                val featureDefinitions5 = FeatureDefinitions(15)
                val scope27: ServiceScope = ServiceScope.Factory
                val qualifier27: Qualifier = ScopeRegistry.root
                // SettingsStore is an import alias for app.fanspeed.TimerStatus, so this entry is
                // registered under TimerStatus, not under a settings type.
                val beanDefinition27: BeanDefinition = BeanDefinition(
                    qualifier27,
                    Reflection.getOrCreateKotlinClass(SettingsStore::class.java),
                    featureDefinitions5,
                    scope27
                )
                val entry27: ModuleEntry = ModuleEntry(beanDefinition27, 0)
                module.add(entry27)
                val featureDefinitions6 = FeatureDefinitions(16)
                val scope28: ServiceScope = ServiceScope.Factory
                val qualifier28: Qualifier = ScopeRegistry.root
                val beanDefinition28: BeanDefinition = BeanDefinition(
                    qualifier28,
                    Reflection.getOrCreateKotlinClass(
                        SettingsService::class.java
                    ),
                    featureDefinitions6,
                    scope28
                )
                // The last definition skips the ModuleEntry step and is passed, together with the
                // module, to DependencyScope.registerFactory, which takes the bean definition
                // itself. The same pattern closes branch 11 and the else branch.
                DependencyScope.registerFactory(beanDefinition28, module)
                return Unit
            }

            // Sets ignoreUnknownKeys on the builder and nothing else; branch 21 sets the same flag
            // and also turns on isLenient.
            2 -> {
                val json: JsonBuilder = p1 as JsonBuilder
                json.ignoreUnknownKeys = true
                return Unit
            }

            // Gives the semantics receiver the text that ResourceStrings returns for the
            // Yes_Button key; Keys.keyOf turns the literal name into the key that ResourceStrings
            // reads.
            3 -> {
                val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(
                    semantics,
                    ResourceStrings.getString(Keys.keyOf("Yes_Button"))
                )
                return Unit
            }

            // Same shape as branch 3, but reads the AltText_WriteFeedback key.
            4 -> {
                val semantics2: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(
                    semantics2,
                    ResourceStrings.getString(Keys.keyOf("AltText_WriteFeedback"))
                )
                return Unit
            }

            // StringUtils.trim runs first. Its result, converted with toString, is passed to
            // ensureSuffix with a newline, and whatever ensureSuffix returns becomes the result.
            // Because of this order, the suffix step sees the trimmed text, never the raw input.
            5 -> {
                val string: String = p1 as String
                val trimmed: String = StringUtils.trim(string).toString()
                // A caller of this kind receives the string from ensureSuffix rather than Unit.
                return StringUtils.ensureSuffix(trimmed, "\n")
            }

            // Only checks that the argument is a SemanticsPropertyReceiver and sets nothing.
            // Branches 13 and 14 behave the same way: the call either throws on the cast or leaves
            // the receiver untouched.
            6 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            // Returns a new FeedV2ExpandedViewState with progress forced to true, carrying over
            // feedType and extendedViewComponents. The incoming state is only read, never changed,
            // so callers must use the returned value.
            7 -> {
                val feedV2ExpandedViewState: FeedV2ExpandedViewState =
                    p1 as FeedV2ExpandedViewState
                // Named arguments tie each value to its property by name, so this copy stays
                // correct if the constructor's parameter order changes.
                val copy: FeedV2ExpandedViewState =
                    FeedV2ExpandedViewState(
                        feedType = feedV2ExpandedViewState.feedType,
                        extendedViewComponents = feedV2ExpandedViewState.extendedViewComponents,
                        progress = true
                    )
                return copy
            }

            // Builds a new FeedV2ViewState whose first constructor argument is true, passing
            // feedV2 and feedItems through unchanged. The arguments are positional, so they must
            // follow the order of that constructor's parameters.
            8 -> {
                val feedV2ViewState: FeedV2ViewState = p1 as FeedV2ViewState
                val copy2: FeedV2ViewState = FeedV2ViewState(
                    true,
                    feedV2ViewState.feedV2,
                    feedV2ViewState.feedItems
                )
                return copy2
            }

            // Registers PageRepository as a Factory and ParserDependency as a Singleton, the only
            // Singleton scope in this file.
            9 -> {
                val module: AppConfig = p1 as AppConfig
                val featureDefinitions7 = FeatureDefinitions(21)
                val scope29: ServiceScope = ServiceScope.Factory
                val qualifier29: Qualifier = ScopeRegistry.root
                val beanDefinition29: BeanDefinition = BeanDefinition(
                    qualifier29,
                    Reflection.getOrCreateKotlinClass(PageRepository::class.java),
                    featureDefinitions7,
                    scope29
                )
                val entry29: ModuleEntry = ModuleEntry(beanDefinition29, 0)
                module.add(entry29)
                val featureDefinitions8 = FeatureDefinitions(22)
                // The Singleton scope pairs with the ModuleDsl.createMeasurable path below rather
                // than with ModuleEntry and add.
                val scope30: ServiceScope = ServiceScope.Singleton
                val qualifier30: Qualifier = ScopeRegistry.root
                val beanDefinition30: BeanDefinition = BeanDefinition(
                    qualifier30,
                    Reflection.getOrCreateKotlinClass(ParserDependency::class.java),
                    featureDefinitions8,
                    scope30
                )
                // createMeasurable receives the bean definition and the module and hands back the
                // single-instance entry. That entry must exist before the eager-start check below
                // can record it.
                val entry30: ModuleSingleEntry =
                    ModuleDsl.createMeasurable(beanDefinition30, module)
                // Singletons of an eagerly started module are remembered for creation at start
                if (module.createdAtStart) {
                    // The entry is cast to Koin's SingleInstanceFactory before it is recorded. The
                    // cast runs only when createdAtStart is true, so a module that is not started
                    // eagerly never reaches it.
                    module.eagerInstances.add(entry30 as org.koin.core.instance.SingleInstanceFactory<*>)
                }
                return Unit
            }

            // Registers the checkout and assistant use cases through FeatureDefinitions 23 to 29,
            // then AccountUseCase and FeatureFlagUseCase through DefinitionFactory 0 and 1. Every
            // one is a Factory under the root qualifier.
            10 -> {
                val module: AppConfig = p1 as AppConfig
                val featureDefinitions9 = FeatureDefinitions(23)
                val scope31: ServiceScope = ServiceScope.Factory
                val qualifier31: Qualifier = ScopeRegistry.root
                val beanDefinition31: BeanDefinition = BeanDefinition(
                    qualifier31,
                    Reflection.getOrCreateKotlinClass(
                        CameraSnapshotService::class.java
                    ),
                    featureDefinitions9,
                    scope31
                )
                val entry31: ModuleEntry = ModuleEntry(beanDefinition31, 0)
                module.add(entry31)
                val featureDefinitions10 = FeatureDefinitions(24)
                val scope32: ServiceScope = ServiceScope.Factory
                val qualifier32: Qualifier = ScopeRegistry.root
                val beanDefinition32: BeanDefinition = BeanDefinition(
                    qualifier32,
                    Reflection.getOrCreateKotlinClass(
                        StorageUseCase::class.java
                    ),
                    featureDefinitions10,
                    scope32
                )
                val entry32: ModuleEntry = ModuleEntry(beanDefinition32, 0)
                module.add(entry32)
                val featureDefinitions11 = FeatureDefinitions(25)
                val scope33: ServiceScope = ServiceScope.Factory
                val qualifier33: Qualifier = ScopeRegistry.root
                val beanDefinition33: BeanDefinition = BeanDefinition(
                    qualifier33,
                    Reflection.getOrCreateKotlinClass(SyncUseCase::class.java),
                    featureDefinitions11,
                    scope33
                )
                val entry33: ModuleEntry = ModuleEntry(beanDefinition33, 0)
                module.add(entry33)
                val featureDefinitions12 = FeatureDefinitions(26)
                val scope34: ServiceScope = ServiceScope.Factory
                val qualifier34: Qualifier = ScopeRegistry.root
                val beanDefinition34: BeanDefinition = BeanDefinition(
                    qualifier34,
                    Reflection.getOrCreateKotlinClass(SettingsUseCase::class.java),
                    featureDefinitions12,
                    scope34
                )
                val entry34: ModuleEntry = ModuleEntry(beanDefinition34, 0)
                module.add(entry34)
                val featureDefinitions13 = FeatureDefinitions(27)
                val scope35: ServiceScope = ServiceScope.Factory
                val qualifier35: Qualifier = ScopeRegistry.root
                val beanDefinition35: BeanDefinition = BeanDefinition(
                    qualifier35,
                    Reflection.getOrCreateKotlinClass(
                        NotificationUseCase::class.java
                    ),
                    featureDefinitions13,
                    scope35
                )
                val entry35: ModuleEntry = ModuleEntry(beanDefinition35, 0)
                module.add(entry35)
                val featureDefinitions14 = FeatureDefinitions(28)
                val scope36: ServiceScope = ServiceScope.Factory
                val qualifier36: Qualifier = ScopeRegistry.root
                val beanDefinition36: BeanDefinition = BeanDefinition(
                    qualifier36,
                    Reflection.getOrCreateKotlinClass(
                        PaymentStatusChecker::class.java
                    ),
                    featureDefinitions14,
                    scope36
                )
                val entry36: ModuleEntry = ModuleEntry(beanDefinition36, 0)
                module.add(entry36)
                val featureDefinitions15 = FeatureDefinitions(29)
                val scope37: ServiceScope = ServiceScope.Factory
                val qualifier37: Qualifier = ScopeRegistry.root
                val beanDefinition37: BeanDefinition = BeanDefinition(
                    qualifier37,
                    Reflection.getOrCreateKotlinClass(
                        AssistedProgramChecker::class.java
                    ),
                    featureDefinitions15,
                    scope37
                )
                val entry37: ModuleEntry = ModuleEntry(beanDefinition37, 0)
                module.add(entry37)
                // DefinitionFactory is imported from app.di7, and its indices continue across
                // branches: 0 and 1 here, 2 to 5 in branch 11, and 6 to 9 in the else branch.
                val definition36 = DefinitionFactory(0)
                val scope38: ServiceScope = ServiceScope.Factory
                val qualifier38: Qualifier = ScopeRegistry.root
                val beanDefinition38: BeanDefinition = BeanDefinition(
                    qualifier38,
                    Reflection.getOrCreateKotlinClass(AccountUseCase::class.java),
                    definition36,
                    scope38
                )
                val entry38: ModuleEntry = ModuleEntry(beanDefinition38, 0)
                module.add(entry38)
                val definition37 = DefinitionFactory(1)
                val scope39: ServiceScope = ServiceScope.Factory
                val qualifier39: Qualifier = ScopeRegistry.root
                val beanDefinition39: BeanDefinition = BeanDefinition(
                    qualifier39,
                    Reflection.getOrCreateKotlinClass(FeatureFlagUseCase::class.java),
                    definition37,
                    scope39
                )
                val entry39: ModuleEntry = ModuleEntry(beanDefinition39, 0)
                module.add(entry39)
                return Unit
            }

            // Registers the analytics, content, cooking session and probe key definitions through
            // DefinitionFactory 2 to 5. As in branch 1, the last one goes through
            // DependencyScope.registerFactory.
            11 -> {
                val module: AppConfig = p1 as AppConfig
                val factory = DefinitionFactory(2)
                val scope40: ServiceScope = ServiceScope.Factory
                val qualifier40: Qualifier = ScopeRegistry.root
                val beanDefinition40: BeanDefinition = BeanDefinition(
                    qualifier40,
                    Reflection.getOrCreateKotlinClass(
                        AnalyticsTracker::class.java
                    ),
                    factory,
                    scope40
                )
                val entry40: ModuleEntry = ModuleEntry(beanDefinition40, 0)
                module.add(entry40)
                val factory2 = DefinitionFactory(3)
                val scope41: ServiceScope = ServiceScope.Factory
                val qualifier41: Qualifier = ScopeRegistry.root
                val beanDefinition41: BeanDefinition = BeanDefinition(
                    qualifier41,
                    Reflection.getOrCreateKotlinClass(ContentModule::class.java),
                    factory2,
                    scope41
                )
                val entry41: ModuleEntry = ModuleEntry(beanDefinition41, 0)
                module.add(entry41)
                val factory3 = DefinitionFactory(4)
                val scope42: ServiceScope = ServiceScope.Factory
                val qualifier42: Qualifier = ScopeRegistry.root
                val beanDefinition42: BeanDefinition = BeanDefinition(
                    qualifier42,
                    Reflection.getOrCreateKotlinClass(CookingSession::class.java),
                    factory3,
                    scope42
                )
                val entry42: ModuleEntry = ModuleEntry(beanDefinition42, 0)
                module.add(entry42)
                val factory4 = DefinitionFactory(5)
                val scope43: ServiceScope = ServiceScope.Factory
                val qualifier43: Qualifier = ScopeRegistry.root
                // ProbeParameterKey is imported under its own name from app.appliance.probe, so
                // this entry is registered under that class.
                val beanDefinition43: BeanDefinition = BeanDefinition(
                    qualifier43,
                    Reflection.getOrCreateKotlinClass(
                        ProbeParameterKey::class.java
                    ),
                    factory4,
                    scope43
                )
                DependencyScope.registerFactory(beanDefinition43, module)
                return Unit
            }

            // Sets the receiver's text to an empty string; branches 22, 25, 26 and 28 do exactly
            // the same.
            12 -> {
                val semantics3: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(semantics3, "")
                return Unit
            }

            13 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            14 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            // Returns the Int unchanged, boxed as Any?, so this kind acts as an identity mapping
            // for integers; a null or non-Int argument fails the cast.
            15 -> {
                val integer: Int = p1 as Int
                return integer
            }

            // Hands the receiver to SemanticsClearer.clear and returns; branch 19 does the same.
            16 -> {
                val semantics4: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsClearer.clear(semantics4)
                return Unit
            }

            // NavGraphScope is an alias for the androidx NavOptionsBuilder, and popUpTo targets
            // the destination whose route is "home".
            17 -> {
                val navGraphScope: NavGraphScope = p1 as NavGraphScope
                // A new kind 18 instance serves as the pop options block, so whatever branch 18
                // sets applies to this pop. Changing branch 18 therefore changes every navigation
                // built through kind 17.
                navGraphScope.popUpTo("home", DispatchingLambda(18))
                return Unit
            }

            // PopUpToOptions is an alias for the androidx PopUpToBuilder; this is the options
            // block that branch 17 passes to popUpTo.
            18 -> {
                val popUp: PopUpToOptions = p1 as PopUpToOptions
                // With inclusive set to true, the "home" destination itself is popped along with
                // everything above it, instead of being kept as the new top.
                popUp.inclusive = true
                return Unit
            }

            19 -> {
                val clear: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsClearer.clear(clear)
                return Unit
            }

            // Reads the component's name property and returns it, with no other effect.
            20 -> {
                val ecpApplianceComponent: EcpApplianceComponent = p1 as EcpApplianceComponent
                return ecpApplianceComponent.name
            }

            // Configures the builder more loosely than branch 2: ignoreUnknownKeys as there, plus
            // isLenient.
            21 -> {
                val json2: JsonBuilder = p1 as JsonBuilder
                json2.ignoreUnknownKeys = true
                json2.isLenient = true
                return Unit
            }

            22 -> {
                val semanticsPropertyReceiver: SemanticsPropertyReceiver =
                    p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(semanticsPropertyReceiver, "")
                return Unit
            }

            // Sets the receiver's progress value to 1.0f; branches 24 and 27 are identical.
            23 -> {
                val progress: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setProgress(progress, 1.0f)
                return Unit
            }

            24 -> {
                val progress2: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setProgress(progress2, 1.0f)
                return Unit
            }

            25 -> {
                val semantics5: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(semantics5, "")
                return Unit
            }

            26 -> {
                val semantics6: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(semantics6, "")
                return Unit
            }

            27 -> {
                val progress3: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setProgress(progress3, 1.0f)
                return Unit
            }

            28 -> {
                val semantics7: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                SemanticsProperties.setText(semantics7, "")
                return Unit
            }

            else -> {
                // Any kind not matched above, including negatives and values past 28, lands here.
                // This branch registers the favourite, shortcut and app program view models
                // through DefinitionFactory 6 to 9. A mistaken kind therefore shows up as a cast
                // failure, unless its argument happens to be a module.
                val module: AppConfig = p1 as AppConfig
                val factory5 = DefinitionFactory(6)
                val scope44: ServiceScope = ServiceScope.Factory
                val qualifier44: Qualifier = ScopeRegistry.root
                val beanDefinition44: BeanDefinition = BeanDefinition(
                    qualifier44,
                    Reflection.getOrCreateKotlinClass(
                        SaveFavoriteViewModel::class.java
                    ),
                    factory5,
                    scope44
                )
                val entry44: ModuleEntry = ModuleEntry(beanDefinition44, 0)
                module.add(entry44)
                val factory6 = DefinitionFactory(7)
                val scope45: ServiceScope = ServiceScope.Factory
                val qualifier45: Qualifier = ScopeRegistry.root
                val beanDefinition45: BeanDefinition = BeanDefinition(
                    qualifier45,
                    Reflection.getOrCreateKotlinClass(
                        ShortcutEditViewModel::class.java
                    ),
                    factory6,
                    scope45
                )
                val entry45: ModuleEntry = ModuleEntry(beanDefinition45, 0)
                module.add(entry45)
                val factory7 = DefinitionFactory(8)
                val scope46: ServiceScope = ServiceScope.Factory
                val qualifier46: Qualifier = ScopeRegistry.root
                val beanDefinition46: BeanDefinition = BeanDefinition(
                    qualifier46,
                    Reflection.getOrCreateKotlinClass(
                        SetShortcutViewModel::class.java
                    ),
                    factory7,
                    scope46
                )
                val entry46: ModuleEntry = ModuleEntry(beanDefinition46, 0)
                module.add(entry46)
                val factory8 = DefinitionFactory(9)
                val scope47: ServiceScope = ServiceScope.Factory
                val qualifier47: Qualifier = ScopeRegistry.root
                val beanDefinition47: BeanDefinition = BeanDefinition(
                    qualifier47,
                    Reflection.getOrCreateKotlinClass(
                        SetAppProgramViewModel::class.java
                    ),
                    factory8,
                    scope47
                )
                // As in branches 1 and 11, the final definition is handed to
                // DependencyScope.registerFactory together with the module rather than wrapped in
                // a ModuleEntry.
                DependencyScope.registerFactory(beanDefinition47, module)
                return Unit
            }
        }
    }
}
