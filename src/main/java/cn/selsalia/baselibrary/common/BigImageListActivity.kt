/*
 * Shows the URL list as pages of a ViewPager2, one full-size Glide-loaded ImageView each, and
 * keeps the "n/total" indicator in step with the selected page. A missing list is treated as
 * empty: the pager stays blank and the indicator is never written.
 */
package cn.selsalia.baselibrary.common

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityBigImageBinding
import com.bumptech.glide.Glide

/**
 * Pages through the images of extra "key_image_url_list", starting at "key_image_url_position";
 * tapping an image closes the screen.
 */
class BigImageListActivity : BaseActivity<BaselibActivityBigImageBinding>() {

    override fun isInitImmersionBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val urls = intent.getStringArrayListExtra("key_image_url_list") ?: arrayListOf()
        val position = intent.getIntExtra("key_image_url_position", 0)
        binding.baselibVpImage.adapter = ImageAdapter(urls)
        binding.baselibVpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.baselibTvImageIndicator.text = "${position + 1}/${urls.size}"
            }
        })
        if (urls.isNotEmpty()) {
            // With 3 URLs a position of 5 opens the third page as 3/3, and -1 opens the first as
            // 1/3.
            val start = position.coerceIn(0, urls.size - 1)
            // Written directly instead of waiting for the callback to report the start page.
            binding.baselibTvImageIndicator.text = "${start + 1}/${urls.size}"
            binding.baselibVpImage.setCurrentItem(start, false)
        }
    }

    private inner class ImageAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
                // A tap on any page ends the activity.
                setOnClickListener { finish() }
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders are reused, and loading into the same ImageView makes Glide replace what it
            // showed before.
            Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = urls.size
    }
}
