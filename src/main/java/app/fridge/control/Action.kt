package app.fridge.control

import app.wellbeing.reducer.Action2

/**
 * What the fridge's flow blocks (ChillDrinksLambda, ReportFridgeTemperatureLambda ...) emit, under
 * the name they give it: any store action, fridge actions ([ApplianceAction]) and events alike.
 */
typealias Action = Action2
