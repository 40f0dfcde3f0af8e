/*
 * Wraps a dust filter's FilterStatus and derives two things from it: a needsAttention flag fixed
 * at construction and the text key for its status row. Equality and hashing use the status alone,
 * which keeps them consistent because needsAttention follows from the status.
 */
package wellbeing;

import app.api.Keys;
import app.api.TextKey;

public final class DustFilterState
{
    public final FilterStatus dustFilterState;

    /**
     * True for every status except NotSet and Good, so Dirty, Change, Buy and Clean all give true;
     * a null status also gives true because it equals neither.
     */
    public final boolean needsAttention;

    /** The filter's status (read as {@code state} from Kotlin). */
    public final FilterStatus getState()
    {
        return this.dustFilterState;
    }

    /** The key of the filter row's title: its status description. */
    public final TextKey titleKey()
    {
        return getStatusDescription();
    }

    public final TextKey getStatusDescription()
    {
        TextKey keyName;
        FilterStatus status = this.dustFilterState;
        // Checked first because a switch on a null enum throws NullPointerException.
        if (status == null)
        {
            keyName = null;
        }
        else
        {
            switch (status)
            {
                case Dirty:
                    keyName = Keys.keyOf("FilterStatus_Dirty");
                    break;

                case Good:
                    keyName = Keys.keyOf("FilterStatus_Good");
                    break;

                // Change, Buy, Clean and NotSet have no key here and give null.
                default:
                    keyName = null;
            }
        }
        return keyName;
    }

    public DustFilterState(FilterStatus dustFilterState)
    {
        this.dustFilterState = dustFilterState;
        this.needsAttention = dustFilterState != FilterStatus.NotSet && dustFilterState != FilterStatus.Good;
    }

    @Override
    public int hashCode()
    {
        FilterStatus status = this.dustFilterState;
        return (status == null ? 0 : status.hashCode());
    }

    @Override
    public String toString()
    {
        return "WellbeingDehumidifierDustFilter(dustFilterState=" + this.dustFilterState + ")";
    }

    @Override
    public boolean equals(Object other)
    {
        boolean result;
        if (this != other)
        {
            if (other instanceof DustFilterState)
            {
                DustFilterState filterState = (DustFilterState) other;
                // Enum constants are singletons, so comparing references gives the same answer as
                // equals.
                if (this.dustFilterState == filterState.dustFilterState)
                {
                    result = true;
                    return result;
                }
            }

            result = false;
        }
        else
        {
            result = true;
        }

        return result;
    }
}
