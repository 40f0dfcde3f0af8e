package app.provisioning.entity

import kotlinx.serialization.Serializable

/**
 * The cloud's answer to the unique-identifier request that app.connectivity.CloudRequestCallback
 * posts over the appliance's network. No caller reads a field of it, so it holds
 * none; the decoder ignores the keys of the answer.
 */
@Serializable
class UniqueIdentifierResponse
