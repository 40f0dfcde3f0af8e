package carewash

/**
 * The care appliance's view model under the name that the appliance screen's list items use: the
 * care screens hand them the app.care.actions.CareViewModel (app/navigation9/SlideDestinationContent
 * builds ApplianceCardLambda with it; ApplianceScreenLambda resolves it for the care wash screen).
 */
typealias CareWashViewModel = app.care.actions.CareViewModel
