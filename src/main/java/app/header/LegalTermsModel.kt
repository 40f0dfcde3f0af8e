package app.header

import data.json.ModelJsonConverter

/**
 * The header of a terms screen (app.terms.TermsSection): the legal information's region config
 * ([content], as app.payment.PaymentModel's address book) under its heading text [labels]. It is
 * the same kind of model as PaymentModel.
 */
data class LegalTermsModel(val content: Map<String, String>, val labels: String) : ModelJsonConverter(2)
