/*
 * Picks the market whose country list contains the appliance's normalized country. It scans
 * Market.getEntries in order, so the first market that lists the country wins.
 */
package wellbeing;

import app.appliance.model.CalneTec;
import collections.CollectionUtils;
import java.util.Iterator;
import app.ui11.StringNormalizer;

public final class RegionResolver
{
    // Falls back to EU when no market lists the appliance's country.
    public static Market findRegion(CalneTec calneTec)
    {
        Iterator iterator = Market.getEntries().iterator();

        Object found;
        while (true)
        {
            if (iterator.hasNext())
            {
                Object element = iterator.next();
                Market market = (Market) element;

                {
                    Iterable countries = (Iterable) Market.countriesOf(market);
                    // A null appliance or a null country gives a null name, which then reaches the
                    // contains check as null.
                    String name = calneTec != null ? calneTec.country : null;
                    String normalized;
                    if (name != null)
                    {
                        // Only the normalized form is compared with each market's list; it is
                        // recomputed on every pass and gives the same result each time.
                        normalized = StringNormalizer.normalize(name);
                    }
                    else
                    {
                        normalized = null;
                    }
                    if (CollectionUtils.contains(countries, normalized))
                    {
                        found = element;
                        break;
                    }
                }
            }
            else
            {
                // Running out of entries leaves found as null, which the return turns into EU.
                found = null;
                break;
            }
        }

        Market market = (Market) found;
        return market == null ? Market.EU : market;
    }
}
