/*
 * Holds one step's text keys and image; only stepDescription lacks a default.
 */
package app.cache

import app.api.TextKey

data class StepDetail(
  val tabTitle: TextKey? = null,
  val stepDescription: TextKey,
  val stepImage: String? = null,
  val contentDescription: TextKey? = null,
  val isShowEvsaTecList: Boolean = false,
)
