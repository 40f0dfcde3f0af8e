package app.feed3;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;


/**
 * Three feed outcomes, each holding a fixed integer code 0, 1 or 2 that follows declaration order.
 */
public enum FeedResult {
  FETCH_FEED_ERROR(0),
  FEED_ACTION_FAILED(1),
  FEED_ACTION_SUCCESS(2);

  private final int value;
  private static final EnumEntries $ENTRIES;

  FeedResult(int value) {
    this.value = value;
  }

  static {
    $ENTRIES = EnumEntriesKt.enumEntries(FeedResult.values());
  }
}
