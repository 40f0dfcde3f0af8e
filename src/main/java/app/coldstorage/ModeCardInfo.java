package app.coldstorage;

import app.api.TextKey;

/**
 * Text keys and an icon name shown on a mode card.
 */
public interface ModeCardInfo {
  TextKey getTitle();

  TextKey getDescription();

  String getIcon();
}
