package app.mapper.wrapped

import app.mapper.ApplianceMapper

/** A mapper that hands everything to its [base] mapper (the tumble dryer's). */
class WrappedApplianceMapper(val base: ApplianceMapper) : ApplianceMapper
