package pending

import app.wellbeing.reducer.CareStoreEffect

/** Tells the screens whether a preference change is pending. */
data class PendingEvent(val pending: Boolean) : CareStoreEffect
