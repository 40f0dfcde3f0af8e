/*
 * No-argument callback that acts on a CoolerController according to kind. Kind 0 calls
 * getStateFlow and then refresh. Any other kind calls only getEventFlow. Neither result is kept,
 * and every call returns Unit.
 */
package app.coldstorage3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ControllerActionLambda implements Function0 {
    public final int kind;
    public final CoolerController controller;

    public ControllerActionLambda(CoolerController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    public final Object invoke() {
        switch (this.kind) {
        case 0: {
            CoolerController controller = this.controller;
            controller.getStateFlow();
            controller.refresh();
            return Unit.INSTANCE;
        }
        default:
            this.controller.getEventFlow();
            return Unit.INSTANCE;
        }
    }
}
