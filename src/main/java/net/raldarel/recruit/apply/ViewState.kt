/*
 * Holds a text value and whether the button shows as active.
 */
package net.raldarel.recruit.apply

data class ViewState(
  val text: String,
  val isActiveStateButton: Boolean,
)
