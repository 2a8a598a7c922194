/*
 * Moves focus to targetNextView once the edited text is exactly moveCharCount characters long.
 */
package net.raldarel.recruit.apply

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class TextWatcherForBirthday(private val moveCharCount: Int, private val targetNextView: View?) :
  TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
    // unused
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
    // unused
  }

  override fun afterTextChanged(s: Editable?) {
    if (s != null) {
      // The check is equality, so text pasted past the count does not move focus, and a null
      // target does nothing.
      if (s.length == moveCharCount) {
        targetNextView?.requestFocus()
      }
    }
  }
}
