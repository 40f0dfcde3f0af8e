/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.dispatch6;

public abstract class HelpBrinoLin {

}
