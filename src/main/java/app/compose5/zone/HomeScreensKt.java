package app.compose5.zone;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import app.bridge.BridgeMode;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import zones.ZoneModel;

/**
 * Java's way to app.screens2.HomeScreensKt.ZonePanel: its compiled name is mangled for the Color
 * parameter (ZonePanel-SPO2TK8), which Java cannot spell, so it is reached through a MethodHandle
 * resolved once. The arguments are handed on unchanged, the Color as its packed long.
 */
public final class HomeScreensKt {
    private static MethodHandle zonePanel;
    private static MethodHandle unboxColor;

    private HomeScreensKt() {
    }

    public static void ZonePanel(
            Modifier modifier,
            BridgeMode bridgeMode,
            ZoneModel topZoneModel,
            ZoneModel bottomZoneModel,
            boolean topVisible,
            boolean topEnabled,
            boolean topSelected,
            Color topColor,
            boolean bottomVisible,
            boolean bottomEnabled,
            Function0 topZoneAction,
            Function0 bottomZoneAction,
            Composer composer,
            int changed,
            int defaults) {
        try {
            resolve();
            long color = (long) unboxColor.invoke(topColor);
            zonePanel.invoke(modifier, bridgeMode, topZoneModel, bottomZoneModel, topVisible, topEnabled,
                    topSelected, color, bottomVisible, bottomEnabled, topZoneAction, bottomZoneAction,
                    composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static synchronized void resolve() throws ReflectiveOperationException {
        if (zonePanel != null) {
            return;
        }
        MethodHandles.Lookup lookup = MethodHandles.publicLookup();
        unboxColor = lookup.findVirtual(Color.class, "unbox-impl", MethodType.methodType(long.class));
        zonePanel = lookup.findStatic(app.screens2.HomeScreensKt.class, "ZonePanel-SPO2TK8",
                MethodType.methodType(void.class, Modifier.class, BridgeMode.class, ZoneModel.class,
                        ZoneModel.class, boolean.class, boolean.class, boolean.class, long.class,
                        boolean.class, boolean.class, Function0.class, Function0.class, Composer.class,
                        int.class, int.class));
    }
}
