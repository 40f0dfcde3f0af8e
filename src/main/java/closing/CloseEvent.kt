package closing

import app.wellbeing.reducer.CareStoreEffect

/** Tells the store that the user closed the screen (the close button of a flow was tapped). */
object CloseEvent : CareStoreEffect
