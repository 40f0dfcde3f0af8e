package appliance.household

import kotlinx.serialization.KSerializer

/**
 * The serializer of [ReceivedInvitationDtoResponse] under the name the Java companions ask for; it hands every call on to
 * the one that the serialization plugin generates for the class.
 */
object ReceivedInvitationDtoResponseSerializer : KSerializer<ReceivedInvitationDtoResponse> by ReceivedInvitationDtoResponse.serializer()
