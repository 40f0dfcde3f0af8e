package app.coldstorage;

import app.api.TextKey;

/**
 * <p>a list entry with id, name, icon and title</p>
 * */
public interface ProgramEntry {
    /**
     * Each implementer provides all four values for a list entry.
     */
    long getId();

    String getName();

    String getIcon();

    TextKey getTitle();
}
