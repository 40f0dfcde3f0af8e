/*
 * Empty abstract class with no fields or methods declared in it.
 */
package app.hood3;

public abstract class NoticeSwitchMap {
}
