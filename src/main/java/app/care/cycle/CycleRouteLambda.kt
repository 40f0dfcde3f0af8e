package app.care.cycle

/**
 * The navigation destinations' content under the name app/navigation9/AppNavGraph gives it: the same
 * merged class as [NavRouteBuilder] (its kinds 17 to 29: country selection, household, invitations,
 * firmware updates, the expanded feed item, control testing, account services unavailable ...).
 */
typealias CycleRouteLambda = NavRouteBuilder
