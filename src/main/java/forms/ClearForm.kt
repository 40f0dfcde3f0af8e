package forms

import app.wellbeing.reducer.Action2

/** Clears the values typed into the registration form. */
data object ClearForm : Action2
