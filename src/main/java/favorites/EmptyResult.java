/*
 * Single shared result with no value or error, reached through INSTANCE.
 */
package favorites;

public final class EmptyResult extends ResultBase {
	public static final EmptyResult INSTANCE = new EmptyResult();
}
