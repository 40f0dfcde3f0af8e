package app.ui11

import adapters.ComposeBridge
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import recipe.MethodStep
import upnext.UpNextAttribute
import kotlin.reflect.KCallable

/** The packed value of this colour, as the hand-compiled screens hand colours on. */
fun Color.toULong(): ULong = value

/** Scrolling of the hand-compiled screens. */
object Scrolling {
    /** A scroll position kept by the composition of [composer], starting at the top. */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState = ComposeBridge.rememberScrollState(0, composer, 0, 1)

    /** [modifier] scrolling its content vertically by [state]. */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/** The window of the hand-compiled screens. */
object Windows {
    /** Whether the screen composed by [composer] is in landscape. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun isLandscape(composer: Composer): Boolean =
        composer.consume(LocalConfiguration).orientation == Configuration.ORIENTATION_LANDSCAPE
}

/** Drawables as painters, for the hand-compiled screens. */
object Painters {
    /**
     * The painter of the drawable [id]; an id that this build's resources do not hold (the screens
     * may pass the literal ids of another build) paints nothing.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter {
        val context = composer.consume(androidx.compose.ui.platform.LocalContext)
        val known = id != 0 && runCatching { context.resources.getResourceName(id) }.isSuccess
        return if (known) ComposeBridge.painterResource(id, composer, changed)
        else androidx.compose.ui.graphics.painter.ColorPainter(androidx.compose.ui.graphics.Color.Transparent)
    }
}

/** Alpha of the hand-compiled screens. */
object Alphas {
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

/** Clipping of the hand-compiled screens. */
object Clips {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** The drawables of a recipe's attributes. */
object AttributeIcons {
    /** The drawable whose name is the attribute's [iconKey]. */
    @JvmStatic
    fun iconRes(iconKey: String): Int = ImageResources.drawableId(iconKey)
}

/** Arity of callables. */
object Callables {
    /** How many arguments [callable] takes. */
    @JvmStatic
    fun arity(callable: KCallable<*>): Int = callable.parameters.size
}

/** Screen scaffolds of the hand-compiled screens. */
object Scaffolds {
    /**
     * A screen: [topBar] over [content] (composable lambda objects); [onBack] runs when the screen
     * leaves; [edgeToEdge] and [background] are kept for the caller.
     */
    @JvmStatic
    fun screenScaffold(
        topBar: Any?, content: Any?, edgeToEdge: Boolean, background: Any?, onBack: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            if (onBack != null) {
                androidx.compose.runtime.DisposableEffect(onBack) { onDispose { onBack.invoke() } }
            }
            Column(modifier = Modifier.fillMaxSize()) {
                invokeContent(topBar, currentComposer, 0)
                Box(modifier = Modifier.weight(1f)) {
                    invokeContent(content, currentComposer, 0)
                }
            }
        }
    }

    /** [screenScaffold] under the capitalised name that other callers give it. */
    @JvmStatic
    fun ScreenScaffold(
        topBar: Any?, content: Any?, edgeToEdge: Boolean, background: Any?, onBack: Function0<*>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = screenScaffold(topBar, content, edgeToEdge, background, onBack, composer, changed, defaults)
}

/** The steps of a recipe's method. */
object MethodSteps {
    /**
     * Step [step]: ticked off in [stepStates] (where [canTrackSteps], with a checkbox reporting to
     * [onCheck]), its timer from [timerStates] (started through [onTimer]), opened by [onStepClick].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun methodStep(
        step: MethodStep, stepStates: Map<Int, Boolean>, timerStates: Map<Int, Long>, canTrackSteps: Boolean,
        onCheck: Function1<*, *>, onTimer: Function1<*, *>, onStepClick: Function0<*>, preview: Boolean, isWide: Boolean,
        composer: Composer, changed: Int,
    ) {
        val check = onCheck as Function1<Any?, Any?>
        val timer = onTimer as Function1<Any?, Any?>
        composeInline(composer, changed) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = !preview) { onStepClick.invoke() }.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (canTrackSteps) {
                    Checkbox(checked = stepStates[step.number] ?: false, onCheckedChange = { check(step.number) })
                }
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(step.title, style = MaterialTheme.typography.titleSmall)
                    Text(step.description, style = MaterialTheme.typography.bodyMedium)
                    if (step.imageUrl != null) {
                        RemoteImage(step.imageUrl, null, Modifier.fillMaxWidth())
                    }
                    val seconds = step.timerSeconds
                    if (seconds != null) {
                        val left = timerStates[step.number] ?: seconds.toLong()
                        TextButton(onClick = { timer(seconds) }) {
                            Text("%d:%02d".format(left / 60, left % 60))
                        }
                    }
                }
            }
        }
    }
}

/** The card of the recipe offered next. */
object UpNext {
    /** The next recipe: [title], [subtitle], image and [attributes]; tapping runs [onClick]. */
    @JvmStatic
    fun upNextCard(
        title: String, subtitle: String?, imageUrl: String?, attributes: List<UpNextAttribute>, isPreview: Boolean,
        onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Column(
                modifier = Modifier.fillMaxWidth().clickable(enabled = !isPreview) { onClick.invoke() }.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (imageUrl != null) {
                    RemoteImage(imageUrl, null, Modifier.fillMaxWidth())
                }
                Text(title, style = MaterialTheme.typography.titleMedium)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    attributes.forEach { attribute -> Text(attribute.label + " " + attribute.value) }
                }
            }
        }
    }
}

/** This length less [other] density-independent pixels. */
operator fun androidx.compose.ui.unit.Dp.minus(other: Float): androidx.compose.ui.unit.Dp =
    androidx.compose.ui.unit.Dp(value - other)
