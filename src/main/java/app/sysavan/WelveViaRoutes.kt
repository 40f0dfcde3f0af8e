package app.sysavan

import app.screens2.buildWelveViaRoute as buildRoute

/**
 * The assisted-cooking routes in the form WelveViaProgramsV2ViewModel builds them
 * (`RoutinesScreens.buildWelveViaRoute(baseRoute = ..., cavityId = ..., welveViaViewOpenedFrom = ...)`):
 * each hands on to app.screens2's buildWelveViaRoute.
 */
object WelveViaRoutes {
    fun buildWelveViaRoute(
        baseRoute: String,
        applianceId: String?,
        cavityId: String?,
        welveViaPath: String?,
        welveViaViewOpenedFrom: String?,
    ): String = buildRoute(
        viewRoute = baseRoute,
        applianceId = applianceId.orEmpty(),
        cavityPositionString = cavityId.orEmpty(),
        welveViaPath = welveViaPath,
        openedFrom = welveViaViewOpenedFrom,
    )
}
