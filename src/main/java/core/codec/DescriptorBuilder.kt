package core.codec

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Fills a descriptor's builder; [kind] selects what is filled. Kind 0: the annotations are those
 * of the fallback serializer's descriptor of [holder] (none without one).
 */
class DescriptorBuilder(private val holder: CodecHolder, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            else -> builder.annotations = holder.fallbackSerializer?.descriptor?.annotations.orEmpty()
        }
    }
}
