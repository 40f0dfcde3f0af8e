package app.connectivity

import app.codec.CloudId

/** The cloud environment the app works against (a setting: production unless set otherwise). */
class EnvironmentRepository(var environment: BackendEnvironment = BackendEnvironment(CloudId.Production))

/** A cloud environment, by its [cloudId]. */
data class BackendEnvironment(val cloudId: CloudId)
