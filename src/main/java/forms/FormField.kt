package forms

class FormField
