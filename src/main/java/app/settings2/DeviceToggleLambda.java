/*
 * Captures a ControlEvent and an enabled flag and reruns FanSpeedSettings.FanSpeedContent with
 * them whenever Compose invokes the lambda with a composer. All three branches are identical, so
 * mode 0, mode 1 and any other value render the same content.
 */
package app.settings2;

import kotlin.jvm.functions.Function2;

import app.automation.ControlEvent;

import app.ui11.FanSpeedSettings;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceToggleLambda implements Function2 {
    public final int mode;
    public final ControlEvent device;
    /**
     * Passed unchanged as the second argument of FanSpeedContent.
     */
    public final boolean enabled;
    public final int flags;

    public DeviceToggleLambda(ControlEvent device, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.device = device;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                Composer composer1 = (Composer) a1;
                ((Integer) a2).intValue();
                // The callee's flags come only from the captured value with its lowest bit set,
                // not from the integer in the second argument.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FanSpeedSettings.FanSpeedContent(this.device, this.enabled, composer1, changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FanSpeedSettings.FanSpeedContent(this.device, this.enabled, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FanSpeedSettings.FanSpeedContent(this.device, this.enabled, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
