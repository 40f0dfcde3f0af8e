package whatsnew

import androidx.navigation.NavController
import app.wellbeing.reducer.CareStoreEffect
import events.HomeNavigationEvent

/**
 * The store's effect that opens the what's-new screen of a firmware update (route "whatsNewOTAViewRoute",
 * as app/navigation9/WhatsNewOtaRoute.java opens it on this effect) for the appliance the store has selected.
 */
object WhatsNewOtaEffect : CareStoreEffect, HomeNavigationEvent {
    override fun handle(navController: NavController) {
        navController.navigate("whatsNewOTAViewRoute")
    }
}
