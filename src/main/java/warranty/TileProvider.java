package warranty;

/** The warranty list screen's state before its warranty infos are loaded; one instance. */
public final class TileProvider extends WarrantyStateBase {
    public static final TileProvider instance = new TileProvider();

    private TileProvider() {
    }
}
