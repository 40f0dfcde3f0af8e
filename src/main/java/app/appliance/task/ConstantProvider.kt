/*
 * Maps a fixed integer index to a constant object on demand: a ConstantProvider is built with an
 * index and, when invoked as a no-argument function, returns the value chosen for that index. The
 * values include kotlinx.serialization serializers for sealed hierarchies and enums, results of
 * CodecFactory.create and StateFactory.of, and the plain values Unit and true. The file-level
 * suppression lets the code call the internal enum-serializer factories of kotlinx.serialization.
 * Callers receive Any and must cast; VacationHolidayTaskMapper wraps index 0 in LazyFactory and
 * casts its value to JsonCodec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.appliance.task

import app.advisor.network.AdvisorDBColor
import app.advisor.network.AdvisorDBSoilLevel
import app.advisor.network.AdvisorDBTextile
import app.advisor.network.AdvisorDBTextileCategory
import app.advisor.network.AdvisorSelectionName
import app.care.actions.CareActionDispatcher
import app.care.dryer.StateMapper
import app.connectivity.ConnectivityState
import app.delivery.fieldvalue.BillingCountryValue
import app.delivery.fieldvalue.BooleanValue
import app.delivery.fieldvalue.SelleZaFieldValue
import app.delivery.fieldvalue.PhoneNumberValue
import app.delivery.fieldvalue.StringValue
import app.filter3.FunctionDispatcher
import app.fold.FoldFunction
import app.hoodautobreeze.HoodStateLambdas
import app.oven.entity.OvenCameraCapability
import app.oven.entity.OvenCapability
import app.oven.entity.Programs
import app.oven.entity.StartTime
import app.oven.entity.TargetDuration
import app.oven.entity.TargetFoodProbeTemperature
import app.oven.entity.TargetFoodProbeTemperatureF
import app.oven.entity.TargetMicrowavePower
import app.oven.entity.TargetTemperatureC
import app.oven.entity.TargetTemperatureF
import app.oven.entity.Weight
import app.oven.entity.WeightAutomatic
import app.oven.entity.ProgramsSerializer
import app.oven.entity.OvenWeightAutomaticSerializer
import app.state.AppInfo
import app.state.StateFactory
import app.task.CodecFactory
import app.ui.lambdas.LambdaDispatcher
import app.wellbeing.reducer.WellbeingDehumidifierIonizer
import app.wellbeing.reducer.WellbeingRvcPowerMode
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer as createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Holds only the index and implements Kotlin's () -> Any function type, so it can be passed
 * wherever a value factory is expected, as in LazyFactory.create. Nothing is cached here, so each
 * invoke call evaluates its branch again.
 */
class ConstantProvider(private val i: Int) : () -> Any {

    /**
     * Selects by exact index; 0 through 28 each have a branch, and any other Int, including
     * negatives, falls to the final branch, a ConnectivityState state starting at UNKNOWN.
     */
    override fun invoke(): Any {
        return when (i) {
            // VacationHolidayTaskMapper reads index 0 through lazyCodec and casts it to JsonCodec,
            // so changing this branch breaks settings decoding there.
            0 -> CodecFactory.create(StateMapper(5))
            1 -> CodecFactory.create(StateMapper(6))
            2 -> CodecFactory.create(StateMapper(15))
            // Polymorphic serializer for SelleZaFieldValue; the subclass array and the serializer
            // array are paired by position, so an entry added to one must go in the same place in
            // the other, and the library rejects arrays of unequal size.
            3 -> SealedClassSerializer(
                "com.ixretra.oneapp.android.common.pages.secure.inAppPurchases.delivery.model.SelleZaFieldValue",
                SelleZaFieldValue::class,
                arrayOf<KClass<out SelleZaFieldValue>>(
                    BillingCountryValue::class,
                    BooleanValue::class,
                    PhoneNumberValue::class,
                    StringValue::class
                ),
                arrayOf<KSerializer<out SelleZaFieldValue>>(
                    BillingCountryValue.serializer(),
                    BooleanValue.serializer(),
                    PhoneNumberValue.serializer(),
                    StringValue.serializer()
                ),
                arrayOf<Annotation>()
            )

            // Indices 4, 5 and 17 evaluate the same expression, a nullable Boolean state starting
            // at false with AppInfo.DEFAULT; index 26 differs only in starting at true.
            4 -> StateFactory.of<Boolean?>(false, AppInfo.DEFAULT)
            5 -> StateFactory.of<Boolean?>(false, AppInfo.DEFAULT)
            // Indices 6 and 27 both evaluate StateFactory.of(0), with no AppInfo argument.
            6 -> StateFactory.of(0)

            // The simple enum serializers encode each entry by its Kotlin name, under the serial
            // name string given first.
            7 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.care.appliance.advisor.data.AdvisorDBColor",
                AdvisorDBColor.values()
            )

            8 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.care.appliance.advisor.data.AdvisorDBSoilLevel",
                AdvisorDBSoilLevel.values()
            )

            9 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.care.appliance.advisor.data.AdvisorDBTextile",
                AdvisorDBTextile.values()
            )

            10 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.care.appliance.advisor.data.AdvisorDBTextileCategory",
                AdvisorDBTextileCategory.values()
            )

            // Unlike the simple form, this factory takes per-entry serial names and annotation
            // arrays, matched by position to AdvisorSelectionName.values() in declaration order.
            11 -> createAnnotatedEnumSerializer(
                "com.ixretra.oneapp.care.appliance.advisor.data.AdvisorSelectionName",
                AdvisorSelectionName.values(),
                arrayOf<String?>("stlTextile", "stlColour", "stlSoliLevel"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )

            // Indices 12 and 14 return plain values instead of factory results.
            12 -> Unit
            // The Int passed to each constructor in the CodecFactory.create branches is
            // interpreted by that class, not here.
            13 -> CodecFactory.create(LambdaDispatcher(22))
            14 -> true
            15 -> CodecFactory.create(CareActionDispatcher(27))

            // Indices 16 and 18 to 20 share the FoldFunction type and differ only in the
            // constructor argument.
            16 -> CodecFactory.create(FoldFunction(19))

            17 -> StateFactory.of<Boolean?>(false, AppInfo.DEFAULT)
            18 -> CodecFactory.create(FoldFunction(23))
            19 -> CodecFactory.create(FoldFunction(24))
            20 -> CodecFactory.create(FoldFunction(25))
            // Indices 21 and 23 both wrap FunctionDispatcher, with arguments 4 and 5.
            21 -> CodecFactory.create(FunctionDispatcher(4))

            // Eleven OvenCapability subclasses are paired by position with their serializers;
            // Programs and WeightAutomatic use the standalone ProgramsSerializer and
            // OvenWeightAutomaticSerializer objects instead of generated serializer() calls, so
            // keep those two slots aligned when editing.
            22 -> SealedClassSerializer(
                "com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability",
                OvenCapability::class,
                arrayOf<KClass<out OvenCapability>>(
                    OvenCameraCapability::class,
                    Programs::class,
                    StartTime::class,
                    TargetDuration::class,
                    TargetFoodProbeTemperature::class,
                    TargetFoodProbeTemperatureF::class,
                    TargetMicrowavePower::class,
                    TargetTemperatureC::class,
                    TargetTemperatureF::class,
                    Weight::class,
                    WeightAutomatic::class
                ),
                arrayOf<KSerializer<out OvenCapability>>(
                    OvenCameraCapability.serializer(),
                    ProgramsSerializer,
                    StartTime.serializer(),
                    TargetDuration.serializer(),
                    TargetFoodProbeTemperature.serializer(),
                    TargetFoodProbeTemperatureF.serializer(),
                    TargetMicrowavePower.serializer(),
                    TargetTemperatureC.serializer(),
                    TargetTemperatureF.serializer(),
                    Weight.serializer(),
                    OvenWeightAutomaticSerializer
                ),
                arrayOf<Annotation>()
            )

            23 -> CodecFactory.create(FunctionDispatcher(5))

            // Indices 24 and 25 are simple enum serializers for the two wellbeing enums.
            24 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.wellbeing.appliance.model.WellbeingDehumidifierIonizer",
                WellbeingDehumidifierIonizer.values()
            )

            25 -> createSimpleEnumSerializer(
                "com.ixretra.oneapp.wellbeing.appliance.model.WellbeingRvcPowerMode",
                WellbeingRvcPowerMode.values()
            )

            26 -> StateFactory.of<Boolean?>(true, AppInfo.DEFAULT)
            27 -> StateFactory.of(0)

            // Index 28 is the last explicit branch; any higher index reaches the ConnectivityState
            // default.
            28 -> CodecFactory.create(HoodStateLambdas(5))

            else -> StateFactory.of<ConnectivityState?>(ConnectivityState.UNKNOWN, AppInfo.DEFAULT)
        }
    }
}
