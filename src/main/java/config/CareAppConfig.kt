/*
 * Declares an empty class, with no constructor parameters, fields or methods.
 */
package config

class CareAppConfig
