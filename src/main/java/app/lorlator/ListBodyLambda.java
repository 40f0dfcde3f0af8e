/*
 * Composes a reorderable lazy list of rooms with a fixed height, as the body of a restartable
 * Compose group. invoke either skips when nothing changed, or it sizes the list to fit every row,
 * dims the list and leaves out the drag overlay when disabled, and then remembers a
 * RoomListBuilder keyed on the stored inputs. That builder is passed to LazyColumn together with
 * the drag state's list state. The three MutableState fields are handed on to the builder, and
 * itemHeight is also read here to size the list.
 */
package app.lorlator;

import androidx.compose.ui.Modifier;

import app.assisted.OverlayScreensKt;

import cleaning.ApplianceWrapper;

import app.connectivity2.LogTag;

import dragdrop.DragDropState;

import app.ui11.CronItemKt;

import java.util.List;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import adapters.ComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.map.ActiveItem;

import androidx.compose.runtime.Composer;

public final class ListBodyLambda implements Function2 {
    public final DragDropState dragState;
    public final boolean enabled;
    public final List items;
    public final LogTag tag;
    public final ActiveItem activeItem;
    public final Function4 onItemToggled;
    public final ApplianceWrapper robot;
    public final Function3 onItemClick;
    public final boolean isEditing;
    /**
     * Row height read on each composition; its value times the item count sets the list height.
     */
    public final androidx.compose.runtime.MutableState itemHeight;
    public final androidx.compose.runtime.MutableState draggingState;
    public final androidx.compose.runtime.MutableState targetState;

    public ListBodyLambda(Function3 onItemClick, Function4 onItemToggled, LogTag tag, ActiveItem activeItem,
            DragDropState dragState, List items, ApplianceWrapper robot, androidx.compose.runtime.MutableState itemHeight, androidx.compose.runtime.MutableState draggingState,
            androidx.compose.runtime.MutableState targetState, boolean enabled, boolean isEditing) {
        this.dragState = dragState;
        this.enabled = enabled;
        this.items = items;
        this.tag = tag;
        this.activeItem = activeItem;
        this.onItemToggled = onItemToggled;
        this.robot = robot;
        this.onItemClick = onItemClick;
        this.isEditing = isEditing;
        this.itemHeight = itemHeight;
        this.draggingState = draggingState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // When the low two bits of the change mask equal 2, the inputs are unchanged, and if the
        // composer also allows skipping, the content already composed is kept.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DragDropState dragState = this.dragState;
            LazyListState listState = dragState.listState;
            Modifier companion = Modifier.Companion;
            // Density is read from the composition so the pixel total can be divided down to a
            // density-independent size.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            int rowHeight = ((Number) itemHeight.getValue()).intValue();
            List items = this.items;
            // The list is as tall as all of its rows together
            Modifier heightModifier = ComposeBridge.height(companion,
                    (items.size() * rowHeight) / density.getDensity());
            // Replace groups with fixed keys bracket the conditional reads below, so the composer
            // keeps this block apart from other code at the same position.
            composer.startReplaceGroup(-1813260061);
            boolean enabled = this.enabled;
            float alpha;
            // A disabled list is drawn at 0.38 alpha. The theme colour is read and passed to luminance in
            // both branches, but the result is not used.
            if (enabled) {
                alpha = 1.0F;
            } else {
                long color = ComposeBridge.unboxColor(composer.consume(ContentColorKt.getLocalContentColor()));
                if (composer.consume(ColorsKt.getLocalColors()).isLight()) {
                    ComposeBridge.luminance(color);
                } else {
                    ComposeBridge.luminance(color);
                }
                alpha = 0.38F;
            }
            composer.endReplaceGroup();
            // Alpha is applied to the height modifier first, and the drag overlay built from
            // dragState is added only when enabled, so a disabled list is dimmed and has no
            // overlay.
            Modifier listModifier = CronItemKt.applyAlpha(heightModifier, alpha)
                    .then(enabled ? OverlayScreensKt.applyOverlayState(companion, dragState) : companion);
            composer.startReplaceGroup(-1813250691);
            // Objects are compared by identity with changedInstance, while booleans and callbacks
            // go through changed. The non-short-circuit | makes every call run, because each call
            // also stores its value for the next comparison.
            boolean itemsChanged = composer.changedInstance(items);
            boolean changed = composer.changedInstance(dragState) | itemsChanged | composer.changedInstance(this.tag) | composer.changed(enabled)
                    | composer.changedInstance(activeItem) | composer.changed(this.onItemToggled) | composer.changedInstance(robot)
                    | composer.changed(onItemClick) | composer.changed(isEditing);
            Object content = composer.rememberedValue();
            // The builder is rebuilt when any input changed, or on first composition, when the
            // slot still holds the empty marker.
            if (changed || content == Composer.Companion.getEmpty()) {
                Function4 onItemToggled = this.onItemToggled;
                ApplianceWrapper robot = this.robot;
                DragDropState state = this.dragState;
                androidx.compose.runtime.MutableState draggingState = this.draggingState;
                androidx.compose.runtime.MutableState itemHeight = this.itemHeight;
                androidx.compose.runtime.MutableState targetState = this.targetState;
                LogTag tag = this.tag;
                boolean isEnabled = this.enabled;
                ActiveItem activeItem = this.activeItem;
                Function3 onItemClick = this.onItemClick;
                boolean isEditing = this.isEditing;
                content = new RoomListBuilder(onItemClick, onItemToggled, tag, activeItem, state, items, robot,
                        draggingState, itemHeight, targetState, isEnabled, isEditing);
                composer.updateRememberedValue(content);
            }
            // The remembered object is used as the content function that LazyColumn runs to emit
            // its rows.
            Function1 listContent = (Function1) content;
            composer.endReplaceGroup();
            // The list state comes from dragState, so the drag handling and the column's scrolling
            // share one LazyListState.
            LazyDslKt.LazyColumn(listModifier, listState, null, false, null, null, null, false, listContent, composer, 0, 252);
        }
        return Unit.INSTANCE;
    }
}
