package net.raldarel.recruit.main.mylist.browse

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import net.raldarel.recruit.databinding.BrowsingHistoryZeroGuideViewHolderBinding

class BrowsingHistoryZeroGuideViewHolder(private val binding: BrowsingHistoryZeroGuideViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * height is in pixels or a LayoutParams constant such as MATCH_PARENT; gravity takes
     * android.view.Gravity flags.
     */
    fun bind(gravity: Int, @StringRes titleStringRes: Int, height: Int) {
        binding.run {
            titleTextView.setText(titleStringRes)
            browsingHistoryZeroGuide.gravity = gravity
            browsingHistoryZeroGuide.layoutParams.height = height
        }
    }
}
