package bluetooth

import app.wellbeing.reducer.Action2

/**
 * An action of the setup's Bluetooth connection, which app.setup2.SetupActionProcessor hands to
 * app.bluetooth.BluetoothActionCollector.
 */
interface BluetoothAction : Action2
