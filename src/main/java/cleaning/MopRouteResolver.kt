/*
 * Resolves a string to a MopRoute by matching each route's a() against the normalized input,
 * defaulting to NotSet, and builds route options.
 */
package cleaning

import app.filter.CleaningOption
import app.ui11.StringNormalizer

public object MopRouteResolver {
    public fun findMopRoute(`value`: String?): MopRoute {
        val mopRoute = MopRoute.c().firstOrNull { route ->
            route.a() == `value`?.let { StringNormalizer.e(it) }
        }
        return mopRoute ?: MopRoute.NotSet
    }

    /**
     * Always returns two options, SShape then YShape, both clickable whatever the state.
     */
    public fun buildMopRouteOptions(): List<CleaningOption> {
        return listOf(
            MopRoute.SShape,
            MopRoute.YShape,
        ).map { route ->
            CleaningOption(
                id = route,
                label = route.e(),
                textColor = route.b(),
                style = route.d(),
                isClickable = true,
            )
        }
    }
}
