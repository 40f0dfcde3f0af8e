/*
 * Seven kinds of warranty failure. entries holds them as an EnumEntries list built from values()
 * when the class is initialized.
 */
package app.warranty2;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum WarrantyError {
      NoWarrantiesFound,
      WarrantyInvalidData,
      ApplianceIdMismatch,
      UnregisteredAppliance,
      ApplianceNotFound,
      FeatureNotAvailable,
      UnknownError;
   
      private static final EnumEntries<WarrantyError> entries = TextHelpers.enumEntries(values());
   }
