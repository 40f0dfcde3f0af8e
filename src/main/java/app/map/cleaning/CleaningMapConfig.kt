package app.map.cleaning

/**
 * The configuration a robot's cleaning map is drawn with (app.lambdas.RunLambda passes it to
 * SplineInterpolator.CaldaTiaMap); no file reads anything of it.
 */
class CleaningMapConfig
