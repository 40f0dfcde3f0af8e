package warranty;

/**
 * The warranty details screen's state when its warranty could not be loaded (warranty.LoadDetailsEffect sets it;
 * app.callback2.WarrantyErrorCoroutine shows the load error for it); one instance.
 */
public final class WarrantyLoadError extends WarrantyStateBase {
    public static final WarrantyLoadError instance = new WarrantyLoadError();

    private WarrantyLoadError() {
    }

    @Override
    public String toString() {
        return "WarrantyLoadError";
    }
}
