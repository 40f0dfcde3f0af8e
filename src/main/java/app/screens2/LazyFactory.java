package app.screens2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The name the compiled callers give to Kotlin's lazy facade (kotlin.LazyKt): every member hands on
 * to kotlin.lazy unchanged. The initializer is a Function0 (merged-lambda providers implement it);
 * core.lazy.LazyMode is the project's copy of LazyThreadSafetyMode (same constants, same order).
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static <T> Lazy<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> create(core.lazy.LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(toKotlin(mode), initializer);
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> lazy(core.lazy.LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(toKotlin(mode), initializer);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static <T> Lazy<T> f(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * The done and edit buttons of a list item in their compiled form (app.about.ListItemLambda
     * kind 0 calls them under this class's name): hands on to {@link ActionButtonsRowKt#DoneEditButtons}.
     */
    public static void ActionButtons(Function0 onDone, Function0 onEdit, boolean enabled,
                                     androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ActionButtonsRowKt.DoneEditButtons(onDone, onEdit, enabled, composer, 0);
    }

    private static LazyThreadSafetyMode toKotlin(core.lazy.LazyMode mode) {
        return LazyThreadSafetyMode.valueOf(mode.name());
    }

    /**
     * The action row and the action button in the compiled form (changed int, click action, label
     * resolver, composer) that app.camera.CameraActionDispatcher (modes 1 and 2) calls.
     */
    public static void ActionRow(int changed, Function0<kotlin.Unit> onClick, app.connectivity2.LabelResolver labels,
                                 androidx.compose.runtime.Composer composer) {
        app.camera.CameraActionBridges.actionRow(changed, onClick, labels, composer);
    }

    public static void ActionButton(int changed, Function0<kotlin.Unit> onClick, app.connectivity2.LabelResolver labels,
                                    androidx.compose.runtime.Composer composer) {
        app.camera.CameraActionBridges.actionButton(changed, onClick, labels, composer);
    }

    /**
     * A prompt with two actions (app.feedback3.DispatchLambda): its buttons run [primary] and
     * [secondary]; their label keys are the prompt's own name with the action's (placeholder).
     */
    public static void DualActionPrompt(kotlin.jvm.functions.Function0 primary, kotlin.jvm.functions.Function0 secondary,
            app.connectivity2.LabelResolver labels, androidx.compose.runtime.Composer composer, int changed) {
        DualActionPromptKt.DualActionPrompt(primary, secondary, labels, composer, changed);
    }
}
