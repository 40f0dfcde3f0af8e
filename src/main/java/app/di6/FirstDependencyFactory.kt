/*
 * Supplies object construction for a Koin container through one Function2 class whose integer
 * index picks which of thirty types to build. The caller passes a Scope as the first argument.
 * Each branch pulls its constructor arguments from that scope with get and then calls the
 * constructor, so every invoke returns a newly constructed object. Most branches wrap a single
 * AuthApiClient. A few also take a StepperLogger, an AuthRepository or InAppPurchaseInterceptors,
 * and four take nothing. Indices and types are paired only by the when expression, so whoever
 * creates the factory must pass the index of the wanted type.
 */
package app.di6

import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import sessions.SessionRepository
import app.auth.network.AuthApiClient
import app.auth.network.InAppPurchaseInterceptors
import app.telvero.ApplianceCapabilitiesClient
import app.telvero.WelveViaApi
import app.telvero.EmptyMarker
import app.telvero.OvenCameraSnapshotFetcher
import app.feed.fetch.FeedCacheFetcher
import app.feed.fetch.FeedFetcher
import app.feed.fetch.SettingsMetricsApplier
import app.tabs.TabResetEvent
import app.tabs.TabScrollEvent
import app.tabs.TabSelectionEvent
import app.flow.FlowApi
import app.connectivity2.HealthCheckFetcher
import app.stepper.StepperLogger
import app.auth2.AuthRepository
import labels.RemoteLabelSource
import app.provisioning.ProvisioningRepository
import app.chat.ChatRepository
import dwyw.repo.DwywParametersRepository
import app.advisor.network.AdvisorSearchClient
import fridge.FridgeFilterRepository
import fridge.FridgeApi
import app.flow4.ProgramAssistantRepository
import interactivemap.repo.InteractiveMapRepository
import Ui.UsageAdvisorApi
import app.recipe.RecipeApi
import app.energy.hero.HeroRepository
import app.flow11.PlacesSearchApi
import discount.DiscountFeedRepository
import app.flags.PollenApiImpl
import app.accessibility.AccessibilityStatementRepository
import memorymap.gordias.GordiasMemoryMapRepository

/**
 * The index is fixed at construction and read on every invoke, so one instance stands for one
 * type; for example, FirstDependencyFactory(7) always yields a HealthCheckFetcher.
 */
class FirstDependencyFactory(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    // Builds the dependency registered under [index], resolving its arguments from the scope in p1.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The cast throws ClassCastException when p1 is not a Scope, null included, before any
        // dependency is resolved.
        val scope = p1 as Scope
        return when (index) {
            // Each get passes a null qualifier and null parameters, so the scope looks up the
            // unnamed definition for that class. If Koin finds none, it throws rather than
            // returning null, so no branch hands back a half-built object.
            0 -> SessionRepository(scope.get<InAppPurchaseInterceptors>(InAppPurchaseInterceptors::class, null, null) as InAppPurchaseInterceptors)
            1 -> OvenCameraSnapshotFetcher(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            2 -> FeedFetcher(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            3 -> FeedCacheFetcher(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            4 -> SettingsMetricsApplier(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            // The argument-free events do no scope lookup, so they build even when AuthApiClient
            // has no definition.
            5 -> TabScrollEvent()
            // Arguments are resolved in the order written: AuthApiClient first, then
            // StepperLogger. A failure on the second lookup comes after the first has already been
            // resolved.
            6 -> ApplianceCapabilitiesClient(
                scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient,
                scope.get<StepperLogger>(StepperLogger::class, null, null) as StepperLogger
            )
            // HealthCheckFetcher needs both AuthApiClient and AuthRepository to resolve; either
            // one missing makes this index fail.
            7 -> HealthCheckFetcher(
                scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient,
                scope.get<AuthRepository>(AuthRepository::class, null, null) as AuthRepository
            )
            8 -> EmptyMarker()
            9 -> RemoteLabelSource(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            10 -> ProvisioningRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            11 -> ChatRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            12 -> DwywParametersRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            13 -> AdvisorSearchClient(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            14 -> FridgeFilterRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            15 -> FridgeApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            16 -> TabSelectionEvent()
            17 -> FlowApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            18 -> ProgramAssistantRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            19 -> InteractiveMapRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            20 -> UsageAdvisorApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            21 -> RecipeApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            22 -> HeroRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            23 -> PlacesSearchApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            24 -> DiscountFeedRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            25 -> WelveViaApi(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            26 -> PollenApiImpl(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            27 -> TabResetEvent()
            // The branch after this one is the else, so index 29, and also any value outside 0 to
            // 28 such as -1 or 30, builds a GordiasMemoryMapRepository instead of failing.
            28 -> AccessibilityStatementRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
            else -> GordiasMemoryMapRepository(scope.get<AuthApiClient>(AuthApiClient::class, null, null) as AuthApiClient)
        }
    }
}
