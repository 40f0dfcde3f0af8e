package warranty;

/** The warranty info screen's state while it shows its instructions (before anything is loaded); one instance. */
public final class Instruction extends WarrantyStateBase {
    public static final Instruction instance = new Instruction();

    private Instruction() {
    }
}
