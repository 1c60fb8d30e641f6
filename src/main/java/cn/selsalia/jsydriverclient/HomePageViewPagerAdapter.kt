package cn.selsalia.jsydriverclient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * With a fragment, pages are hosted by its child manager and lifecycle. Otherwise the activity's
 * are used.
 */
class HomePageViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    fragment: Fragment? = null,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment?.childFragmentManager ?: fragmentActivity.supportFragmentManager, fragment?.lifecycle ?: fragmentActivity.lifecycle) {

    //返回Fragment的数量
    override fun getItemCount(): Int {
        return fragments.size
    }

    //返回创建的Fragment
    override fun createFragment(position: Int): Fragment {
        // Returns the held instances. After a recreation the fragment manager restores the pages
        // instead, so callers find the live pages by their tag, "f" + item id.
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // The list is fixed, so the position works as a stable id.
        return position.toLong()
    }

}
