package warranty;

/** The warranty details screen's state before its warranty is loaded; one instance. */
public final class WarrantyDetailsState extends WarrantyStateBase {
    public static final WarrantyDetailsState instance = new WarrantyDetailsState();

    private WarrantyDetailsState() {
    }
}
