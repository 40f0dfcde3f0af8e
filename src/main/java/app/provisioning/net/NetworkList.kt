package app.provisioning.net

import kotlinx.serialization.Serializable

/**
 * The Wi-Fi networks that the appliance's module sees, as its scan answers them: the names
 * ([networks]), read by [NetworkListSerializer] from the hex-encoded entries of the answer.
 */
@Serializable(with = NetworkListSerializer::class)
data class NetworkList(val networks: List<String>)
