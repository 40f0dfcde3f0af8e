package XC;

/**
 * The kind or parameter set of a keyed payload (app.payload2.PayloadKind's constants,
 * kyber.KyberParameters): a marker that the payload carries.
 */
public interface PayloadKindContract {
}
