package screens

import app.api.TextKey

/** The terms text a terms screen shows ([text], none when null). */
class TermsResponse(val text: TextKey?)
