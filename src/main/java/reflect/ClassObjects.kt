package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** The Java classes of kotlin-reflect's class descriptors. */
object ClassObjects {
    /**
     * The Java class that [descriptor] describes, loaded by its binary name (nested classes joined
     * with `$`); null for a local class or one that no class loader here knows.
     */
    @JvmStatic
    fun toJavaClass(descriptor: ClassDescriptor): Class<*>? {
        val classId = DescriptorUtilsKt.getClassId(descriptor) ?: return null
        val packageName = classId.packageFqName.asString()
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        val binaryName = if (packageName.isEmpty()) relativeName else "$packageName.$relativeName"
        val loader = Thread.currentThread().contextClassLoader ?: ClassObjects::class.java.classLoader
        return try {
            Class.forName(binaryName, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
