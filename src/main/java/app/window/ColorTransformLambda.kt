package app.window

import S0.L_2
import S0.t_2

/**
 * Combines the scrim color with the given color through L_2.m, then wraps the result back into
 * t_2.
 */
internal val ColorTransformLambda = { color: t_2 ->
    val scrim = t_2(NavigationBarScrim.color)
    L_2.m(scrim.a, color.a)
        .let(::t_2)
}
