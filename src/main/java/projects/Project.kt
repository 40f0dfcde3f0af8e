package projects

/**
 * The oven family that app.dispatch4.SemanticsLambda's route kinds (11, 12) map to a route: the
 * same resolver input as app.appliance21.WelveViaRouteLambda's routeResolver (OvenFamily, with LUX
 * going to the categories route), so the name points at that enum.
 */
typealias Project = appliance.oven.OvenFamily
