package app.protocol;

/**
 * Companion holder for MessageType; it carries no members.
 */
public final class MessageTypeCompanion {
}
