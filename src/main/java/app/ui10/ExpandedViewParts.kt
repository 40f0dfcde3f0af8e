package app.ui10

import app.adapter2.GigyaAccountManager
import app.analytics.AnalyticsEvent
import app.appliance.filter.ScreenViewTracker
import app.appliance.model.ApplianceType
import app.connectivity2.TrackingDispatcher
import gigya.sdk.Gigya
import gigya.sdk.GigyaSdkHolder
import org.koin.core.context.GlobalContext

/** The analytics dispatcher the tracker sends through (the app's one). */
val ScreenViewTracker.client: TrackingDispatcher get() = GlobalContext.get().get()

/** Sends a screen-view [event]. */
fun TrackingDispatcher.trackScreenView(event: AnalyticsEvent) = track(event)

/** The model the appliance type names in analytics: the type itself. */
val ApplianceType.model: ApplianceType get() = this

/** The sign-in SDK for the API key this account manager holds. */
val GigyaAccountManager.gigya: Gigya
    get() = Gigya(key, GigyaSdkHolder.dataCenter())
