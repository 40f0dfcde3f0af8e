/*
 * Final class with no members, so it carries neither state nor behaviour.
 */
package app.automation;

public final class CommandSupport {
}
