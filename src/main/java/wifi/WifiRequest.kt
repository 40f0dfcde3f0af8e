package wifi

import app.wellbeing.reducer.Action2

/**
 * A request of the setup to the Wi-Fi service, which app.setup2.SetupActionProcessor hands to
 * dispatch.ActionDispatcher kind 5 (the WifiService side).
 */
interface WifiRequest : Action2
