/*
 * Registers the care appliance services and use cases as an extension on a Koin Module, so it has
 * to run inside a module block that is then loaded into a Koin container. Nearly every definition
 * is a factory, so each injection builds a new object. The one exception is DishProgramMapper,
 * which is a single. Constructor arguments are fetched with get() when the object is requested,
 * not when the module is declared. Because of that, the order of the declarations here does not
 * matter, and types defined in other modules can be referenced freely.
 */
package app.di6

import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import appliance.oven2.DwGuideLoader
import appliance.oven2.OvenSetupCoordinator
import appliance.ovensetup.OvenSetupSource
import app.appliance.filter.DishProgramAssistantInteractor
import app.appliance.filter.DishProgramMapper
import app.appliance12.BelnoRiaSubmitter
import app.connectivity2.LabelResolver
import app.energy.hero.SchedulerRepository
import app.feature.SurveyFormStateSelector
import app.feature.SurveyQuestionSelector
import app.feature.SurveyViewStateFactory
import app.recipes.RecipeAvailabilityChecker
import app.suggestion.LormeLixPolicy
import care.scheduler.LowPriceMapper
import care.scheduler.ProgramMapper
import cooking.feedback.CookingFeedbackFormProvider
import ovens.CavityValidator
import settings.SettingsRepository
import org.koin.core.module.Module
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.SendDishProgramAssistantSettingsUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixZoneLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase

/**
 * Contains the service and use case definitions of the care appliance features.
 */
fun Module.ServiceDefinitions() {
    // The single definition creates one DishProgramMapper lazily, on its first request, and hands
    // that same instance to every later consumer in this container. Its own dependency is resolved
    // only once, at that first creation.
    single<DishProgramMapper> {
        DishProgramMapper(get())
    }

    factory {
        // Both arguments are untyped get() calls, so Koin infers each one from the matching
        // constructor parameter type. Each of those types must be registered somewhere, or
        // building the interactor fails at injection time.
        DishProgramAssistantInteractor(
            get(),
            get()
        )
    }

    // ======================== Survey =============================
    factory {
        // The explicit type arguments fix which definitions are fetched.
        // CookingFeedbackFormProvider is itself a factory, further down, so each new
        // SurveyViewStateFactory receives its own provider.
        SurveyViewStateFactory(get<LabelResolver>(), get<CookingFeedbackFormProvider>())
    }
    factory {
        // resolved but not passed on
        get<LabelResolver>()
        SurveyQuestionSelector()
    }
    factory {
        SurveyFormStateSelector()
    }

    factory {
        // These four preset and time use cases take only SchedulerRepository. The price, zone and
        // location use cases below also take LormeLixPolicy.
        CareSchedulerSavePresetUseCase(get<SchedulerRepository>())
    }

    factory {
        CareSchedulerUpdatePresetsUseCase(get<SchedulerRepository>())
    }

    factory {
        CareSchedulerLoadPresetsUseCase(get<SchedulerRepository>())
    }

    factory {
        CareSchedulerUpdateSelectedTimeUseCase(get<SchedulerRepository>())
    }

    factory {
        // Each factory call builds a new use case, while SchedulerRepository and
        // LormeLixPolicy come from whatever scope they are declared in elsewhere.
        CareSchedulerGetPriceTiersUseCase(get<SchedulerRepository>(), get<LormeLixPolicy>())
    }

    factory {
        CareSchedulerGetFirstLowPriceTierUseCase(get<SchedulerRepository>())
    }

    factory {
        SolroNixZoneLoadLocationUseCase(get<SchedulerRepository>(), get<LormeLixPolicy>())
    }

    factory {
        CareCheckCountryMultipleZoneUseCase(get<SchedulerRepository>(), get<LormeLixPolicy>())
    }

    // ======================== MAPPERS ========================

    factory<ProgramMapper> {
        // The type argument binds the definition to ProgramMapper. Because it is a factory, each
        // consumer gets a new mapper, unlike the shared DishProgramMapper above.
        ProgramMapper(get())
    }

    factory<LowPriceMapper> {
        LowPriceMapper(get())
    }

    // ======================== UTILITIES ========================

    factory { RecipeAvailabilityChecker(get(), get(), get()) }

    factory {
        SendDishProgramAssistantSettingsUseCase(get())
    }

    factory {
        // resolved but not passed on
        get<LabelResolver>()
        get<OvenSetupSource>()
        DwGuideLoader()
    }

    // This is a parameterized factory. Callers have to supply parametersOf(status, cavity) in this
    // positional order, because Koin destructures the parameters by index. The two get() calls
    // still come from the container.
    factory { (status: OvenStatus, cavity: OvenCavity) ->
        OvenSetupCoordinator(get(), get(), status, cavity)
    }

    factory<CavityValidator> {
        CavityValidator()
    }

    // Each guide content use case is bound to its own concrete type and takes one dependency,
    // which is inferred from its constructor.
    factory<GetCleanTheDrainFilterContentUseCase> {
        GetCleanTheDrainFilterContentUseCase(get())
    }

    factory<GetCleanTheDrainFilterLATAMContentUseCase> {
        GetCleanTheDrainFilterLATAMContentUseCase(get())
    }

    factory<GetDWCleanTheDrainFilterContentUseCase> {
        GetDWCleanTheDrainFilterContentUseCase(get())
    }

    factory<GetDWCleanSprayArmUseCase> {
        GetDWCleanSprayArmUseCase(get())
    }

    factory<GetCleanTheSecondaryFluffFilterUseCase> {
        GetCleanTheSecondaryFluffFilterUseCase(get())
    }

    factory<GetCleanTheCondenserTDContentUseCase> {
        GetCleanTheCondenserTDContentUseCase(get())
    }

    factory<GetProgramPersonalizationUseCase> {
        GetProgramPersonalizationUseCase(get())
    }

    factory<SendProgramPersonalizationUseCase> {
        // This one needs two container-resolved dependencies, where the getter above needs only
        // one.
        SendProgramPersonalizationUseCase(get(), get())
    }

    factory<BelnoRiaSubmitter> {
        // All seven arguments are inferred by type. Requesting a BelnoRiaSubmitter therefore
        // throws if any one of those parameter types has no definition.
        BelnoRiaSubmitter(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        // resolved but not passed on
        get<SettingsRepository>()
        CookingFeedbackFormProvider()
    }
}
