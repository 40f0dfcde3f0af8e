// Thin adapter, not app code: each method hands on to the real library (Jetpack Compose 1.7.6)
// unchanged. It stands in stubs/ because the code calls the library in another shape: Kotlin files in
// hand-compiled Compose form call library @Composable functions with an explicit Composer and int
// changed/default flags (which Kotlin compiled with the Compose plugin refuses), and Java files call
// members whose compiled names Java cannot spell (Dp-mangled modifiers such as
// padding-qDBjuR0); those are reached through a MethodHandle resolved once.
// Each method is named like the library function and takes its compiled form's parameters in order.
package adapters;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public final class ComposeBridge {
    private ComposeBridge() {
    }

    // ---- androidx.compose.runtime.EffectsKt ----

    public static void LaunchedEffect(Object key1, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, block, composer, changed);
    }

    public static void LaunchedEffect(Object key1, Object key2, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }

    public static void LaunchedEffect(Object key1, Object key2, Object key3, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, changed);
    }

    public static void LaunchedEffect(Object[] keys, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(keys, block, composer, changed);
    }

    public static void DisposableEffect(Object key1, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, effect, composer, changed);
    }

    // ---- androidx.compose.runtime.CompositionLocalKt ----

    // ---- androidx.compose.runtime.SnapshotStateKt ----

    public static <T> State<T> rememberUpdatedState(T newValue, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(newValue, composer, changed);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }

    public static <T extends R, R> State<R> collectAsState(Flow<? extends T> flow, R initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    // ---- androidx.compose.runtime.internal.ComposableLambdaKt ----

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    // ---- androidx.compose.foundation.layout.BoxKt / ColumnKt / RowKt ----

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void Box(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Function3<? super BoxScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        BoxKt.Box(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    // ---- androidx.compose.foundation.layout.SpacerKt ----

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    // ---- androidx.compose.animation.AnimatedVisibilityKt ----

    public static void AnimatedVisibility(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    // ---- androidx.compose.material3 ----

    private static final class TextHandles {
        static final MethodHandle TEXT_STRING = find(TextKt.class, "Text--4IGK_g", void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
    }

    /** material3 TextKt.Text--4IGK_g, the String overload (color, fontSize, letterSpacing, lineHeight packed as long; overflow as int). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        try {
            TextHandles.TEXT_STRING.invokeExact(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, (Function1) onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void DropdownMenuItem(Function2<? super Composer, ? super Integer, Unit> text, Function0<Unit> onClick, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changed, defaults);
    }

    private static final class IconHandles {
        static final MethodHandle ICON_PAINTER = find(IconKt.class, "Icon-ww6aTOc", void.class, Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
    }

    /** material3 IconKt.Icon-ww6aTOc, the Painter overload (tint as packed long). */
    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            IconHandles.ICON_PAINTER.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // ---- androidx.lifecycle.viewmodel.compose ----

    /** LocalViewModelStoreOwner.current (its compiled getter getCurrent(composer, changed)); may be null. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer, int changed) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
    }

    // ---- org.koin.compose.KoinApplicationKt ----

    public static Scope currentKoinScope(Composer composer, int changed) {
        return KoinApplicationKt.currentKoinScope(composer, changed);
    }

    // ---- members Java cannot name: reached through MethodHandles resolved once ----

    private static MethodHandle find(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returnType, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library member not found: " + owner.getName() + "." + name, e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new UndeclaredThrowableException(t);
    }

    private static final class ColorHandles {
        static final MethodHandle BOX = find(Color.class, "box-impl", Color.class, long.class);
    }

    /** Color.box-impl(value): the packed color value (as the code holds it) boxed into a Color instance. */
    public static Color boxColor(long value) {
        try {
            return (Color) ColorHandles.BOX.invokeExact(value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final class PaddingHandles {
        static final MethodHandle STEB_DEFAULT = find(PaddingKt.class, "padding-qDBjuR0$default", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    }

    /** PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask, marker). */
    public static Modifier padding$default(Modifier modifier, float start, float top, float end, float bottom, int mask, Object marker) {
        try {
            return (Modifier) PaddingHandles.STEB_DEFAULT.invokeExact(modifier, start, top, end, bottom, mask, marker);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final class OffsetHandles {
        static final MethodHandle OFFSET = find(OffsetKt.class, "offset-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    }

    /** OffsetKt.offset-VpY3zN4(modifier, x, y) (Dp as float). */
    public static Modifier offset(Modifier modifier, float x, float y) {
        try {
            return (Modifier) OffsetHandles.OFFSET.invokeExact(modifier, x, y);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

}
