package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action: the appliance (NIU) connection step starts; the NIU provisioning flow answers it by scanning the appliance's Wi-Fi networks (ErrorRetryCollector emits it on a retry). */
object ConnectEvent : Action2
