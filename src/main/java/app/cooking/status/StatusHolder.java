/*
 * An empty final class that holds no state and declares no members.
 */
package app.cooking.status;

public final class StatusHolder {}
