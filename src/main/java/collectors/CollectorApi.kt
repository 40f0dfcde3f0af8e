package collectors

/**
 * Supertype of app.appliance4.ApplianceApi. It holds one member that takes a single Boolean; which
 * of the implementors' methods that is has not been settled yet, so it is not declared here.
 */
interface CollectorApi
