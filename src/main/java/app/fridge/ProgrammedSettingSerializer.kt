package app.fridge

import kotlinx.serialization.KSerializer

/**
 * The serializer of a cavity's [ProgrammedSetting] (the one the serialization plugin generates),
 * under the name the fridge entity serializers use.
 */
object ProgrammedSettingSerializer : KSerializer<ProgrammedSetting> by ProgrammedSetting.serializer()
