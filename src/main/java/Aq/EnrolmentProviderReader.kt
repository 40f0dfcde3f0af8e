package Aq

import app.connectivity.EnrolmentProviderRepository

/**
 * Reads an appliance's enrolment provider (app.di3.DefinitionFactory, index 28) through the
 * [repository]; the tree uses it only as that definition's result.
 */
class EnrolmentProviderReader(val repository: EnrolmentProviderRepository)
