package wifi.state;

import app.wellbeing.reducer.Action2;

/**
 * WiFi connection lifecycle events.
 */
public abstract class WifiEvent implements Action2 {
}
