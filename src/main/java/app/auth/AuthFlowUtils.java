/*
 * Final class with no members, so it adds no behaviour.
 */
package app.auth;

public final class AuthFlowUtils {

}
