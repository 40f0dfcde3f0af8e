// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package sources

/** Where a content screen reads its item from (seen in casts and parameters only). */
interface DataSource
