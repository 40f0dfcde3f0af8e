/*
 * Declares the pieces a permission screen is built from: a header, details, status, location, a
 * primary, secondary and tertiary action, and a factory that turns a list and two flags into a
 * permission group.
 */
package app.provisioning4;

import setup.ActionContent;
import setup.DetailsContent;
import setup.HeaderContent;
import setup.LocationContent;
import setup.PermissionGroup;
import setup.SecondaryActionContent;
import setup.StatusContent;

import java.util.List;

public interface PermissionRepository {
   HeaderContent getHeaderContent();

   DetailsContent getDetails();

   StatusContent getStatus();

   SecondaryActionContent getSecondaryAction();

   ActionContent getTertiaryAction();

   ActionContent getPrimaryAction();

   LocationContent getLocation();

   PermissionGroup createGroup(List list, boolean firstFlag, boolean secondFlag);
}
