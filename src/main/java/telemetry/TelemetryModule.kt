// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package telemetry

import app.analytics.AnalyticsTracker
import app.appliance.ApplianceComponentProvider
import app.appliance.StoreApplianceComponentProvider
import app.appliance.filter.ScreenViewTracker
import app.checkout.models.WelveViaTracker
import app.connectivity2.DatadogLogger
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import app.cooking.ScreenAnalyticsCoordinator
import app.logging4.ApplianceIssueReporter
import app.logging4.ThrottledLogger
import app.recipes.ApplianceEventTracker
import app.stepper.StepperLogger
import appliance.clean.ApplianceCommandTracker
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import tracking.FlagStore

/**
 * The start's telemetry definitions: the remote logger, its throttle, the analytics
 * providers, the trackers and the trace listeners.
 */
val telemetryModule = module {
    single { TraceDispatcher().apply { listeners = ArrayList() } }
    singleOf(::DatadogLogger)
    singleOf(::TrackingDispatcher)
    singleOf(::AnalyticsTracker)
    singleOf(::WelveViaTracker)
    singleOf(::StepperLogger)
    singleOf(::ScreenAnalyticsCoordinator)
    singleOf(::ThrottledLogger)
    singleOf(::ApplianceEventTracker)
    singleOf(::ScreenViewTracker)
    singleOf(::ApplianceIssueReporter)
    singleOf(::FlagStore)
    singleOf(::ApplianceCommandTracker)
    // The tracer the oven controller is built with: the type declares nothing and no class of the tree
    // implements it (the global tracer holder is left out), so a bare one.
    single<tracing.Tracer> { object : tracing.Tracer {} }
    // The appliance list that the feed's and the expanded view's trackers read: the app store's.
    single<ApplianceComponentProvider> { StoreApplianceComponentProvider(get()) }
}
