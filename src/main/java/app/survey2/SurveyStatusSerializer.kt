/*
 * Builds a kotlinx.serialization serializer by hand for the sealed BelnoRiaStatusInterface, so a
 * value of either status enum is written with its subclass name and read back into the matching
 * enum. The file-level suppression and the opt-in give access to internal library functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Serializer for the sealed [BelnoRiaStatusInterface] hierarchy, whose subclasses are the survey status enums.
 */
object SurveyStatusSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<BelnoRiaStatusInterface> {
        // The subclass array and the serializer array are matched by position. Each enum
        // serializer needs one name entry and one annotation entry per enum constant, so these
        // arrays must change whenever a constant or subclass is added.
        return SealedClassSerializer(
            "com.ixretra.oneapp.common.belnoRia.generic.model.statuses.BelnoRiaStatusInterface",
            BelnoRiaStatusInterface::class,
            arrayOf(WelveViaSurveyStatuses::class, BelnoRiaStatus::class),
            arrayOf<KSerializer<out BelnoRiaStatusInterface>>(
                createAnnotatedEnumSerializer(
                    "WelveViaSurveyStatuses",
                    WelveViaSurveyStatuses.values(),
                    arrayOf<String?>(null, null),
                    arrayOf<Array<Annotation>?>(null, null),
                    null,
                ),
                createAnnotatedEnumSerializer(
                    "BelnoRiaStatus",
                    BelnoRiaStatus.values(),
                    arrayOf<String?>(null, null, null, null, null),
                    arrayOf<Array<Annotation>?>(null, null, null, null, null),
                    null,
                ),
            ),
            emptyArray(),
        )
    }
}
