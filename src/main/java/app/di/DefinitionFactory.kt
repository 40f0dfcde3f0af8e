/*
 * Builds the instances for several Koin definitions that share this one factory class. Each
 * definition holds an id, and when Koin calls invoke with the resolving scope, that id becomes one
 * new object. Ids 0 to 29 each map to one type, and any other id throws IllegalArgumentException
 * naming it. Most types are built without arguments, while ids 10, 14 and 21 take their
 * constructor arguments from the scope.
 */
package app.di

import app.alerts.AlertsViewModel
import app.cleaning.CleaningDetailViewModel
import app.cleaning.CleaningHistoryViewModel
import app.cleaning.CleaningReminderViewModel
import app.cleaning.CleaningScheduleViewModel
import app.cleaning.CleaningViewModel
import app.consumables.ConsumablesRepository
import app.descaling.DescalingViewModel
import app.detergent.DetergentViewModel
import app.faq.FaqViewModel
import app.featureflag.FeatureFlagStore
import app.feedback.FeedbackViewModel
import app.filter.FilterViewModel
import app.pelrovo.PelrovoRepository
import app.pelrovo.PelrovoSettingsViewModel
import app.pelrovo.PelrovoSetupViewModel
import app.pelrovo.PelrovoTankViewModel
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.refill.RefillViewModel
import app.review.ReviewViewModel
import app.schedule.ScheduleDetailViewModel
import app.schedule.ScheduleEditorViewModel
import app.schedule.ScheduleOverviewViewModel
import app.start.StartViewModel
import app.stats.StatsDetailViewModel
import app.stats.StatsViewModel
import app.tutorial.TutorialViewModel
import app.usage.UsageViewModel
import app.feedback6.SurveyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared definition class of the Koin modules in [ModuleLambda]: [id] is the definition's place in
 * its module, and each branch builds the type registered there.
 */
class DefinitionFactory(@JvmField val id: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * The id is fixed at construction, so one instance always builds the same type. Each call
     * returns a new object, and whether Koin reuses it depends on how the module registered the
     * definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (id) {
            0 -> FeatureFlagStore()
            1 -> TutorialViewModel()
            2 -> FaqViewModel()
            3 -> CleaningViewModel()
            4 -> ScheduleOverviewViewModel()
            5 -> ScheduleEditorViewModel()
            6 -> ScheduleDetailViewModel()
            7 -> StatsViewModel()
            8 -> StatsDetailViewModel()
            9 -> AlertsViewModel()
            // Eleven arguments, each resolved by scope.get() for the parameter's declared type, in
            // order. An unbound type makes Koin throw before the view model exists.
            10 -> PelrovoViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            11 -> StartViewModel()
            12 -> PelrovoSetupViewModel()
            13 -> PelrovoTankViewModel()
            // Seven arguments, resolved from the scope the same way as those of id 10.
            14 -> PelrovoScanViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            15 -> CleaningScheduleViewModel()
            16 -> PelrovoSettingsViewModel()
            17 -> PelrovoRepository()
            18 -> RefillViewModel()
            19 -> ReviewViewModel()
            20 -> FeedbackViewModel()
            // Three arguments, resolved from the scope like those of id 10.
            21 -> SurveyViewModel(scope.get(), scope.get(), scope.get())
            22 -> ConsumablesRepository()
            23 -> CleaningReminderViewModel()
            24 -> CleaningHistoryViewModel()
            25 -> CleaningDetailViewModel()
            26 -> DescalingViewModel()
            27 -> FilterViewModel()
            28 -> DetergentViewModel()
            29 -> UsageViewModel()
            else -> throw IllegalArgumentException("No definition $id")
        }
}
