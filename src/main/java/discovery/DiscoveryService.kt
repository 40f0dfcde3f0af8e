package discovery

/** The service whose manifest metadata lists the component registrars (app.core.DispatchHolder.discoverRegistrars). */
class DiscoveryService(val serviceClass: Class<*>)
