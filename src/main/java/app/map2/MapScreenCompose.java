/*
 * Static forwarders let Java callers reach Kotlin composables for map drawing, form fields,
 * section lists, cards and dividers. Each method takes the target's arguments plus the caller's
 * Composer and hands them on in the same order. It adds 0 for each trailing int parameter the
 * target takes. The class holds no state, so its methods share nothing and need no call order of
 * their own.
 */
package app.map2;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.input.KeyboardType;
import app.input.AutofillKind;
import app.map.MapMode;
import app.maplayers.MapLayerVisibility;
import cards.CardStyle;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Hands the compiled-form calls of ScreenLambda2's parts (map drawing, section card, form field)
 * to the composables. Kotlin compiled with the Compose plugin can't pass a Composer itself, so this
 * bridge is Java. Every value is passed explicitly (no defaults) and as changed (0).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapScreenCompose {
    // The private constructor keeps the class from being instantiated, so it is used only through
    // its static methods.
    private MapScreenCompose() {
    }

    public static void drawMapLayers(List layers, List avoidZones, List virtualWalls, List path, MapMode mode, float scale,
            List carpets, List doors, Rect bounds, List labels, Composer composer) {
        // The raw List arguments go through unchecked here: nothing in this bridge checks their
        // element types.
        app.ui11.MapDrawingKt.drawMapLayers(layers, avoidZones, virtualWalls, path, mode, scale, carpets, doors, bounds, labels,
                composer, 0);
    }

    public static void drawRoomLabels(List rooms, float scale, float zoom, Set roomSelection, Context context, long background,
            long textColor, boolean showFloorType, Composer composer) {
        app.ui11.MapDrawingKt.drawRoomLabels(rooms, scale, zoom, roomSelection, context, background, textColor, showFloorType,
                composer, 0);
    }

    public static void drawChargers(List chargers, float scale, MapLayerVisibility layers, MapMode mode, Composer composer) {
        app.ui11.MapDrawingKt.drawChargers(chargers, scale, layers, mode, composer, 0);
    }

    public static void drawRobot(Object position, Object dock, boolean highlighted, float scale, Composer composer) {
        // Callers hand both positions over as Object. Each must be a boxed Offset, or the cast
        // throws ClassCastException before anything is drawn.
        app.ui11.MapDrawingKt.drawRobot((Offset) position, (Offset) dock, highlighted, scale, composer, 0);
    }

    public static void formTextField(Modifier modifier, String label, String placeholder, String error, boolean isError, List options,
            Function1 onValueChange, String value, boolean readOnly, boolean isPassword, boolean singleLine, Object keyboardType,
            String supportingText, boolean enabled, AutofillKind autofill, Function1 onFocusChange, String tag, String hint,
            Function1 onDone, String description, Composer composer) {
        // The target takes three trailing int parameters, each given 0. keyboardType arrives as
        // Object and must be a KeyboardType, or the cast throws.
        app.ui10.FormTextFieldKt.formTextField(modifier, label, placeholder, error, isError, options, onValueChange, value, readOnly,
                isPassword, singleLine, (KeyboardType) keyboardType, supportingText, enabled, autofill, onFocusChange, tag, hint, onDone,
                description, composer, 0, 0, 0);
    }

    public static void sectionList(List items, MutableState selectionState, FocusManager focusManager, MutableIntState indexState,
            Composer composer) {
        // The selection state, focus manager and index state are passed as the same objects the
        // caller holds; no copy is made here.
        app.sections.SectionListKt.SectionList(items, selectionState, focusManager, indexState, composer, 0);
    }

    public static void appCard(Modifier modifier, CardStyle style, ComposableLambda content, Composer composer) {
        // The content lambda is handed on as given, so the caller decides what the card shows.
        cards.AppCardCompiledKt.AppCard(modifier, style, content, composer, 0);
    }

    public static void sectionDivider(Modifier modifier, Composer composer) {
        app.screens2.SectionDividerCallsKt.SectionDividerLine(modifier, composer, 0);
    }
}
