@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package providers

import kotlinx.serialization.internal.createSimpleEnumSerializer
import wellbeing.OnOffState2

/**
 * The shared provider lambdas of the lazily built serializers (a merged lambda class: [kind]
 * picks the value it gives). 24: the serializer of [OnOffState2], a plain enum serializer over
 * the constant names, as for any enum marked serializable without names of its own.
 */
class ProviderLambdas(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        24 -> createSimpleEnumSerializer("wellbeing.OnOffState2", OnOffState2.values())
        else -> throw IllegalArgumentException("no provider of kind $kind")
    }
}
