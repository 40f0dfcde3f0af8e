/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.fridge.holidaytask;

public abstract class TaskEventBrinoLin {

}
