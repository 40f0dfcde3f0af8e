/*
 * Callable whose integer purpose selects the value it produces, so one class can serve as a
 * no-argument initializer such as the lazy Json in MetricParser. Each invoke builds a new object,
 * and any caching is left to the caller. Purposes yield Json instances derived from Json.Default,
 * a sealed-class serializer, Compose snapshot states, a scroll state, or a side effect that logs
 * or prints and returns Unit.
 */
package oneapp.providers

import android.util.Log
import app.provisioning4.SetupScreenContents
import controls.ControlProviders
import fridge.FridgeCapabilityA
import fridge.FridgeCapabilityB
import fridge.FridgeCapabilityC
import fridge.FridgeCapabilityD
import fridge.FridgeCapabilityE
import fridge.FridgeCapabilityF
import fridge.FridgeCapabilityG
import fridge.FridgeCapabilityH
import fridge.FridgeCapabilityI
import fridge.FridgeCapabilityJ
import fridge.FridgeCapabilityK
import fridge.FridgeCapabilityL
import fridge.FridgeCapabilityM
import fridge.FridgeCapabilityN
import fridge.FridgeCapabilityO
import fridge.FridgeCapabilityP
import fridge.FridgeCapabilityQ
import fridge.FridgeCapabilityR
import fridge.FridgeCapabilityV2
import fridge.serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import presets.PresetProviders
import settings.SettingsProviders
import themes.ThemeProviders
import app.common.model.ScrollOffsetState

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import oneapp.providers.create
// One shared provider body; the purpose picks which value is produced.
@OptIn(InternalSerializationApi::class)
internal class ProviderFactory(private val purpose: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (purpose) {
            // Json(Json.Default, builder) copies the default settings and applies the builder
            // lambda from PresetProviders(21). The cast to a JsonBuilder receiver function throws
            // if that object is not one.
            0 -> Json(Json.Default, PresetProviders(21) as JsonBuilder.() -> Unit)
            // Returns whatever the create extension yields for SetupScreenContents(2).
            1 -> SetupScreenContents(2).create()
            2 -> Json(Json.Default, SettingsProviders(11) as JsonBuilder.() -> Unit)
            3 -> Json(Json.Default, SettingsProviders(12) as JsonBuilder.() -> Unit)
            // Polymorphic serializer for FridgeCapabilityV2. Its eighteen subclasses are paired
            // with serializers by position, so both arrays must keep the same length and order
            // when a subclass is added or removed.
            4 -> SealedClassSerializer(
                "com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2",
                FridgeCapabilityV2::class,
                arrayOf(
                    FridgeCapabilityA::class,
                    FridgeCapabilityB::class,
                    FridgeCapabilityC::class,
                    FridgeCapabilityD::class,
                    FridgeCapabilityE::class,
                    FridgeCapabilityF::class,
                    FridgeCapabilityG::class,
                    FridgeCapabilityH::class,
                    FridgeCapabilityI::class,
                    FridgeCapabilityJ::class,
                    FridgeCapabilityK::class,
                    FridgeCapabilityL::class,
                    FridgeCapabilityM::class,
                    FridgeCapabilityN::class,
                    FridgeCapabilityO::class,
                    FridgeCapabilityP::class,
                    FridgeCapabilityQ::class,
                    FridgeCapabilityR::class
                ),
                arrayOf(
                    FridgeCapabilityA.serializer(),
                    FridgeCapabilityB.serializer(),
                    FridgeCapabilityC.serializer(),
                    FridgeCapabilityD.serializer(),
                    FridgeCapabilityE.serializer(),
                    FridgeCapabilityF.serializer(),
                    FridgeCapabilityG.serializer(),
                    FridgeCapabilityH.serializer(),
                    FridgeCapabilityI.serializer(),
                    FridgeCapabilityJ.serializer(),
                    FridgeCapabilityK.serializer(),
                    FridgeCapabilityL.serializer(),
                    FridgeCapabilityM.serializer(),
                    FridgeCapabilityN.serializer(),
                    FridgeCapabilityO.serializer(),
                    FridgeCapabilityP.serializer(),
                    FridgeCapabilityQ.serializer(),
                    FridgeCapabilityR.serializer()
                )
            )
            5 -> Json(Json.Default, ThemeProviders(15) as JsonBuilder.() -> Unit)
            // Purposes 6 to 13 only log or print and yield Unit, since println returns Unit.
            6 -> {
                Log.d("ShapeCardAction", "Pressed Card with Action")
                Unit
            }
            7 -> println("Clicked on the content")
            8 -> println("Clicked on the content")
            9 -> println("print clicked")
            10 -> println("print clicked")
            11 -> println("Info Action tapped")
            12 -> println("Warning Action tapped")
            13 -> println("Success Action tapped")
            // Snapshot state with structural equality, so writing an equal value does not count as
            // a change.
            14 -> mutableStateOf(false, structuralEqualityPolicy())
            15 -> Json(Json.Default, ControlProviders(7) as JsonBuilder.() -> Unit)
            16 -> Json(Json.Default, ControlProviders(8) as JsonBuilder.() -> Unit)
            17 -> ScrollOffsetState()
            // These purposes have no value and throw IllegalStateException whenever invoked.
            18, 19, 20, 21 -> throw IllegalStateException("No OneApp Colors provided")
            // String states start empty. Any purpose not listed, including negative ones, falls to
            // the else branch and yields a false state like purpose 14.
            22 -> mutableStateOf("", structuralEqualityPolicy())
            23 -> mutableStateOf("", structuralEqualityPolicy())
            24 -> mutableStateOf(false, structuralEqualityPolicy())
            25 -> mutableStateOf(false, structuralEqualityPolicy())
            26 -> mutableStateOf(false, structuralEqualityPolicy())
            27 -> mutableStateOf("", structuralEqualityPolicy())
            28 -> mutableStateOf("", structuralEqualityPolicy())
            else -> mutableStateOf(false, structuralEqualityPolicy())
        }
    }
}
