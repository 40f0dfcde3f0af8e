package app.provisioning.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ProvisioningInstructions.AddApplianceLayout in Compose's compiled form, as app.settings4.HomeEmptyState
 * calls it (render: Kotlin can't pass the Composer itself).
 */
public final class ProvisioningInstructionsBridge {
    private ProvisioningInstructionsBridge() {
    }

    public static void render(Function0<Unit> onAddAppliance, Function0<Unit> onLater, String header, String headerTestTag,
            String body, String bodyTestTag, Composer composer, int changed, int defaults) {
        ProvisioningInstructions.INSTANCE.AddApplianceLayout(onAddAppliance, onLater, header, headerTestTag, body, bodyTestTag,
                composer, changed, defaults);
    }
}
