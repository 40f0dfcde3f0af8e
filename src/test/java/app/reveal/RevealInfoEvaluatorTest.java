/*
 * Checks that the evaluator interpolates centre and radius linearly between two states and writes
 * each result into one state object that it returns again on later calls.
 */
package app.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RevealInfoEvaluatorTest {
    @Test
    public void evaluatesCentreAndRadiusLinearlyIntoOneReusedState() {
        RevealInfoEvaluator evaluator = new RevealInfoEvaluator();
        RevealState start = new RevealState(0f, 10f, 0f);
        RevealState end = new RevealState(100f, 30f, 50f);

        // At fraction 0.5: x is 0 + (100 - 0) * 0.5 = 50, y is 10 + (30 - 10) * 0.5 = 20, radius
        // is 50 * 0.5 = 25.
        RevealState half = (RevealState) evaluator.evaluate(0.5f, start, end);
        assertEquals(50f, half.centerX, 0.001f);
        assertEquals(20f, half.centerY, 0.001f);
        assertEquals(25f, half.radius, 0.001f);

        // The same object comes back on every call, overwritten with the new fraction.
        RevealState quarter = (RevealState) evaluator.evaluate(0.25f, start, end);
        assertSame(half, quarter);
        // At 0.25, x is 100 * 0.25 = 25 and radius 50 * 0.25 = 12.5.
        assertEquals(25f, quarter.centerX, 0.001f);
        assertEquals(12.5f, quarter.radius, 0.001f);
    }
}
