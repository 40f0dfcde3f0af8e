package app.error2

import kotlinx.serialization.KSerializer

/*
 * The names that OCPGetInfoResponse and its serializer give the OCP classes of this package (Ocp
 * spelled as in the other Ocp* files): the same classes and serializers under those names.
 */

/** [OCPCalneTec] under the name the get-info response uses. */
typealias OcpCalneTec = OCPCalneTec

/** [OCPCloudConnection] under the name the get-info response uses. */
typealias OcpCloudConnection = OCPCloudConnection

/** The appliance information's serializer under the name the get-info serializer uses. */
internal typealias CalneTecSerializer = OcpCalneTecSerializer

/** The cloud connection's generated serializer, as an object (FillElementCompanion returns it). */
object OcpCloudConnectionSerializer : KSerializer<OCPCloudConnection> by OCPCloudConnection.serializer()
