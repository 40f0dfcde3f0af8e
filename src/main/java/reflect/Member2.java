/*
 * Joins TypeProvider and Declaration into one type without adding any members.
 */
package reflect;

public interface Member2 extends TypeProvider, Declaration {
}
