/*
 * Builds the composable content of the account, household, linked-service and account-data
 * destinations as lambdas in the navigation graph's composable form (scope, back stack entry,
 * Composer, changed flags). Most go through destination, which wraps a ScreenDestination of a
 * fixed index in composableLambdaInstance under its own key. A key's last digits are the index
 * plus one, so -1650716005 carries index 4. Each route object builds its lambdas once, when first
 * used, and exposes them to Java as static fields through @JvmField.
 */
package app.navigation8

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.screens2.OpenLinkedService
import app.ui11.composeInline

/** The content of an account or household destination: [ScreenDestination] of the given index. */
private fun destination(key: Int, index: Int): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = composableLambdaInstance(key, false, ScreenDestination(index))

/** The destinations of a change of the account's country. */
object AccountCountryRoutes {
    // Indexes 0 to 3, in declaration order; the missing-country routes below reuse these names but
    // have their own keys and indexes.
    @JvmField val countrySelector: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716001, 0)
    @JvmField val changeCountryTerms: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716002, 1)
    @JvmField val changeNotSupported: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716003, 2)
    @JvmField val deleteAccount: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716004, 3)
}

/** The household destinations. */
object HouseholdRoutes {
    /**
     * Indexes 4 to 9 carry on from the country routes, one per field in declaration order.
     */
    @JvmField val prototype: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716005, 4)
    @JvmField val addMember: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716006, 5)
    @JvmField val memberDetails: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716007, 6)
    @JvmField val joinByInvitation: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716008, 7)
    @JvmField val joinRequest: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716009, 8)
    @JvmField val delete: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716010, 9)
}

/** The destinations of the linked services. */
object GalbeVelRoutes {
    /**
     * Index 10 is the same screen that LinkedServicesDestination draws, but without the link
     * handling that needs a NavController.
     */
    @JvmField val galbeVel: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716011, 10)

    /** The linked services ([galbeVel]), whose row opens on [navController] the link screen of the assistant it names. */
    fun linkedServices(navController: NavController): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> =
        composableLambdaInstance(-1650716011, false, LinkedServicesDestination(navController))
    /**
     * Index 11: linkedServices takes no index of its own, so the count goes on from galbeVel's 10.
     */
    @JvmField val unlinkService: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716012, 11)
}

/** The destinations shown while the account has no country. */
object MissingCountryRoutes {
    @JvmField val missingCountry: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716013, 12)
    @JvmField val countrySelector: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716014, 13)
    @JvmField val changeNotSupported: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716015, 14)
    @JvmField val deleteAccount: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716016, 15)
}

/** The destinations of the account's data. */
object AccountDataRoutes {
    /** The delete-account page ([DeleteAccountPage]; ScreenDestination's index 16 draws another screen). */
    @JvmField val deleteAccount: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = composableLambdaInstance(-1650716017, false, DeleteAccountDestination())
    /**
     * Index 17 follows 15 because the deleteAccount field above is built from
     * DeleteAccountDestination, so no field here uses index 16.
     */
    @JvmField val missingRequiredTerms: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716018, 17)
    @JvmField val applianceData: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716019, 18)
    @JvmField val applianceDataView: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?> = destination(-1650716020, 19)
}

/** The linked services' destination ([ScreenDestination] 10), whose rows' links [OpenLinkedService] opens on [navController]. */
class LinkedServicesDestination(private val navController: NavController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Draws the plain linked services screen first, handing on the caller's changed flags, and
     * then composes OpenLinkedService with flags 0 in the same Composer. A new ScreenDestination
     * is created on each call.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        ScreenDestination(10).invoke(scope, entry, composer, changed)
        composeInline(composer, 0) { OpenLinkedService(navController) }
    }
}
