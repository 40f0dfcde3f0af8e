// Thin adapter, not app code: each method hands on to the real library (Jetpack Compose 1.7.6,
// kotlin.time, kotlinx-datetime) unchanged. It stands in stubs/ because the code calls the library in another shape: Kotlin files in
// hand-compiled Compose form call library @Composable functions with an explicit Composer and int
// changed/default flags (which Kotlin compiled with the Compose plugin refuses), and Java files call
// members whose compiled names Java cannot spell (Dp-mangled modifiers such as
// padding-qDBjuR0); those are reached through a MethodHandle resolved once.
// Each method is named like the library function and takes its compiled form's parameters in order.
package adapters;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapProperties;
import com.google.android.gms.maps.LocationSource;
import com.google.maps.android.compose.MapUiSettings;
import com.google.maps.android.compose.IndoorStateChangeListener;
import com.google.maps.android.compose.ComposeMapColorScheme;
import com.google.maps.android.compose.GoogleMapKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.input.PlatformImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;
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
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlinx.datetime.Instant;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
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
    /** The same Text, for callers that hand the colour as a Color rather than its packed value. */
    public static void Text(String text, Modifier modifier, Color color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The library's compiled Text takes the colour only as a packed long; this overload also
        // accepts a boxed Color and unboxes it through MoreHandles. It therefore fails whenever
        // any lookup in that holder fails.
        Text(text, modifier, unboxColor(color), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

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

    public static void CompositionLocalProvider(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void DisposableEffect(Object key1, Object key2, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, changed);
    }

    public static void SideEffect(Function0<Unit> effect, Composer composer, int changed) {
        EffectsKt.SideEffect(effect, composer, changed);
    }

    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncherForActivityResult(ActivityResultContract<I, O> contract, Function1<? super O, Unit> onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }

    public static void BackHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static <VM extends ViewModel> VM viewModel(KClass<VM> modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }

    public static void FlowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow, Function3<? super FlowRowScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content, composer, changed, defaults);
    }

    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer, int changed) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, changed);
    }

    public static void Dialog(Function0<Unit> onDismissRequest, DialogProperties properties, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    public static void LocalOwnersProvider(NavBackStackEntry entry, SaveableStateHolder holder, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, content, composer, changed);
    }

    @SuppressWarnings("deprecation")
    public static void MultiMeasureLayout(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy, Composer composer, int changed, int defaults) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, defaults);
    }

    /** Material 2 TextFieldDefaults.TextFieldDecorationBox (the overload with shape). */
    public static void TextFieldDecorationBox(String value, Function2<? super Composer, ? super Integer, Unit> innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Composer composer, int changed, int changed1, int defaults) {
        TextFieldDefaults.INSTANCE.TextFieldDecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, leadingIcon, trailingIcon, shape, colors, contentPadding, composer, changed, changed1, defaults);
    }

    /** Material 2 colors.textColor(enabled) (@Composable interface member). */
    public static State<Color> textColor(TextFieldColors colors, boolean enabled, Composer composer, int changed) {
        return colors.textColor(enabled, composer, changed);
    }

    /** Material 2 colors.backgroundColor(enabled). */
    public static State<Color> backgroundColor(TextFieldColors colors, boolean enabled, Composer composer, int changed) {
        return colors.backgroundColor(enabled, composer, changed);
    }

    /** Material 2 colors.cursorColor(isError). */
    public static State<Color> cursorColor(TextFieldColors colors, boolean isError, Composer composer, int changed) {
        return colors.cursorColor(isError, composer, changed);
    }

    /** BasicTextFieldKt.BasicTextField, the TextFieldValue overload with minLines. */
    public static void BasicTextField(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults);
    }

    public static LazyListState rememberLazyListState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
        return LazyListStateKt.rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset, composer, changed, defaults);
    }

    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    public static CompositionContext rememberCompositionContext(Composer composer, int changed) {
        return ComposablesKt.rememberCompositionContext(composer, changed);
    }

    /** maps-compose GoogleMapKt.GoogleMap(...) (all 18 parameters, then composer, changed, changed1, defaults). */
    public static void GoogleMap(Modifier modifier, boolean mergeDescendants, CameraPositionState cameraPositionState, String contentDescription, Function0 googleMapOptionsFactory, MapProperties properties, LocationSource locationSource, MapUiSettings uiSettings, IndoorStateChangeListener indoorStateChangeListener, Function1 onMapClick, Function1 onMapLongClick, Function0 onMapLoaded, Function0 onMyLocationButtonClick, Function1 onMyLocationClick, Function1 onPOIClick, PaddingValues contentPadding, ComposeMapColorScheme mapColorScheme, Function2 content, Composer composer, int changed, int changed1, int defaults) {
        GoogleMapKt.GoogleMap(modifier, mergeDescendants, cameraPositionState, contentDescription, googleMapOptionsFactory, properties, locationSource, uiSettings, indoorStateChangeListener, onMapClick, onMapLongClick, onMapLoaded, onMyLocationButtonClick, onMyLocationClick, onPOIClick, contentPadding, mapColorScheme, content, composer, changed, changed1, defaults);
    }

    /** WindowInsets.Companion.displayCutout (its compiled getter WindowInsets_androidKt.getDisplayCutout(companion, composer, changed)). */
    public static WindowInsets displayCutout(Composer composer, int changed) {
        return WindowInsets_androidKt.getDisplayCutout(WindowInsets.Companion, composer, changed);
    }

    /** WindowInsets.Companion.systemBars (its compiled getter WindowInsets_androidKt.getSystemBars(companion, composer, changed)). */
    public static WindowInsets systemBars(Composer composer, int changed) {
        return WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, changed);
    }

    /** currentRecomposeScope (its compiled getter ComposablesKt.getCurrentRecomposeScope(composer, changed)). */
    public static RecomposeScope currentRecomposeScope(Composer composer, int changed) {
        return ComposablesKt.getCurrentRecomposeScope(composer, changed);
    }

    // ---- members Java cannot name: reached through MethodHandles resolved once ----

    private static MethodHandle find(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        // A missing member throws IllegalStateException while its holder class is being
        // initialised. The first call through that holder then fails with
        // ExceptionInInitializerError and every later one with NoClassDefFoundError. A direct call
        // to a missing library member would instead fail with NoSuchMethodError.
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returnType, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library member not found: " + owner.getName() + "." + name, e);
        }
    }

    /**
     * Errors and unchecked exceptions pass through unchanged. A checked exception thrown by a
     * library member reached through a handle arrives wrapped in UndeclaredThrowableException,
     * whereas a direct Kotlin call would let it propagate as thrown.
     */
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

    private static MethodHandle findVirtual(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(returnType, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library member not found: " + owner.getName() + "." + name, e);
        }
    }

    private static final class DurationHandles {
        static final MethodHandle TO_STRING = find(Duration.class, "toString-impl", String.class, long.class);
        static final MethodHandle MINUS = find(Duration.class, "minus-LRDsOJo", long.class, long.class, long.class);
        static final MethodHandle TO_LONG = find(Duration.class, "toLong-impl", long.class, long.class, DurationUnit.class);
        static final MethodHandle INSTANT_MINUS = findVirtual(Instant.class, "minus-LRDsOJo", Instant.class, long.class);
    }

    /** Duration.toString-impl(duration) (a Duration as the raw long the code holds). */
    public static String durationToString(long duration) {
        try {
            return (String) DurationHandles.TO_STRING.invokeExact(duration);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Duration.minus-LRDsOJo(a, b). */
    public static long durationMinus(long a, long b) {
        try {
            return (long) DurationHandles.MINUS.invokeExact(a, b);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Duration.toLong-impl(duration, unit). */
    public static long durationToLong(long duration, DurationUnit unit) {
        try {
            return (long) DurationHandles.TO_LONG.invokeExact(duration, unit);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** instant.minus-LRDsOJo(duration). */
    public static Instant instantMinus(Instant instant, long duration) {
        try {
            return (Instant) DurationHandles.INSTANT_MINUS.invokeExact(instant, duration);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final class PointerHandles {
        static final MethodHandle POSITION = findVirtual(PointerInputChange.class, "getPosition-F1C5BW0", long.class);
        static final MethodHandle X = find(Offset.class, "getX-impl", float.class, long.class);
        static final MethodHandle Y = find(Offset.class, "getY-impl", float.class, long.class);
    }

    /** change.getPosition-F1C5BW0(): the packed Offset. */
    public static long pointerPosition(PointerInputChange change) {
        try {
            return (long) PointerHandles.POSITION.invokeExact(change);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Offset.getX-impl(packedOffset). */
    public static float offsetX(long packedOffset) {
        try {
            return (float) PointerHandles.X.invokeExact(packedOffset);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Offset.getY-impl(packedOffset). */
    public static float offsetY(long packedOffset) {
        try {
            return (float) PointerHandles.Y.invokeExact(packedOffset);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * All five handles are resolved together on first use of any one of them. If one lookup fails,
     * height, unboxColor, luminance, instantPlus and Snackbar all fail, and so does the Color
     * overload of Text. With the library, each member would fail on its own.
     */
    private static final class MoreHandles {
        static final MethodHandle HEIGHT = find(SizeKt.class, "height-3ABfNKs", Modifier.class, Modifier.class, float.class);
        static final MethodHandle UNBOX_COLOR = findVirtual(Color.class, "unbox-impl", long.class);
        static final MethodHandle LUMINANCE = find(ColorKt.class, "luminance-8_81llA", float.class, long.class);
        static final MethodHandle INSTANT_PLUS = findVirtual(Instant.class, "plus-LRDsOJo", Instant.class, long.class);
        static final MethodHandle SNACKBAR = find(SnackbarKt.class, "Snackbar-7zSek6w", void.class, Modifier.class, Function2.class, boolean.class, Shape.class, long.class, long.class, float.class, Function2.class, Composer.class, int.class, int.class);
    }

    /** SizeKt.height-3ABfNKs(modifier, height) (Dp as float). */
    public static Modifier height(Modifier modifier, float height) {
        try {
            return (Modifier) MoreHandles.HEIGHT.invokeExact(modifier, height);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** color.unbox-impl(): the packed color value. */
    public static long unboxColor(Color color) {
        try {
            return (long) MoreHandles.UNBOX_COLOR.invokeExact(color);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** ColorKt.luminance-8_81llA(color). */
    public static float luminance(long color) {
        try {
            return (float) MoreHandles.LUMINANCE.invokeExact(color);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** instant.plus-LRDsOJo(duration). */
    public static Instant instantPlus(Instant instant, long duration) {
        try {
            return (Instant) MoreHandles.INSTANT_PLUS.invokeExact(instant, duration);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Material 2 SnackbarKt.Snackbar-7zSek6w(...) (colors as packed longs, elevation as Dp float). */
    public static void Snackbar(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> action, boolean actionOnNewLine, Shape shape, long backgroundColor, long contentColor, float elevation, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        try {
            MoreHandles.SNACKBAR.invokeExact(modifier, (Function2) action, actionOnNewLine, shape, backgroundColor, contentColor, elevation, (Function2) content, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final class SaveableHandles {
        static final MethodHandle REMEMBER_SAVEABLE = find(RememberSaveableKt.class, "rememberSaveable", Object.class, Object[].class, Saver.class, String.class, Function0.class, Composer.class, int.class, int.class);
        static final MethodHandle SELECTION_HANDLE = find(AndroidSelectionHandles_androidKt.class, "SelectionHandle-pzduO1o", void.class, OffsetProvider.class, boolean.class, ResolvedTextDirection.class, boolean.class, long.class, Modifier.class, Composer.class, int.class, int.class);
    }

    /** RememberSaveableKt.rememberSaveable(inputs, saver, key, init, ...): the overload returning T (javac sees two). */
    public static Object rememberSaveable(Object[] inputs, Saver<?, ?> saver, String key, Function0<?> init, Composer composer, int changed, int defaults) {
        // Returns Object where the library's rememberSaveable is generic in its result type, so
        // callers cast the value themselves.
        try {
            return (Object) SaveableHandles.REMEMBER_SAVEABLE.invokeExact(inputs, (Saver) saver, key, (Function0) init, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** AndroidSelectionHandles_androidKt.SelectionHandle-pzduO1o(...) (minTouchTargetSize as packed DpSize). */
    public static void SelectionHandle(OffsetProvider offsetProvider, boolean isStartHandle, ResolvedTextDirection direction, boolean handlesCrossed, long minTouchTargetSize, Modifier modifier, Composer composer, int changed, int defaults) {
        try {
            SaveableHandles.SELECTION_HANDLE.invokeExact(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static MethodHandle findConstructor(Class<?> owner, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findConstructor(owner, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("library constructor not found: " + owner.getName(), e);
        }
    }

    /**
     * The constructor, merge, getColor and Font handles are resolved as one group. One failed
     * lookup makes textStyle, TextStyle, merge, color and font all fail together.
     */
    private static final class TextStyleHandles {
        // TextStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
        // baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
        // textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker)
        static final MethodHandle NEW_DEFAULT = findConstructor(TextStyle.class, long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class, FontFamily.class, String.class, long.class, BaselineShift.class, TextGeometricTransform.class, LocaleList.class, long.class, TextDecoration.class, Shadow.class, DrawStyle.class, int.class, int.class, long.class, TextIndent.class, PlatformTextStyle.class, LineHeightStyle.class, int.class, int.class, TextMotion.class, int.class, DefaultConstructorMarker.class);
        // style.merge-dA7vx0o$default(style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        // letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
        // textDirection, lineHeight, textIndent, lineHeightStyle, lineBreak, hyphens, platformStyle, textMotion, mask, marker)
        static final MethodHandle MERGE_DEFAULT = find(TextStyle.class, "merge-dA7vx0o$default", TextStyle.class, TextStyle.class, long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class, FontFamily.class, String.class, long.class, BaselineShift.class, TextGeometricTransform.class, LocaleList.class, long.class, TextDecoration.class, Shadow.class, DrawStyle.class, int.class, int.class, long.class, TextIndent.class, LineHeightStyle.class, int.class, int.class, PlatformTextStyle.class, TextMotion.class, int.class, Object.class);
        static final MethodHandle GET_COLOR = findVirtual(TextStyle.class, "getColor-0d7_KjU", long.class);
        static final MethodHandle FONT_DEFAULT = find(FontKt.class, "Font-RetOiIg$default", Font.class, int.class, FontWeight.class, int.class, int.class, Object.class);
    }

    /** new TextStyle(fontSize, fontWeight, fontFamily, letterSpacing, lineHeight), every other parameter its default (TextUnits packed as long). */
    public static TextStyle textStyle(long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, long lineHeight) {
        try {
            return (TextStyle) TextStyleHandles.NEW_DEFAULT.invokeExact(0L, fontSize, fontWeight, (FontStyle) null, (FontSynthesis) null, fontFamily, (String) null, letterSpacing, (BaselineShift) null, (TextGeometricTransform) null, (LocaleList) null, 0L, (TextDecoration) null, (Shadow) null, (DrawStyle) null, 0, 0, lineHeight, (TextIndent) null, (PlatformTextStyle) null, (LineHeightStyle) null, 0, 0, (TextMotion) null, 0xFDFF59, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** new TextStyle(color = Color(color)), every other parameter its default. */
    public static TextStyle TextStyle(long color) {
        try {
            return (TextStyle) TextStyleHandles.NEW_DEFAULT.invokeExact(color, 0L, (FontWeight) null, (FontStyle) null, (FontSynthesis) null, (FontFamily) null, (String) null, 0L, (BaselineShift) null, (TextGeometricTransform) null, (LocaleList) null, 0L, (TextDecoration) null, (Shadow) null, (DrawStyle) null, 0, 0, 0L, (TextIndent) null, (PlatformTextStyle) null, (LineHeightStyle) null, 0, 0, (TextMotion) null, 0xFFFFFE, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** style.merge(textAlign = TextAlign(textAlign)), every other parameter its default (merge-dA7vx0o$default, mask 0xFF7FFF). */
    public static TextStyle merge(TextStyle style, int textAlign) {
        try {
            return (TextStyle) TextStyleHandles.MERGE_DEFAULT.invokeExact(style, 0L, 0L, (FontWeight) null, (FontStyle) null, (FontSynthesis) null, (FontFamily) null, (String) null, 0L, (BaselineShift) null, (TextGeometricTransform) null, (LocaleList) null, 0L, (TextDecoration) null, (Shadow) null, (DrawStyle) null, textAlign, 0, 0L, (TextIndent) null, (LineHeightStyle) null, 0, 0, (PlatformTextStyle) null, (TextMotion) null, 0xFF7FFF, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** style.getColor-0d7_KjU(): the packed color. */
    public static long color(TextStyle style) {
        try {
            return (long) TextStyleHandles.GET_COLOR.invokeExact(style);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** FontKt.Font-RetOiIg$default(resId, ...) = Font(resId): weight and style their defaults (Normal). */
    public static Font font(int resId) {
        try {
            return (Font) TextStyleHandles.FONT_DEFAULT.invokeExact(resId, (FontWeight) null, 0, 6, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * These ten handles are resolved as one group. A single missing member breaks every method
     * that uses this holder, from spacedBy through animateDpAsState.
     */
    private static final class LayoutHandles {
        static final MethodHandle SPACED_BY = findVirtual(Arrangement.class, "spacedBy-0680j_4", Arrangement.HorizontalOrVertical.class, float.class);
        static final MethodHandle PADDING_VALUES = find(PaddingKt.class, "PaddingValues-a9UjIt4", PaddingValues.class, float.class, float.class, float.class, float.class);
        static final MethodHandle SIZE = find(SizeKt.class, "size-3ABfNKs", Modifier.class, Modifier.class, float.class);
        static final MethodHandle WIDTH = find(SizeKt.class, "width-3ABfNKs", Modifier.class, Modifier.class, float.class);
        static final MethodHandle HEIGHT_IN = find(SizeKt.class, "heightIn-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
        static final MethodHandle DEFAULT_MIN_SIZE = find(SizeKt.class, "defaultMinSize-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
        static final MethodHandle BACKGROUND = find(BackgroundKt.class, "background-bw27NRU", Modifier.class, Modifier.class, long.class, Shape.class);
        static final MethodHandle ROUNDED_CORNER_SHAPE = find(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", RoundedCornerShape.class, float.class);
        static final MethodHandle SOLID_COLOR = findConstructor(SolidColor.class, long.class, DefaultConstructorMarker.class);
        static final MethodHandle ANIMATE_DP = find(AnimateAsStateKt.class, "animateDpAsState-AjpBEmI", State.class, float.class, AnimationSpec.class, String.class, Function1.class, Composer.class, int.class, int.class);
    }

    /** Arrangement.INSTANCE.spacedBy-0680j_4(space) (Dp as float). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        try {
            return (Arrangement.HorizontalOrVertical) LayoutHandles.SPACED_BY.invokeExact(Arrangement.INSTANCE, space);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** PaddingKt.PaddingValues-a9UjIt4(start, top, end, bottom) (Dp as float); the library returns a PaddingValuesImpl. */
    public static PaddingValuesImpl PaddingValues(float start, float top, float end, float bottom) {
        try {
            // The library declares PaddingValues as its return type; the extra cast to
            // PaddingValuesImpl would throw ClassCastException for any other implementation.
            return (PaddingValuesImpl) (PaddingValues) LayoutHandles.PADDING_VALUES.invokeExact(start, top, end, bottom);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** SizeKt.size-3ABfNKs(modifier, size) (Dp as float). */
    public static Modifier size(Modifier modifier, float size) {
        try {
            return (Modifier) LayoutHandles.SIZE.invokeExact(modifier, size);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** SizeKt.width-3ABfNKs(modifier, width) (Dp as float). */
    public static Modifier width(Modifier modifier, float width) {
        try {
            return (Modifier) LayoutHandles.WIDTH.invokeExact(modifier, width);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** SizeKt.heightIn-VpY3zN4(modifier, min, max) (Dp as float; Float.NaN = Dp.Unspecified). */
    public static Modifier heightIn(Modifier modifier, float min, float max) {
        try {
            return (Modifier) LayoutHandles.HEIGHT_IN.invokeExact(modifier, min, max);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** SizeKt.defaultMinSize-VpY3zN4(modifier, minWidth, minHeight) (Dp as float). */
    public static Modifier defaultMinSize(Modifier modifier, float minWidth, float minHeight) {
        try {
            return (Modifier) LayoutHandles.DEFAULT_MIN_SIZE.invokeExact(modifier, minWidth, minHeight);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** BackgroundKt.background-bw27NRU(modifier, color, shape) (color packed). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        try {
            return (Modifier) LayoutHandles.BACKGROUND.invokeExact(modifier, color, shape);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** RoundedCornerShapeKt.RoundedCornerShape-0680j_4(size) (Dp as float). */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        try {
            return (RoundedCornerShape) LayoutHandles.ROUNDED_CORNER_SHAPE.invokeExact(size);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** new SolidColor(Color(color)) through its public synthetic constructor (packed color, null marker). */
    public static SolidColor SolidColor(long color) {
        try {
            return (SolidColor) LayoutHandles.SOLID_COLOR.invokeExact(color, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** AnimateAsStateKt.animateDpAsState-AjpBEmI(targetValue, animationSpec, label, finishedListener, ...) (Dp as float; defaults mask handed on). */
    @SuppressWarnings("unchecked")
    public static State<Dp> animateDpAsState(float targetValue, AnimationSpec<Dp> animationSpec, String label, Function1<? super Dp, Unit> finishedListener, Composer composer, int changed, int defaults) {
        try {
            return (State<Dp>) (State) LayoutHandles.ANIMATE_DP.invokeExact(targetValue, (AnimationSpec) animationSpec, label, (Function1) finishedListener, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The icon, text-field colour, indicator-line, min-size and KeyboardOptions handles are
     * resolved together. One failed lookup makes MaterialIcon, both textFieldColors overloads,
     * indicatorLine, the two min-size getters and KeyboardOptions all fail.
     */
    private static final class MaterialHandles {
        static final MethodHandle ICON_PAINTER = find(androidx.compose.material.IconKt.class, "Icon-ww6aTOc", void.class, Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
        static final MethodHandle TEXT_FIELD_COLORS = findVirtual(TextFieldDefaults.class, "textFieldColors-dx8h9Zs", TextFieldColors.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class, int.class, int.class);
        static final MethodHandle INDICATOR_LINE = findVirtual(TextFieldDefaults.class, "indicatorLine-gv0btCI", Modifier.class, Modifier.class, boolean.class, boolean.class, InteractionSource.class, TextFieldColors.class, float.class, float.class);
        static final MethodHandle MIN_WIDTH = findVirtual(TextFieldDefaults.class, "getMinWidth-D9Ej5fM", float.class);
        static final MethodHandle MIN_HEIGHT = findVirtual(TextFieldDefaults.class, "getMinHeight-D9Ej5fM", float.class);
        // KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales, mask, marker)
        static final MethodHandle KEYBOARD_OPTIONS = findConstructor(KeyboardOptions.class, int.class, Boolean.class, int.class, int.class, PlatformImeOptions.class, Boolean.class, LocaleList.class, int.class, DefaultConstructorMarker.class);
    }

    /** Material 2 IconKt.Icon-ww6aTOc, the Painter overload (tint as packed long). */
    public static void MaterialIcon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        try {
            MaterialHandles.ICON_PAINTER.invokeExact(painter, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Material 2 TextFieldDefaults.INSTANCE.textFieldColors-dx8h9Zs with the ten given colors (packed) and the other
     * eleven left to the library's defaults: $default mask 1736322 (clear bits 0,2,3,4,5,6,8,15,16,18 = the given ones).
     */
    public static TextFieldColors textFieldColors(long textColor, long backgroundColor, long cursorColor, long errorCursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long errorIndicatorColor, long focusedLabelColor, long unfocusedLabelColor, long errorLabelColor, Composer composer) {
        try {
            // Unlike a call compiled by the Compose plugin, the three changed flags here are
            // always 0 rather than the caller's own. Callers of this method cannot pass flags at
            // all.
            return (TextFieldColors) MaterialHandles.TEXT_FIELD_COLORS.invokeExact(TextFieldDefaults.INSTANCE, textColor, 0L, backgroundColor, cursorColor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor, 0L, errorIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L, errorLabelColor, 0L, 0L, composer, 0, 0, 0, 1736322);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The same, for callers that hold the text, cursor and label colors as Color values (the theme's
     * colors) and the background and indicator colors packed: each Color is unboxed to its packed form.
     */
    public static TextFieldColors textFieldColors(Color textColor, long backgroundColor, Color cursorColor, Color errorCursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long errorIndicatorColor, Color focusedLabelColor, Color unfocusedLabelColor, Color errorLabelColor, Composer composer) {
        // Each Color argument is unboxed through MoreHandles before the call, so this overload
        // also fails if any lookup in that holder fails.
        return textFieldColors(unboxColor(textColor), backgroundColor, unboxColor(cursorColor), unboxColor(errorCursorColor), focusedIndicatorColor, unfocusedIndicatorColor, errorIndicatorColor, unboxColor(focusedLabelColor), unboxColor(unfocusedLabelColor), unboxColor(errorLabelColor), composer);
    }

    /** Material 2 TextFieldDefaults.INSTANCE.indicatorLine-gv0btCI(...) (thicknesses as Dp float). */
    public static Modifier indicatorLine(Modifier modifier, boolean enabled, boolean isError, InteractionSource interactionSource, TextFieldColors colors, float focusedIndicatorLineThickness, float unfocusedIndicatorLineThickness) {
        try {
            return (Modifier) MaterialHandles.INDICATOR_LINE.invokeExact(TextFieldDefaults.INSTANCE, modifier, enabled, isError, interactionSource, colors, focusedIndicatorLineThickness, unfocusedIndicatorLineThickness);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Material 2 TextFieldDefaults.INSTANCE.getMinWidth-D9Ej5fM() (Dp as float). */
    public static float textFieldMinWidth() {
        try {
            return (float) MaterialHandles.MIN_WIDTH.invokeExact(TextFieldDefaults.INSTANCE);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Material 2 TextFieldDefaults.INSTANCE.getMinHeight-D9Ej5fM() (Dp as float). */
    public static float textFieldMinHeight() {
        try {
            return (float) MaterialHandles.MIN_HEIGHT.invokeExact(TextFieldDefaults.INSTANCE);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** new KeyboardOptions(keyboardType = KeyboardType(keyboardType), imeAction = ImeAction(imeAction)), the rest defaults ($default mask 115). */
    public static KeyboardOptions KeyboardOptions(int keyboardType, int imeAction) {
        try {
            return (KeyboardOptions) MaterialHandles.KEYBOARD_OPTIONS.invokeExact(0, (Boolean) null, keyboardType, imeAction, (PlatformImeOptions) null, (Boolean) null, (LocaleList) null, 115, (DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final class MenuHandles {
        static final MethodHandle DROPDOWN_MENU = find(AndroidMenu_androidKt.class, "DropdownMenu-IlH_yew", void.class, boolean.class, Function0.class, Modifier.class, long.class, ScrollState.class, PopupProperties.class, Shape.class, long.class, float.class, float.class, BorderStroke.class, Function3.class, Composer.class, int.class, int.class, int.class);
    }

    /** material3 AndroidMenu_androidKt.DropdownMenu-IlH_yew(...) (offset as packed DpOffset, containerColor packed, elevations as Dp float). */
    public static void DropdownMenu(boolean expanded, Function0<Unit> onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke border, Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int changed1, int defaults) {
        try {
            MenuHandles.DROPDOWN_MENU.invokeExact(expanded, (Function0) onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, border, (Function3) content, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

}
