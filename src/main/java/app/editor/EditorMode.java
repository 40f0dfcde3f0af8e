/*
 * Three editor modes; $ENTRIES caches the Kotlin entries list built from values().
 */
package app.editor;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;


public enum EditorMode {
  Edit,
  Create,
  MeatBall;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
