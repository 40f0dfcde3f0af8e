/*
 * Holds Compose screens for an oven assistant and care score items, pointer-gesture math,
 * conversion of Kotlin reflection types to Java types, and host-name normalization with IPv6
 * parsing; the JvmName puts them all on one Java class. OvenAssistantRoute reads the view model,
 * handles any pending navigation, then shows either the intro sheet or the protein list.
 * toJavaType, createParameterizedType and projectionToType call each other recursively, so a
 * nested generic type is built from its innermost arguments outward. normalizeHost sends anything
 * containing a colon through parseIpv6Address and rebuilds the address in compressed form; other
 * hosts go through IDN. averageDistance relies on centroid to pick the same pointers it later
 * measures.
 */
@file:JvmName("TypeResolver")
package reflect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.api.Keys
import app.callback.AssistedFoodProbeViewModel
import app.callback.AssistedFoodProbeViewState
import app.callback.NavigateTo
import app.chart2.ItemSize
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.screens2.CareScoreCircle
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.listitem.BadgeContent
import carescore.CareScoreDataPoint
import app.ui11.AppText
import app.ui11.MapUtils
import app.ui11.resolveDrawableId
import app.text.StringComposables
import okhttp3.internal.parseHexDigit
import okio.Buffer
import org.koin.compose.koinInject
import theme.AppTheme
import topbar.BackHandlerState
import topbar.TopBarType
import java.lang.reflect.Modifier as JavaModifier
import java.lang.reflect.Type
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.KTypeBase
import kotlin.math.PI
import kotlin.math.atan2
import reflect.GenericArrayTypeImpl
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import reflect.ParameterizedTypeImpl
import reflect.TypeVariableImpl
import reflect.WildcardTypeImpl

@Composable
fun OvenAssistantRoute(navController: NavController) {
    // viewModel() ties the instance to the current owner, so recompositions get the same view
    // model and its state.
    val viewModel: AssistedFoodProbeViewModel = viewModel()
    val viewState = viewModel.viewState
    val languageService: LabelResolver = koinInject()
    val navigationState = viewModel.navigationState
    // Navigation runs only while the flag is set; after handling, the state is written back with
    // false and the same destination.
    if (navigationState.value.needsProcessing) {
        // An empty destination means "go back" rather than a route name.
        if (navigationState.value.destination.isEmpty()) {
            navController.popBackStack()
        } else {
            navController.navigate(navigationState.value.destination)
        }
        navigationState.value = NavigateTo(false, navigationState.value.destination)
    }

    // showIntro chooses between the intro sheet and the protein list; both screens get the same
    // back action, which pops the back stack.
    if (viewState.showIntro) {
        OvenAssistantSheet(
            viewModel = viewModel,
            labelResolver = languageService,
            onBack = { navController.popBackStack() }
        )
    } else {
        OvenAssistantContent(
            viewState = viewState,
            onProteinSelected = viewModel::selectProtein,
            labelResolver = languageService,
            onBack = { navController.popBackStack() }
        )
    }
}

@Composable
fun OvenAssistantContent(
    viewState: AssistedFoodProbeViewState,
    onProteinSelected: (Int) -> Unit,
    labelResolver: LabelResolver,
    onBack: () -> Unit
) {
    // Both panels use the "Oven_Function_Assistant" title key; this one uses a centred top bar and
    // the default insets.
    FullPanel(
        title = StringComposables.resolveString(
            resolver = labelResolver,
            key = "Oven_Function_Assistant"
        ),
        topBarType = TopBarType.CENTRED,
        backHandlerState = BackHandlerState(onBack),
        insets = DefaultInsets,
        content = { OvenAssistantProteinList(labelResolver, viewState, onProteinSelected) }
    )
}

@Composable
fun CareScoreDataPointItem(
    modifier: Modifier,
    dataPoint: CareScoreDataPoint,
    size: ItemSize,
    isDark: Boolean
) {
    val spacing = AppTheme.spacing
    // Right alignment is used only for a dark item that isn't big; every big item, and every light
    // one, stays centred.
    val alignment = if (size != ItemSize.big && isDark) {
        Alignment.End
    } else {
        Alignment.CenterHorizontally
    }
    Column(
        modifier = modifier.padding(vertical = spacing.itemVerticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = dataPoint.description
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.padding(horizontal = spacing.circleHorizontalPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The circle is drawn only at the base size for small items; any other size,
                    // big included, doubles it. The test tag ends with the score, so tests can
                    // find a circle by its value.
                    CareScoreCircle(
                        Modifier
                            .size(
                                if (size == ItemSize.small) {
                                    spacing.careScoreCircleSize
                                } else {
                                    spacing.careScoreCircleSize * 2
                                }
                            )
                            .testTag("CareScoreDataPointHorizontalItem care score circle_" + dataPoint.score),
                        careScoreColor(dataPoint.isActive),
                        AppTheme.colors.neutral,
                        spacing.careScoreTrackThickness,
                        dataPoint.score,
                        2
                    )
                    // The icon sits on top of the circle in the same centred Box, and
                    // careScoreColor tints it so it matches the arc.
                    Image(
                        painter = painterResource(resolveDrawableId("iconCareFeedback")),
                        contentDescription = dataPoint.description,
                        modifier = Modifier.size(
                            if (size == ItemSize.small) {
                                spacing.smallIconSize
                            } else {
                                spacing.iconSize
                            }
                        ),
                        colorFilter = ColorFilter.tint(careScoreColor(dataPoint.isActive))
                    )
                }

                // Only big items show a text label; small items rely on the content description
                // set on the column above.
                if (size == ItemSize.big) {
                    AppText(
                        modifier = Modifier.padding(spacing.labelPadding),
                        text = dataPoint.label,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.primary
                    )
                }
            }
        }
    }
}

@Composable
fun NoCalleTecWarning(
    languageService: LabelResolver
) {
    // The title comes from ResourceStrings by key, not from the passed languageService, which is
    // used only by the trailing info content.
    WarningSectionHeader(
        modifier = Modifier.padding(top = AppTheme.spacing.sectionTopPadding),
        title = ResourceStrings.getString2(
            Keys.keyOf("NoCalleTec_Warning")
        ),
        icon = BadgeContent(2131165976, AppTheme.colors.warning),
        trailingContent = { NoCalleTecWarningInfo(languageService) }
    )
}

@Composable
fun OvenAssistantSheet(
    viewModel: AssistedFoodProbeViewModel,
    labelResolver: LabelResolver,
    onBack: () -> Unit
) {
    // Unlike the protein list, this panel uses no insets and passes no top bar type, and it splits
    // into an intro header and a footer.
    FullPanel(
        title = StringComposables.resolveString(
            resolver = labelResolver,
            key = "Oven_Function_Assistant"
        ),
        backHandlerState = BackHandlerState(onBack),
        insets = NoInsets,
        header = { OvenAssistantIntro(labelResolver, viewModel) },
        content = { OvenAssistantIntroFooter(labelResolver) }
    )
}

/**
 * Non-class types such as parameterized types fall back to their own toString.
 */
fun typeToString(type: Type): String =
    when {
        type is Class<*> -> {
            when {
                type.isArray -> {
                    // The sequence walks component types until getComponentType returns null; for
                    // int[][] it yields int[][], int[] and int, so the result is "int" plus two
                    // "[]".
                    val componentTypes = generateSequence(type, Class<*>::getComponentType)
                    componentTypes.last().name + "[]".repeat(componentTypes.count() - 1)
                }
                else -> type.name
            }
        }
        else -> type.toString()
    }

/**
 * Because the arguments are swapped (atan2(x, y)), the angle is measured from the positive y axis:
 * (0, 1) gives 0 and (1, 0) gives -90. A zero vector returns 0.
 */
fun Offset.angleDegrees(): Float =
    if (x != 0f || y != 0f) -atan2(x, y) * 180f / PI.toFloat() else 0f

/**
 * Averages the positions of pointers that are down now and were down before, taking either current
 * or previous positions.
 */
fun centroid(event: PointerEvent, useCurrent: Boolean): Offset {
    var sum = Offset.Zero
    var count = 0
    event.changes.forEach { change ->
        if (change.pressed && change.previousPressed) {
            sum += if (useCurrent) change.position else change.previousPosition
            count++
        }
    }

    // With no qualifying pointer the result is Offset.Unspecified, which callers must check;
    // averageDistance does this.
    return if (count == 0) {
        Offset.Unspecified
    } else {
        sum / count.toFloat()
    }
}

/**
 * Mean distance of the qualifying pointers from their centroid; pointers at (0, 0) and (10, 0)
 * have centroid (5, 0) and give 5.
 */
fun averageDistance(event: PointerEvent, useCurrent: Boolean): Float {
    val averageOffset = centroid(event, useCurrent)
    // No qualifying pointer means no spread, so 0 is returned before any division.
    if (averageOffset == Offset.Unspecified) {
        return 0f
    }

    var total = 0f
    var count = 0
    event.changes.forEach { change ->
        if (change.pressed && change.previousPressed) {
            total += ((if (useCurrent) change.position else change.previousPosition) - averageOffset).getDistance()
            count++
        }
    }
    // count can't be zero here, because the same filter already found at least one pointer for the
    // centroid.
    return total / count
}

/**
 * Converts this [KType] to a Java [Type] represented by the same Java class.
 *
 * @param forceBox whether to represent automatically unboxed primitive types as their boxed Java representations
 *        (e.g. `int` will be represented by `Integer`)
 */
fun KType.toJavaType(forceBox: Boolean): Type {
    // A type parameter returns at once as a type variable. For a class, forceBox chooses between
    // the boxed object class and the plain Java class.
    val klass = when (val classifier = classifier) {
        is KTypeParameter -> return TypeVariableImpl(classifier)
        is KClass<*> -> if (forceBox) classifier.javaObjectType else classifier.java
        else -> throw UnsupportedOperationException("Unsupported type classifier: $this")
    }

    // A type with no arguments is just its class.
    val typeArguments = arguments.takeIf { it.isNotEmpty() } ?: return klass

    // Array types are handled apart, since Java models a generic array as a GenericArrayType, not
    // a parameterized type.
    if (klass.isArray) {
        if (klass.componentType.isPrimitive) {
            // Arrays of primitive types carry no type arguments.
            return klass
        }

        val argument = typeArguments.singleOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")

        return when (argument.variance) {
            // Star and contravariant projections fall back to the plain JVM array.
            null, KVariance.IN -> klass
            // The element type is converted without boxing. When it comes out as a plain class,
            // the array class already describes it; a generic element such as List<String> needs a
            // GenericArrayTypeImpl.
            KVariance.INVARIANT, KVariance.OUT -> {
                val elementType = argument.type!!.toJavaType(forceBox = false)
                if (elementType is Class<*>) klass else GenericArrayTypeImpl(elementType)
            }
        }
    }

    return createParameterizedType(klass, typeArguments)
}

/**
 * Uses the Java type stored on a KTypeBase when there is one, and otherwise builds one without
 * boxing.
 */
fun KType.reifiedJavaType(): Type {
    if (this is KTypeBase) {
        javaType?.let { return it }
    }
    return toJavaType(forceBox = false)
}

/**
 * Builds the owner chain for nested classes, since Java ties each parameterized inner type to its
 * enclosing type.
 */
fun createParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
    // A top-level class gets no owner, and all arguments belong to it.
    val ownType = jClass.declaringClass ?: return ParameterizedTypeImpl(
        jClass,
        null,
        arguments.map { it.projectionToType() })

    // A static nested class has a plain Class as its owner and keeps all the arguments itself.
    if (JavaModifier.isStatic(jClass.modifiers)) {
        return ParameterizedTypeImpl(jClass, ownType, arguments.map { it.projectionToType() })
    }

    // For an inner class the first arguments belong to the class itself and the rest go to the
    // outer class; with Outer<A>.Inner<B> and arguments [B, A], Inner takes [B] and Outer is built
    // recursively from [A].
    val typeEarlySize = jClass.typeParameters.size
    val ownArguments = arguments.subList(typeEarlySize, arguments.size)
    val outerType = createParameterizedType(ownType, ownArguments)

    val currentArguments = arguments.subList(0, typeEarlySize)
    return ParameterizedTypeImpl(jClass, outerType, currentArguments.map { it.projectionToType() })
}

/**
 * Parses the IPv6 literal in [input] between [pos] and [limit], or returns null if it is malformed.
 */
fun parseIpv6Address(pos: Int, input: String, limit: Int): InetAddress? {
    // b is the next byte to write, compress is the byte index where "::" stands, and groupOffset
    // is where the current hex group starts.
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (i < limit) {
        // All 16 bytes are already filled while input remains, so the literal is too long.
        if (b == 16) return null

        val next = i + 2
        // "::" reserves one zero group at once by moving b on by 2. When it ends the input, the
        // loop stops with the tail left empty.
        if (next <= limit && input.startsWith("::", startIndex = i)) {
            // Only one "::" is allowed.
            if (compress != -1) return null
            b += 2
            compress = b
            if (next == limit) break
            groupOffset = next
        } else {
            // After the first group, each group must follow a colon; a dot instead starts the IPv4
            // tail.
            if (b != 0) {
                if (!input.startsWith(":", startIndex = i)) {
                    if (input.startsWith(".", startIndex = i)) {
                        // A trailing dotted IPv4 part replaces the last group.
                        val start = b - 2
                        // The octets are written over the bytes of the group just parsed, starting
                        // again from that group's text.
                        var octetIndex = start
                        var octetPos = groupOffset
                        while (octetPos < limit) {
                            if (octetIndex == 16) return null
                            // Octets after the first must each be preceded by a dot.
                            if (octetIndex != start) {
                                if (input[octetPos] != '.') return null
                                octetPos++
                            }
                            var value = 0
                            var digitPos = octetPos
                            while (digitPos < limit) {
                                val c = input[digitPos]
                                if (c < '0' || c > '9') break
                                // Leading zeros are not allowed.
                                if (value == 0 && octetPos != digitPos) return null
                                value = value * 10 + c.code - '0'.code
                                if (value > 255) return null
                                digitPos++
                            }
                            // An octet with no digits, as in "1..2", rejects the address.
                            if (digitPos - octetPos == 0) return null
                            address[octetIndex] = value.toByte()
                            octetIndex++
                            octetPos = digitPos
                        }
                        // Exactly four octets must fill the last group plus the next one; then
                        // parsing stops.
                        if (octetIndex == b + 2) {
                            b += 2
                            break
                        }
                    }
                    return null
                }
                i++
            }
            groupOffset = i
        }

        // Reads up to four hex digits of one group; "12345" fails the length check below.
        i = groupOffset
        var value = 0
        while (i < limit) {
            val digit = input[i].parseHexDigit()
            if (digit == -1) break
            value = (value shl 4) + digit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) return null

        // Each group is stored big-endian as two bytes.
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }

    // A short address is valid only if "::" was seen; the groups after it move to the end and the
    // gap is filled with zeros.
    if (b != 16) {
        if (compress == -1) return null
        // For "::1", compress is 2 and b is 4, so two bytes move to 14 and 15 and bytes 2 to 13
        // become zero.
        val count = b - compress
        System.arraycopy(address, compress, address, 16 - count, count)
        Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
    }

    // The 16 bytes are passed to InetAddress.getByAddress, so parsing does no name lookup.
    return InetAddress.getByAddress(address)
}

/**
 * The same colour is used for the circle arc and the icon tint.
 */
@Composable
fun careScoreColor(isActive: Boolean): Color =
    if (isActive) AppTheme.colors.primary else AppTheme.colors.neutral

/**
 * Star projections map to a shared wildcard. IN puts the type in the second WildcardTypeImpl slot
 * and OUT in the first; arguments are boxed, since Java type arguments can't be primitives.
 */
fun KTypeProjection.projectionToType(): Type {
    val variance = this.variance ?: return WildcardTypeImpl.STAR
    return when (variance) {
        KVariance.IN -> WildcardTypeImpl(null, this.type!!.toJavaType(forceBox = true))
        KVariance.INVARIANT -> this.type!!.toJavaType(forceBox = true)
        KVariance.OUT -> WildcardTypeImpl(this.type!!.toJavaType(forceBox = true), null)
    }
}

fun String.normalizeHost(): String? {
    // A colon marks an IPv6 literal; brackets, if present, are left out of the parsed range.
    if (':' in this) {
        val address =
            when {
                startsWith(
                    prefix = "[",
                ) && endsWith(
                    suffix = "]",
                ) -> parseIpv6Address(1, this, length - 1)
                else -> parseIpv6Address(0, this, length)
            } ?: return null
        val addressBytes = address.address
        if (addressBytes.size == 16) {
            // Find the longest run of zero groups; only runs of at least two groups are compressed.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < addressBytes.size) {
                val runStart = i
                // Each pass measures one run of zero groups starting at runStart, then i steps
                // past the nonzero group that ends it.
                while (i < 16 && addressBytes[i].toInt() == 0 && addressBytes[i + 1].toInt() == 0) {
                    i += 2
                }
                val runLength = i - runStart
                // Only a strictly longer run replaces the best, so the first of equal runs wins:
                // 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                i += 2
            }

            val result = Buffer()
            i = 0
            while (i < addressBytes.size) {
                // The compressed run writes one colon. The following group's leading colon, or the
                // extra colon at the end, completes "::"; an all-zero address gives "::".
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Groups are written in hex from two unsigned bytes, so 0x0d 0xb8 becomes
                    // "db8".
                    val group = (addressBytes[i].toInt() and 0xff) shl 8 or (addressBytes[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        // hostAddress gives the usual dotted IPv4 form.
        if (addressBytes.size == 4) return address.hostAddress // An IPv4-mapped address.
        throw AssertionError("Invalid IPv6 address: '${this}'")
    }

    try {
        // IDN converts Unicode labels to ASCII and throws IllegalArgumentException on invalid
        // input, which yields null. Locale.US keeps lowercasing the same in every locale.
        val result = IDN.toASCII(this).lowercase(Locale.US)
        if (result.isEmpty()) return null

        // If the result contains a disallowed character, don't accept it.
        if (result.any { it <= '\u001f' || it >= '\u007f' || it in " #%/:?@[\\]" }) return null

        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

// Java calls this screen by this name (app.assist.CommandDispatcher kind 23, with the
// navController alone): it is the oven assistant's route.
@Composable
fun resolve(navController: NavController) {
    // Passes the NavController on unchanged, so this name behaves exactly like OvenAssistantRoute.
    OvenAssistantRoute(navController)
}

// Java calls the protein list panel by this name (app.callbacks.DispatchLambda kind 27).
@Composable
fun AssistedFoodProbeContent(
    viewState: AssistedFoodProbeViewState,
    onProteinSelected: (Int) -> Unit,
    labelResolver: LabelResolver,
    onBack: () -> Unit
) {
    // Arguments are forwarded in the same order, so this signature must change together with
    // OvenAssistantContent.
    OvenAssistantContent(viewState, onProteinSelected, labelResolver, onBack)
}

/** [CareScoreDataPointItem] under the name app.navigation.DispatchAction (kind 21) calls it by. */
@Composable
fun render(modifier: Modifier, dataPoint: CareScoreDataPoint, size: ItemSize, isDark: Boolean) {
    // Arguments pass straight through; changes to CareScoreDataPointItem's parameters must be made
    // here as well.
    CareScoreDataPointItem(modifier, dataPoint, size, isDark)
}
