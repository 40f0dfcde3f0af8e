package appliance.oven;

/**
 * A reading bound to a step index with optional lower and upper bounds, which may be null.
 */
public interface TemperatureReading {

	int getStepIndex();

	GlucoseUnit getUnit();

	Double getLowerBound();

	Double getUpperBound();
}
