package app.ui10

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** The class file that this finder finds for [classId] at [version] (kotlin-reflect's findKotlinClassOrContent). */
fun KotlinClassFinder.find(classId: ClassId, version: MetadataVersion): KotlinClassFinder.Result? =
    findKotlinClassOrContent(classId, version)

/** The Kotlin class that this result holds; null where it holds only the class file's bytes. */
val KotlinClassFinder.Result.classData: KotlinJvmBinaryClass?
    get() = (this as? KotlinClassFinder.Result.KotlinClass)?.kotlinJvmBinaryClass
