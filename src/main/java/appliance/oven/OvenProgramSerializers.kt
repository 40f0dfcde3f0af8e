package appliance.oven

import kotlinx.serialization.KSerializer

/** The serializers of the oven's program classes under the names their companions give (the plugin's member takes over where it runs). */
fun WelveViaProgramV2.Companion.serializer(): KSerializer<WelveViaProgramV2> = WelveViaProgramV2Serializer

fun CavityUnknownKind.Companion.serializer(): KSerializer<CavityUnknownKind> = serializerLazy.value
