/*
 * Bundles cleanup actions for Compose DisposableEffect blocks into one class: variant picks the
 * action and target is the object it acts on. dispose casts target to the type that variant
 * expects, so pairing a variant with the wrong target type fails with ClassCastException when
 * dispose runs. Actions include updating or resetting view-model state, dismissing a dialog or
 * popup, unregistering an activity-result launcher, removing a back callback, clearing lazy-layout
 * state, clearing the keep-screen-on flag and hiding a text selection toolbar.
 */
package app.screen;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.dish.state.StateReducer;
import app.dish.state.FendeTorViewModel;
import app.dispatch.HoodFilterViewModel;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.window.PopupLayout;

import input.session.WifiScanner;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;


import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import app.permission.PermissionRequester;

import androidx.compose.runtime.DisposableEffectResult;

public final class ActionRunnable implements DisposableEffectResult {
    public final int variant;
    /**
     * Typed as Object; its real type depends on variant and is checked only by the cast in
     * dispose.
     */
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        Unit unit;
        switch (this.variant) {
            // Variant 0 hands the view model a StateReducer(0) to apply through updateState.
            case 0:
                ((FendeTorViewModel) this.target).updateState((kotlin.jvm.functions.Function1) new StateReducer(0));
                return;
            case 1:
                // The target is compose-ui's DialogWrapper (package-private; named here by its
                // ComponentDialog supertype and its ViewRootForInspector interface).
                androidx.activity.ComponentDialog dialog = (androidx.activity.ComponentDialog) this.target;
                dialog.dismiss();
                // The dialog is dismissed first, then its DialogLayout (the sub-composition view)
                // disposes its composition.
                ((androidx.compose.ui.platform.ViewRootForInspector) dialog).getSubCompositionView().disposeComposition();
                return;
            case 2:
                PopupLayout popup = (PopupLayout) this.target;
                // The popup's composition is disposed, then dismiss() clears its lifecycle owner
                // with null and removes its view immediately.
                popup.disposeComposition();
                popup.dismiss();
                return;
            case 3:
                // A missing launcher is signalled by unit staying null, which leads to the
                // IllegalStateException below instead of a silent return.
                ActivityResultLauncher launcher = ((ActivityResultLauncherHolder) this.target).getLauncher();
                if (launcher != null) {
                    launcher.unregister();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit != null) {
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 4:
                ((OnBackPressedCallback) this.target).remove();
                return;
            case 5:
                LazyLayoutDisposals.clearCachedContent(this.target);
                return;
            // Variant 6 detaches the prefetch handle provider by setting it to null.
            case 6:
                ((LazyLayoutPrefetchState) this.target).setPrefetchHandleProvider$foundation_release(null);
                return;
            case 7:
                LazyLayoutDisposals.releasePins(this.target);
                return;
            case 8:
                ((WifiScanner) this.target).callback.invoke();
                return;
            case 9:
                // Both the activity and its window are null-checked, so a null target here just
                // returns without touching flags.
                Activity activity = (androidx.core.app.ComponentActivity) this.target;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                return;
            case 10:
                ((TextFieldSelectionManager) this.target).hideSelectionToolbar$foundation_release();
                return;
            // Variant 11 only drops the requester's launcher reference; nothing is unregistered
            // here.
            case 11:
                ((PermissionRequester) this.target).launcher = null;
                return;
            // Variant 12 and any unhandled variant value fall here and reset the
            // HoodFilterViewModel.
            default:
                ((HoodFilterViewModel) this.target).resetState();
                return;
        }
    }
}
