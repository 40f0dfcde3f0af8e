package F7

import app.provisioning3.ServiceEvent

/** The store action the app flip activity sends once the caller is verified: an account-linking request begins. */
object CookerHoodFilter : ServiceEvent()
