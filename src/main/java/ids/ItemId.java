package ids;

import java.util.Objects;

/**
 * The id of an appliance option or component as its capabilities name it (such as
 * "userSelections/spinSpeed"); componentvalue.OptionKey.fromId looks an option key up by it.
 * Written in Java so that Kotlin readers can take it both as {@code id.value} and as
 * {@code id.getValue()}.
 */
public final class ItemId {
    private final String value;

    public ItemId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ItemId && Objects.equals(value, ((ItemId) other).value));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ItemId(value=" + value + ")";
    }
}
