package app.credentials

/** The service a recipe flow handler resolves for its steps (a type its callers only cast to). */
class EnsureCredentialsMixin
