package descriptorutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** Class ids of kotlin-reflect's descriptors. */
object TypeErasure {
    /** The class id of [descriptor], or null for a local class. */
    @JvmStatic
    fun classId(descriptor: ClassifierDescriptor): ClassId? = DescriptorUtilsKt.getClassId(descriptor)
}
