package app.setup2

import app.wellbeing.reducer.CareStoreEffect

/** The setup store's one-off effect that closes the setup (its screen and, in the activity, the flow). */
class CloseSetupEffect : CareStoreEffect
