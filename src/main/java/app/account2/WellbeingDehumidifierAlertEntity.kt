package app.account2

import app.wellbeing.reducer.Action2

/**
 * Asks the account flow to resolve the user's country again. It is dispatched when the state
 * holds no country yet (account2.ScreenEventCollector) and re-emitted after a failed country fetch;
 * AccountStateHandler answers it with ProbeParameterKey(true).
 */
data object WellbeingDehumidifierAlertEntity : Action2
