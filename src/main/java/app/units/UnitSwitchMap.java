package app.units;

public abstract class UnitSwitchMap {
}
