package net.raldarel.recruit.main.webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

// 1: 表示中のフラグメントのみresumeする
class KeepHistoryWebViewPagerAdapter(
    fm: FragmentManager,
    private var mPagerTabStripTitle: Array<CharSequence>,
    private var fragmentList: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, 1) {

    // ViewPagerに表示するページ数
    override fun getCount(): Int = fragmentList.size

    // 各ページで表示するフラグメントを返却
    override fun getItem(position: Int): Fragment = fragmentList[position]

    // タイトルの設定
    override fun getPageTitle(position: Int): CharSequence = mPagerTabStripTitle[position]
}
