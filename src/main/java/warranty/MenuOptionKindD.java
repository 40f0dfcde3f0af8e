package warranty;

/**
 * An alert state that the extended warranty banner's action handler (WarrantyActionHandler) puts
 * its state in: one shared instance, compared by identity. No file gives it members or reads more
 * of it.
 */
public final class MenuOptionKindD {
    /**
     * Shared single instance, compared by identity.
     */
    public static final MenuOptionKindD instance = new MenuOptionKindD();

    private MenuOptionKindD() {
    }
}
