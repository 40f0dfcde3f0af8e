package app.screen;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.dish.state.StateReducer;
import app.dish.state.FendeTorViewModel;
import app.dispatch.HoodFilterViewModel;

import androidx.lifecycle.m0_2;

import f.g;

import input.session.WifiScanner;

import j0.K_2;
import j0.U_2;
import j0.Y_2;

import J1.C_2;
import J1.G_2;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import s0.J_2;

import app.permission.PermissionRequester;

import y0.E_2;

/**
 * One callback type covering several unrelated actions; variant picks how target is cast, so the
 * variant and target type must be paired correctly at construction.
 */
public final class ActionRunnable implements E_2 {
    public final int variant;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        Unit unit;
        switch (this.variant) {
            case 0:
                ((FendeTorViewModel) this.target).updateState(new StateReducer(0));
                return;
            case 1:
                C_2 dialog = (C_2) this.target;
                dialog.dismiss();
                // The dialog is dismissed first, then c is called on its N member.
                dialog.N.c();
                return;
            case 2:
                G_2 popup = (G_2) this.target;
                // The popup's view is removed immediately after c is called and m0_2.h clears it
                // with null.
                popup.c();
                m0_2.h(popup, null);
                popup.v0.removeViewImmediate(popup);
                return;
            case 3:
                // A missing launcher throws instead of being skipped silently, so calling this
                // before setup fails loudly.
                g launcher = ((d.a_2) this.target).a;
                if (launcher != null) {
                    launcher.b();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit != null) {
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 4:
                // The list is copy-on-write, so cancel callbacks that change it during the loop do
                // not disturb iteration.
                for (androidx.activity.c_2 cancellable : (CopyOnWriteArrayList<androidx.activity.c_2>) ((d.d_2) this.target).b) {
                    cancellable.cancel();
                }
                return;
            case 5:
                ((K_2) this.target).d = null;
                return;
            case 6:
                ((Y_2) this.target).d = null;
                return;
            case 7:
                U_2 item = (U_2) this.target;
                // The count is read once before the loop, so b runs that many times even if the
                // count changes meanwhile.
                int count = item.d.f();
                for (int i = 0; i < count; i++) {
                    item.b();
                }
                return;
            case 8:
                ((WifiScanner) this.target).callback.invoke();
                return;
            case 9:
                // A null activity or window is tolerated; the keep-screen-on flag is cleared only
                // when both exist.
                Activity activity = (b2.k_2) this.target;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                return;
            case 10:
                ((J_2) this.target).k();
                return;
            case 11:
                ((PermissionRequester) this.target).launcher = null;
                return;
            default:
                ((HoodFilterViewModel) this.target).resetState();
                return;
        }
    }
}
