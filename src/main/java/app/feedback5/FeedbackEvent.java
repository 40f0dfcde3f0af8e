/*
 * Empty abstract base type that declares no state or behavior.
 */
package app.feedback5;

public abstract class FeedbackEvent {

}
