/*
 * Gathers firmware-version parsing, kotlin-reflect member signatures, lenient "%s" formatting and
 * the timer panel composables. TimerScreen opens a FullPanel whose width and dismiss action depend
 * on whether a timer is already set, and it fills the panel with TimerPanelContent.
 * TurnTimerContent shows a dialog whose message depends on the run state. It keeps the chosen
 * option in remembered state that it shares with TimerOptionPicker. lenientFormat converts every
 * argument with lenientToString before substituting it.
 */
@file:JvmName("TimerScreensKt")
@file:JvmMultifileClass
package app.ui10

import app.actions2.ActionViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components2.ButtonData
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import app.niu.DeltaFirmwareVersion
import java.util.logging.Level
import java.util.logging.Logger
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import panel.DefaultPanelPadding
import app.ui5.FullPanel
import panelstyle.DefaultPanelHeader
import panelstyle.PanelType
import paneltheme.DefaultPanelColors
import shared.ButtonDialog
import app.api.Keys
import theme.appColors
import wellbeing.RunState2
import wellbeing.TimerInfo

/**
 * The regex takes the first match anywhere in the string. "abc_d_01.02.03_xyz" gives
 * DeltaFirmwareVersion(1, 2, 3), because toInt drops leading zeros. A string with no match gives
 * null.
 */
internal fun parseDate(string: String): DeltaFirmwareVersion? {
    // Each of the three dot-separated groups must be exactly two digits, and exactly one word
    // character sits between the underscores before them.
    val regex = Regex("\\w+_\\w_(\\d{2})\\.(\\d{2})\\.(\\d{2})_\\w+")
    val matchResult = regex.find(string)
    if (matchResult != null) {
        return matchResult.let { result: MatchResult ->
            val (mppValue, fctValue, dvtValue) = result.destructured
            DeltaFirmwareVersion(mppValue.toInt(), fctValue.toInt(), dvtValue.toInt())
        }
    } else {
        return null
    }
}

/**
 * A Method or a Field goes to its matching Companion factory. The else branch only throws.
 */
fun signatureOf(method: JvmMemberSignature): MemberSignature {
    // Methods and fields get keys that differ by the "#" separator, so a method and a field with
    // the same name and descriptor never collide.
    // Java view of kotlin-reflect: MemberSignature.Companion is read as the static field.
    val memberSignatures: MemberSignature.Companion = MemberSignature.Companion
    val reflectProto = when (method) {
        // MemberSignature's constructor is private: its Companion builds name + desc / name + "#" + desc.
        is JvmMemberSignature.Method -> memberSignatures.fromMethodNameAndDesc(method.name, method.desc)
        is JvmMemberSignature.Field -> memberSignatures.fromFieldNameAndDesc(method.name, method.desc)
        else -> throw NoWhenBranchMatchedException()
    }
    return reflectProto
}

/**
 * Each "%s" gets the next argument, and leftover arguments are appended in brackets. "a %s b %s"
 * with 1, 2, 3 gives "a 1 b 2 [3]". Unused placeholders stay as written, so "%s-%s" with "x" gives
 * "x-%s".
 */
fun lenientFormat(template: String,vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val args = args as Array<Any?>
    // Each argument is replaced in place by its lenient string form
    for (index in args.indices) {
        // Converting in place lets the loops below append strings that are already lenient.
        args[index] = lenientToString(args[index])
    }
    // The capacity is only a starting estimate of 16 characters per argument, and the builder
    // grows past it when needed.
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // This skips the two characters of "%s", so the next search and the next copied segment
        // start after it.
        templateStart = placeholderStart + 2
    }
    // This copies the template tail after the last filled placeholder, including any "%s" that had
    // no argument.
    builder.append(template, templateStart, template.length)
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * null gives "null". A toString that throws an Exception is caught and logged as a warning with
 * the exception. The result is then a marker such as "<Foo@1a2b threw
 * java.lang.IllegalStateException>".
 */
fun lenientToString(o: Any?): String {
    if (o == null) {
        return "null"
    }
    return try {
        o.toString()
    } catch (e: Exception) {
        // This is built from the class name and identity hash instead of toString, so it cannot
        // fail the same way.
        val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
        val logger = Logger.getLogger("com.google.common.base.Strings")
        val level = Level.WARNING
        val sourceClassName = "com.google.common.base.Strings"
        val sourceMethodName = "lenientToString"
        val format = "Exception during lenientFormat for $objectToString"
        logger.logp(level, sourceClassName, sourceMethodName, format, e)
        "<" + objectToString + " threw " + e.javaClass.name + ">"
    }
}

fun isNullOrEmpty(s: String?): Boolean {
    return (s == null || s.isEmpty())
}

@Composable
fun TimerActions(
    modifier: Modifier,
    timer: TimerInfo,
    visible: Boolean,
    title: String,
    onShowStartTimer: () -> Unit,
    onShowCancelTimer: () -> Unit,
) {
    // visible animates the status row in and out, and both callbacks are passed to the row as they
    // are.
    AnimatedVisibility(visible = visible) {
        // The content always starts from a plain Modifier; the caller's modifier is not applied
        TimerStatusRow(Modifier, timer, title, onShowCancelTimer, onShowStartTimer)
    }
}

@Composable
fun TimerScreen(
    viewModel:ActionViewModel,
    navController: NavController,
    isTimerSet: Boolean,
    applianceId: String,
    applianceName: String,
    delayedOperation: RunState2,
    formattedDuration: String,
    setSheetState:(Boolean)-> Unit
) {
    val labelResolver = LabelResolver()
    // A set timer gets a fixed panel width of 320 dp. Otherwise the width is left unspecified for
    // FullPanel to decide.
    val width = if (isTimerSet) 320.dp else Dp.Unspecified
    val text = ResourceStrings.getString(Keys.textKey("Timer_Header"))
    // On dismiss, a set timer closes the sheet through setSheetState(false), and otherwise the
    // navigation back stack is popped.
    FullPanel(
        modifier = Modifier.width(width),
        type = PanelType.INLINE,
        title = text,
        header = DefaultPanelHeader,
        onDismiss = {
            if (isTimerSet) setSheetState(false) else navController.popBackStack()
        },
        colors = DefaultPanelColors,
        padding = DefaultPanelPadding,
    ) {
        TimerPanelContent(
            delayedOperation,
            labelResolver,
            viewModel,
            applianceId,
            setSheetState,
            applianceName,
            formattedDuration,
        )
    }
}

@Composable
fun TurnTimerContent(
    isTimerSet:Boolean,
    button: RunState2,
    setTimerSet:String,
    disabled_Reason: List<Any?>,
    onTimerSet:() -> Unit,
    onSetTimer:(Any?) -> Unit
    ) {
    // The "turn off in" text is used when the state is On, and "turn on in" for every other state.
    // setTimerSet is formatted into it below.
    val initialTimerInfo = if (button == RunState2.On) Keys.textKey("Timer_TurnOffIn") else Keys.textKey("Timer_TurnOnIn")
    // remember has no key, so the first selection is the first disabled_Reason entry, or null for
    // an empty list. Later changes to the list do not reset it.
    val key =    remember {
        mutableStateOf(disabled_Reason.firstOrNull())
    }

    val text5 = ResourceStrings.getString(Keys.textKey("Timer_Header"))
    val mmontimer=ResourceStrings.formatString(initialTimerInfo, setTimerSet)

    val startLabel = ResourceStrings.getString(Keys.textKey("Start_Button"))
    // The lambda reads key.value at click time, so onSetTimer gets whatever key holds then.
    val startTimerButton = ButtonData(startLabel, color = appColors().primary) { onSetTimer(key.value) }


    ButtonDialog(
        isTimerSet,
        text5,
        mmontimer,
        arrayOf(startTimerButton),
        onTimerSet,
    ) {
        // Passing the MutableState itself, not its value, gives the picker and the start button
        // the same selection holder.
        TimerOptionPicker(disabled_Reason, key)
    }
}
