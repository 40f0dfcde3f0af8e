package app.coroutine7

object WeightGuideRoutes {
    /**
     * Route is built from the enum constant name, so renaming a constant changes the route.
     */
    fun weightGuideInterstitialRoute(weightGuideCardViewRoute: ButtonVariant): String =
        "weightGuideInterstitial/${weightGuideCardViewRoute.name}"

    /** The card view that the care navigation shows under its own route. */
    val BraviLinView: ButtonVariant = ButtonVariant.BraviLinView

    /** A card view's own route: the enum constant's name. */
    fun routeOf(route: ButtonVariant): String = route.name
}
