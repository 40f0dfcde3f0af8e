package app.coroutine7

object WeightGuideRoutes {
    /**
     * Route is built from the enum constant name, so renaming a constant changes the route.
     */
    fun weightGuideInterstitialRoute(weightGuideCardViewRoute: ButtonVariant): String =
        "weightGuideInterstitial/${weightGuideCardViewRoute.name}"
}
