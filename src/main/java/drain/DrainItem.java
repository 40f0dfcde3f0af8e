package drain;

/** One drain step of a [DrainInfo]: the title of its tile. */
public final class DrainItem {
    public final String title;

    public DrainItem(String title) {
        this.title = title;
    }
}
