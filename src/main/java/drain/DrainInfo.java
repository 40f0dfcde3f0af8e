package drain;

import java.util.List;

/**
 * The drain instructions that app.navigation4.DrainInstructionsContent draws: the image token shown
 * at the head ([title]), the text under it ([subtitle]) and one [DrainItem] per drain step.
 */
public final class DrainInfo {
    public final String title;
    public final String subtitle;
    public final List<DrainItem> items;

    public DrainInfo(String title, String subtitle, List<DrainItem> items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
