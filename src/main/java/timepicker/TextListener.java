/*
 * Base contract that receives a string; the clock, period, scroll and menu-option listeners extend
 * it.
 */
package timepicker;

public interface TextListener {
    void onText(String text);
}
