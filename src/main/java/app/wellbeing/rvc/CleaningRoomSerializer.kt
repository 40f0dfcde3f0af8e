package app.wellbeing.rvc

import kotlinx.serialization.KSerializer

/** The serializer of [CleaningRoom], under the name the room cleaning command's serializer gives it. */
val CleaningRoomSerializer: KSerializer<CleaningRoom> get() = CleaningRoom.serializer()
