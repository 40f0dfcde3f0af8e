/*
 * Joins TypeProvider and Declaration into one type without adding any members.
 */
package reflect;

public interface TypeOwner extends TypeProvider, Declaration {
}
