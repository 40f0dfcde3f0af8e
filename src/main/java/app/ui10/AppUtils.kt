/*
 * Groups several unrelated helpers: a card for picking a time, wildcard matching of appliance
 * identities, a reset routine that clears caches and session state, and reflection code that
 * replays a runtime Java annotation into a kotlin-reflect AnnotationArgumentVisitor.
 * readAnnotation walks each member of an annotation and sorts its value by runtime class. It
 * recurses into nested annotations and uses toClassId to turn Class values, including primitive
 * and array types, into class literal ids. clearCaches pulls its dependencies from Koin through
 * SettingsScreens3 and runs each reset step in isolation.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.appliance.model.ApplianceCategory
import app.appliance.model.CalneTec
import app.auth.RefreshSessionAction
import app.auth.gigya.GigyaInitializer
import app.auth.logout.GigyaLogoutCallback
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import app.connectivity2.StorageMode
import app.device.TimeFormatter
import app.connectivity2.getString
import app.screens2.SettingsScreens3
import app.time.codec.TimeValue
import app.ui.card.SelectorCard
import app.ui.card.SelectorCardStyle
import app.ui.card.SelectorCardType
import app.viewmodel2.FlowViewModel
import app.websocket.ConnectivityTrigger
import java.lang.annotation.Annotation
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import java.time.LocalTime
import org.koin.compose.koinInject
import app.auth.RefreshSessionAction.INSTANCE as RefreshSessionAction

/**
 * Shows a selector card with the "TimeSelector_Empty" label when time is null, or the formatted
 * time otherwise. The resolver and formatter come from Koin unless passed in, and onTimeSet is
 * handed on to TimeSelectorContent together with the Android context read here.
 */
@Composable
fun TimeSelectorField(
    modifier: Modifier,
    time: TimeValue?,
    label: String,
    is24Hour: Boolean,
    labelResolver: LabelResolver = koinInject(),
    timeFormatter: TimeFormatter = koinInject(),
    onTimeSet: (LocalTime) -> Unit
) {
    val context = LocalContext.current
    val formattedTime = if (time == null) {
        labelResolver.getString("TimeSelector_Empty")
    } else {
        val localTime = time.localTime
        // The string is built from unpadded fields, so 09:05:00 reaches formatTime as "9:5:0".
        timeFormatter.formatTime("${localTime.hour}:${localTime.minute}:${localTime.second}")
    }
    SelectorCard(modifier, SelectorCardStyle(SelectorCardType.Default)) {
        TimeSelectorContent(is24Hour, formattedTime, label, context, time, onTimeSet)
    }
}

/**
 * Strips array layers from the class, counting them, and then picks a Kotlin class id for the
 * innermost type.
 */
fun Class<*>.toClassId(): ClassLiteralValue {
    var javaClass: Class<*> = this
    var arrayDimensions = 0
    while (javaClass.isArray) {
        arrayDimensions++
        javaClass = javaClass.componentType
    }
    return if (javaClass.isPrimitive) {
        // void maps to Unit; Java has no void arrays, so the count here is 0.
        if (javaClass == Void.TYPE) {
            ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), arrayDimensions)
        } else {
            val primitiveType = JvmPrimitiveType.get(javaClass.name).primitiveType
            // For a primitive element the innermost array layer folds into Kotlin's primitive
            // array type: int[][] counts 2 dimensions and becomes IntArray with 1, while plain int
            // stays Int with 0.
            if (arrayDimensions > 0)
                ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), arrayDimensions - 1)
            else
                ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), arrayDimensions)
        }
    } else {
        // Reference types use their JVM class id, replaced by the Kotlin equivalent when the map
        // has one (java.lang.String becomes kotlin.String); otherwise the Java id is kept.
        val classId = ReflectClassUtilKt.getClassId(javaClass)
        ClassLiteralValue(JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(classId.asSingleFqName()) ?: classId, arrayDimensions)
    }
}

// "*" (or None for the category) in [with] matches any value
fun CalneTec?.matches(with: CalneTec): Boolean {
    // Wildcards count only on the with side, a null receiver never matches, and all seven fields
    // must agree. Example: a with value whose brand is "*" matches any brand, but a receiver brand
    // of "*" matches only a with brand of "*".
    return this?.let {
        (it.brand == with.brand || with.brand == "*") &&
                (it.type == with.type || with.type == "*") &&
                (it.model == with.model || with.model == "*") &&
                (it.series == with.series || with.series == "*") &&
                (it.category == with.category || with.category == ApplianceCategory.None) &&
                (it.market == with.market || with.market == "*") &&
                (it.variant == with.variant || with.variant == "*")
    } ?: false
}

/**
 * Clears the memory, persistent and secure caches, then resets state through the store, then the
 * Gigya session. Each step has its own try, so a failure is only printed to standard output and
 * the later steps still run.
 */
fun clearCaches(store: FlowViewModel) {

    val cacheManager: CacheManager = SettingsScreens3.getKoin().get()

    try {
        cacheManager.getCacheFor(StorageMode.Memory).clear()
    } catch (e: Exception) {
        println("Clear memory cache failed")
    }

    try {
        cacheManager.getCacheFor(StorageMode.Persistent).clear()
    } catch (e: Exception) {
        println("Clear persistent cache failed")
    }

    try {
        cacheManager.getCacheFor(StorageMode.Secure).clear()
    } catch (e: Exception) {
        println("Clear secure cache failed")
    }

    // Clear appliance state
    try {
        store.dispatch(ConnectivityTrigger)
    } catch (e: Exception) {
        println("Clear appliance state failed")
    }

    // Clear authentication state
    try {
        store.dispatch(RefreshSessionAction)
    } catch (e: Exception) {
        println("Clear auth state failed")
    }

    // Clear gigya state
    try {
        val koin = SettingsScreens3.getKoin()
        // Logout is attempted only when the initializer reports itself initialized, a holder
        // exists and the user is logged in.
        if (koin.get<GigyaInitializer>().initialized) {
            val gigyaHolder = SettingsScreens3.getKoin().get<GigyaInitializer>().gigyaHolder
            if (gigyaHolder != null) {
                val gigya = gigyaHolder.gigya
                if (gigya.isLoggedIn) {
                    gigya.logout(GigyaLogoutCallback(null))
                }
            }
        }
        // The flags are reset even when no logout was needed, but an exception from any earlier
        // line in this block skips the reset.
        val gigyaService = SettingsScreens3.getKoin().get<GigyaInitializer>()
        gigyaService.initialized = false
        gigyaService.cachedCountryCode = ""
    } catch (e: Exception) {
        println("Clear gigya service flags failed")
    }
}

// The set of kotlin-reflect's ReflectKotlinClassKt.TYPES_ELIGIBLE_FOR_SIMPLE_VISIT (private there,
// so Kotlin cannot read it): boxed primitives, primitive arrays, Class and String.
private val TYPES_ELIGIBLE_FOR_SIMPLE_VISIT: Set<Class<*>> = setOf(
    Int::class.javaObjectType, Char::class.javaObjectType, Byte::class.javaObjectType, Long::class.javaObjectType,
    Short::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType, Float::class.javaObjectType,
    IntArray::class.java, CharArray::class.java, ByteArray::class.java, LongArray::class.java,
    ShortArray::class.java, BooleanArray::class.java, DoubleArray::class.java, FloatArray::class.java,
    Class::class.java, String::class.java
)

/**
 * Reads every declared member of annotationClass from the annotation instance by reflection. Each
 * value is reported to builder under the member's name, and the visitor call is chosen by the
 * value's runtime class.
 */
fun readAnnotation(
    builder: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
    annotationAst: Annotation,
    annotationClass: Class<*>
) {
    for (member in annotationClass.declaredMethods) {
        val arg = try {
            // A null result fails here with a NullPointerException that is not caught; only an
            // IllegalAccessException skips a member.
            member.invoke(annotationAst)!!
        } catch (e: IllegalAccessException) {
            // Members that cannot be accessed are skipped
            continue
        }
        val name = Name.identifier(member.name)
        when (val argClass: Class<*> = arg.javaClass) {
            // Class values reach this branch before the set lookup, even though Class is in that
            // set, so they become class literals rather than plain values.
            Class::class.java -> builder.visitClassLiteral(name, (arg as Class<*>).toClassId())
            in TYPES_ELIGIBLE_FOR_SIMPLE_VISIT -> builder.visit(name, arg)
            else -> when {
                Enum::class.java.isAssignableFrom(argClass) -> {
                    // An enum constant with its own body has an anonymous subclass as its runtime
                    // class, for which isEnum is false, so the declaring enum is taken from
                    // enclosingClass.
                    val enumClass = if (argClass.isEnum) argClass else argClass.enclosingClass
                    builder.visitEnum(name, ReflectClassUtilKt.getClassId(enumClass), Name.identifier((arg as Enum<*>).name))
                }
                Annotation::class.java.isAssignableFrom(argClass) -> {
                    // At run time an annotation value is a proxy whose only interface is the
                    // annotation type. That interface supplies both the class id and the members
                    // to read, and single() throws if there is not exactly one interface.
                    val annotationClass = argClass.interfaces.single()
                    val visitor = builder.visitAnnotation(
                        name,
                        ReflectClassUtilKt.getClassId(annotationClass)
                    )
                    // A null visitor means the builder declined this nested annotation, so it is
                    // skipped.
                    if (visitor != null) {
                        readAnnotation(visitor, arg as Annotation, annotationClass)
                    }
                }
                // Primitive arrays were already sent through the simple visit, so only object
                // arrays reach here; that is why the casts to Array<*> below hold.
                argClass.isArray -> {
                    val arrayBuilder = builder.visitArray(name)
                    if (arrayBuilder != null) {
                        val elementClass = argClass.componentType
                        // Elements are handled by the array's declared component type, not by each
                        // element's class. Enum constants with bodies therefore share one class
                        // id, and annotation proxies are read against the annotation interface.
                        if (elementClass.isEnum) {
                            val enumClassId = ReflectClassUtilKt.getClassId(elementClass)
                            for (element in arg as Array<*>) {
                                arrayBuilder.visitEnum(
                                    enumClassId,
                                    Name.identifier((element as Enum<*>).name)
                                )
                            }
                        } else if (elementClass == Class::class.java) {
                            for (element in arg as Array<*>) {
                                arrayBuilder.visitClassLiteral((element as Class<*>).toClassId())
                            }
                        } else if (Annotation::class.java.isAssignableFrom(elementClass)) {
                            for (element in arg as Array<*>) {
                                val visitor = arrayBuilder.visitAnnotation(ReflectClassUtilKt.getClassId(elementClass))
                                if (visitor != null) {
                                    readAnnotation(visitor, element as Annotation, elementClass)
                                }
                            }
                        } else {
                            // Remaining object arrays, such as String arrays, pass each element on
                            // unchanged.
                            for (element in arg as Array<*>) {
                                arrayBuilder.visit(element)
                            }
                        }
                        arrayBuilder.visitEnd()
                    }
                }
                else -> {
                    // Any other value class aborts the whole read, including reads of enclosing
                    // annotations.
                    throw UnsupportedOperationException("Unsupported annotation argument value ($argClass): $arg")
                }
            }
        }
    }
    // Closes this builder once all members are written. Nested visitors are closed by their own
    // recursive call, and arrays are closed by arrayBuilder.visitEnd().
    builder.visitEnd()
}
