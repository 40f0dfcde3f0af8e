package strings

class RepositoryStringResolver
