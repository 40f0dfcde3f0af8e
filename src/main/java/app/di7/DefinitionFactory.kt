/*
 * Maps an integer kind to one Koin definition body. Depending on the kind, invoke builds an object
 * from scope dependencies and call parameters, returns a shared object, or hands off to a
 * definition already bound in the scope. The kind is fixed when the instance is created, and every
 * call re-runs the selected branch. The result type is Any?, so callers must know from the kind
 * what comes back.
 */
package app.di7

import advisor.ui.CareAdvisorViewModel
import app.analytics.AnalyticsTracker
import analytics.DefaultAnalytics
import app.advisor.AdvisorSource
import app.advisor.NoAdvisorSource
import app.api.SettingsStore
import appliance.oven.Oven
import appliance.oven.OvenFamily
import app.appliance24.CookingSession
import app.appliance24.Logger
import app.appliance5.DishProgramAssistantViewModel
import app.zallemex.WelveViaOptionsSectionDelegateBundle
import app.zallemex.WelveViaViewModel
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoStateViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.TankSelectionViewModel
import app.care.actions.CareViewModel
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import app.care.lormelix.CareLormeLixViewModel
import app.checkout.models.AccountUseCase
import app.checkout.models.ApplianceLookup
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.device.TimeFormatter
import app.dish.state.FendeTorViewModel
import app.drying.sync.DorreVoViewModel
import app.feedback6.SurveyViewModel
import app.loader.OvenController
import app.loader.PageRepository
import appliance.programs.OvenProgramsUseCase
import app.recipes.AdvisorRemoteSource
import app.recipes.ApplianceEventTracker
import app.recipes.CommandSender
import app.recipes.RecipeCache
import app.recipes.RecipeDataSource
import app.recipes.RecipeMapper
import app.recipes.RecipeSearch
import app.recipes.TermsResponse
import app.timeline.PelrovoTimelineFeature
import care.personalization.PersonalizationViewModel
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel

/** Definition bodies shared by several modules; [kind] selects which one runs. */
class DefinitionFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any? {

    /**
     * Each kind must match the definition it backs, since the result type is Any?; any kind above
     * 28 resolves PelrovoStateViewModel.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // Kind 0 resolves OvenController and PageRepository but does not use them, and only then
        // builds AccountUseCase. Both lookups still run, so if either binding is missing, this
        // definition fails.
        0 -> {
            scope.get<OvenController>()
            scope.get<PageRepository>()
            AccountUseCase()
        }
        1 -> {
            // Destructuring takes parameter 0 as an Oven, so the caller must pass an Oven first.
            val (oven: Oven) = params
            val labelResolver = scope.get<LabelResolver>()
            val scheduledWorkHolder = scope.get<ScheduledWorkHolder>()
            // Only the LUX family gets a working AdvisorSource. Every other family gets the
            // NoAdvisorSource object, even though both dependencies were already resolved above.
            when (oven.model) {
                OvenFamily.LUX -> AdvisorSource(
                    labelResolver = labelResolver,
                    scheduledWorkHolder = scheduledWorkHolder,
                )
                else -> NoAdvisorSource
            }
        }
        // Returns the same DefaultAnalytics object on every call, whatever the scope or
        // parameters.
        2 -> DefaultAnalytics
        // The named arguments are resolved from the scope first. Parameters 0 and 1 are then
        // passed positionally, in that order, as the two trailing strings.
        3 -> Logger(
            analyticsTracker = scope.get<AnalyticsTracker>(),
            recipeDataSource = scope.get<RecipeDataSource>(),
            applianceLookup = scope.get<ApplianceLookup>(),
            applianceEventTracker = scope.get<ApplianceEventTracker>(),
            logTag = scope.get<LabelResolver>(),
            params.get<String>(0),
            params.get<String>(1),
        )
        // The eleven unnamed scope.get() calls take their types from the constructor's parameter
        // positions. Reordering CookingSession's parameters therefore changes what gets resolved.
        // The caller must pass three strings, as parameters 0 to 2.
        4 -> CookingSession(
            analyticsTracker = scope.get<AnalyticsTracker>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            params.get<String>(0),
            params.get<String>(1),
            params.get<String>(2),
        )
        // Parameter 0 must be an WelveViaOptionsSectionDelegateBundle.
        5 -> WelveViaViewModel(
            scope.get<Dispatcher>(),
            params.get<WelveViaOptionsSectionDelegateBundle>(0),
        )
        // Kinds 6 to 9 and 11 to 28 only forward to a binding already registered in the scope.
        // Each of those types needs its own definition, or resolution fails.
        6 -> scope.get<SaveFavoriteViewModel>()
        7 -> scope.get<ShortcutEditViewModel>()
        8 -> scope.get<SetShortcutViewModel>()
        9 -> scope.get<SetAppProgramViewModel>()
        // Builds a new SettingsStore on each call, with no dependencies.
        10 -> SettingsStore()
        11 -> scope.get<PersonalizationViewModel>()
        12 -> scope.get<CareSchedulerPresetDetailViewModel>()
        13 -> scope.get<DorreVoViewModel>()
        14 -> scope.get<ScheduleViewModel>()
        15 -> scope.get<ScheduleEditViewModel>()
        16 -> scope.get<LowerTemperatureViewModel>()
        17 -> scope.get<FendeTorViewModel>()
        18 -> scope.get<CareLormeLixViewModel>()
        19 -> scope.get<EcoDishwasherExperimentViewModel>()
        20 -> scope.get<PelrovoTimelineFeature>()
        21 -> scope.get<CareViewModel>()
        22 -> scope.get<CareAdvisorViewModel>()
        23 -> scope.get<SurveyViewModel>()
        24 -> scope.get<DishProgramAssistantViewModel>()
        25 -> scope.get<TankSelectionViewModel>()
        26 -> scope.get<PelrovoScanViewModel>()
        27 -> scope.get<PelrovoViewModel>()
        // Kind 28 is the last explicit case. Any other value, including negative ones, falls
        // through to PelrovoStateViewModel.
        28 -> scope.get<PelrovoInstructionsViewModel>()
        else -> scope.get<PelrovoStateViewModel>()
    }
}
