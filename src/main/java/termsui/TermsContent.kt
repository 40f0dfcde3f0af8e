package termsui

/** The terms screen's content: the state it shows ([contentState]). */
class TermsContent(val contentState: Any?)
