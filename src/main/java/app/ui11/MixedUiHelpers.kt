/*
 * Provides a toggle setting row for Compose, builds kotlin-reflect types from a classifier and its
 * type-argument projections, and names integer modes. The suppressions at the top let the type
 * builder use kotlin-reflect's internal classes directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import cards.CardStyle
import cards.CardVariant
import cards.SettingCard
import toggle.ToggleHolder as ToggleHandler
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.KClassifierImpl
import kotlin.reflect.jvm.internal.KTypeImpl

object MixedUiHelpers {
        /**
         * The semantics block is empty but merges descendants, so the card's child nodes are read
         * as one accessibility element.
         */
        @Composable
        fun ToggleSettingRow(
            modifier: Modifier,
            title: String,
            subtitle: String? = null,
            enabled: Boolean = false,
            onCheckedChange: ToggleHandler,
        ) {
            // The enabled flag is also passed to the row content as a suffix, either "_enabled" or
            // "_disabled".
            val suffix: String = if (enabled) "_enabled" else "_disabled"
            SettingCard(
                modifier = modifier.semantics(mergeDescendants = true) {},
                style = CardStyle(CardVariant.Default),
                enabled = enabled,
                content = { ToggleSettingRowContent(title, suffix, subtitle, onCheckedChange) },
            )
        }

    /**
     * Builds a non-annotated simple type. The arguments must match the class's type parameters in
     * count and in order.
     */
    fun createClassType(
        classifier: KClassifier,
        arguments: List<KTypeProjection>,
        isMarkedNullable: Boolean,
        annotations: List<Annotation>,
    ): KTypeImpl {
        // Only classifiers of type KClassifierImpl can build a type; any other classifier fails here and
        // the message names its runtime class.
        val descriptor = (classifier as? KClassifierImpl)?.descriptor
            ?: throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $classifier (${classifier.javaClass})")
        val typeConstructor = descriptor.typeConstructor
        val parameters = typeConstructor.parameters
        // A count mismatch fails before any projection is built. For example, a class with one
        // type parameter given two arguments throws "Class declares 1 type parameters, but 2 were
        // provided."
        if (parameters.size != arguments.size) {
            throw IllegalArgumentException(
                "Class declares ${parameters.size} type parameters, but ${arguments.size} were provided."
            )
        }
        // Annotations are not carried into the type attributes.
        val attributes = if (annotations.isEmpty()) TypeAttributes.Empty else TypeAttributes.Empty
        val typeParameters = typeConstructor.parameters
        return KTypeImpl(
            KotlinTypeFactory.simpleType(
                attributes,
                typeConstructor,
                arguments.mapIndexed { i, it ->
                    val type = (it.type as KTypeImpl?)?.type
                    // A projection with a variance must carry a KTypeImpl type; a null type makes
                    // the !! throw. Any other KType implementation fails the cast above.
                    when (it.variance) {
                        KVariance.INVARIANT -> TypeProjectionImpl(Variance.INVARIANT, type!!)
                        KVariance.IN -> TypeProjectionImpl(Variance.IN_VARIANCE, type!!)
                        KVariance.OUT -> TypeProjectionImpl(Variance.OUT_VARIANCE, type!!)
                        // A star projection (null variance) has no type of its own, so it is built
                        // from the class's type parameter at the same index.
                        null -> StarProjectionImpl(typeParameters[i])
                    }
                },
                isMarkedNullable,
            ),
            null,
        )
    }

    fun isSameMode(value: Int, other: Int): Boolean = value == other

    /**
     * Maps 0 to "Blocking", 1 to "Optional" and 2 to "Async". Any other value is echoed back; for
     * example, 5 gives "Invalid(value=5)".
     */
    fun modeToString(value: Int): String =
        if (isSameMode(value, 0)) {
            "Blocking"
        } else if (isSameMode(value, 1)) {
            "Optional"
        } else if (isSameMode(value, 2)) {
            "Async"
        } else {
            "Invalid(value=$value)"
        }
}
