package app.ui10

import app.fridge.CavityDetails
import app.fridge.CavityDetailsSerializer
import app.fridge.ProgrammedSetting
import kotlinx.serialization.KSerializer

/*
 * CavityDetails (one cavity of the fridge as the cloud and its websocket send it) as the fridge
 * code reads it.
 */

/** The serializer of [CavityDetails], as the serialization plugin's `serializer()` would give it. */
fun CavityDetails.Companion.serializer(): KSerializer<CavityDetails> = CavityDetailsSerializer

/** The state of the cavity's fast (boost) mode: the "fastMode" field. */
val CavityDetails.fastModeState: String? get() = fastMode

/** The program set on the cavity: the "programmedSetting" field. */
val CavityDetails.program: ProgrammedSetting? get() = programmedSetting
