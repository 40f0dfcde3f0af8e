package app.actions

import app.wellbeing.reducer.Action2

/** An action that the fridge's handlers take: the store's action type (they cast it to the kind they serve). */
typealias FridgeAction = Action2
