/*
 * Decides per call whether to sample. shouldSample compares a random float against a threshold,
 * and d replaces that threshold. The float constructor keeps a lazily built SecureRandom. The list
 * constructor keeps the list's first element, which e, f, j and k read back.
 */
package app.random;

import g5.b_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import r5.a_2;

import java.security.SecureRandom;
import java.util.List;

public final class ProbabilisticSampler implements b_2 {

    public float threshold;
    public final Object randomSource;
    public ProbabilisticSampler(float sampleRate) {
        this.threshold = sampleRate;
        // LazyKt.lazy defers building the generator until the first shouldSample call that gets
        // past the 0 and 1 shortcuts.
        this.randomSource = LazyKt.lazy(SecureRandomSupplier.INSTANCE);
    }

    public ProbabilisticSampler(List list) {
        this.threshold = -1.0F;
        this.randomSource = (a_2) list.get(0);
    }

    public boolean shouldSample() {
        float r = this.threshold;
        if (r == 0.0F) return false;
        if (r == 1.0F) return true;
        // Only the float constructor stores a Lazy source; with the list constructor the source is
        // an a_2, and this always gives false here.
        if (!(randomSource instanceof Lazy)) return false;
        // nextFloat lies in [0, 1), so with threshold 0.25 a draw of 0.2 samples and a draw of 0.3
        // does not.
        double sample = ((SecureRandom)((Lazy)randomSource).getValue()).nextFloat();
        return sample <= (double)r;
    }

    @Override
    public boolean d(float newSampleRate) {
        // Returns true and changes nothing when the rate is the same; otherwise it stores the new
        // rate and returns false.
        if (this.threshold == newSampleRate) return true;
        this.threshold = newSampleRate;
        return false;
    }

    @Override
    public a_2 e() {
        return (a_2)randomSource;
    }

    @Override
    public boolean f(float sampleRate) {
        return !((a_2)randomSource).c();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float j() {
        return ((a_2)randomSource).a();
    }

    @Override
    public float k() {
        return ((a_2)randomSource).b();
    }
}
