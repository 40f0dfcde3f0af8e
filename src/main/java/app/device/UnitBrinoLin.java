package app.device;

/**
 * An empty abstract class that declares no fields, constructors or methods.
 */
public abstract class UnitBrinoLin {
}
