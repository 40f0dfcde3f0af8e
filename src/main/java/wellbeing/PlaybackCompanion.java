/*
 * Holder with no members that PlaybackCommand exposes as its Companion.
 */
package wellbeing;

public final class PlaybackCompanion
{
}
