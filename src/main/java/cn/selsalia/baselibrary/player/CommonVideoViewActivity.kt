package cn.selsalia.baselibrary.player

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityVideoBinding
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView

/** Plays the video at extra "key_video_url" with the standard controls; "title_name" is the title. */
class CommonVideoViewActivity : BaseActivity<BaselibActivityVideoBinding>() {

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        val url = intent.getStringExtra("key_video_url")
        if (url.isNullOrEmpty()) {
            showShortToast("视频地址无效")
            return
        }
        binding.baselibVideoView.apply {
            setMediaController(MediaController(this@CommonVideoViewActivity).also { it.setAnchorView(this) })
            setOnErrorListener { _, _, _ ->
                showShortToast("视频播放失败")
                true
            }
            setVideoURI(Uri.parse(url))
            setOnPreparedListener { start() }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.baselibVideoView.pause()
    }

    override fun onDestroy() {
        binding.baselibVideoView.stopPlayback()
        super.onDestroy()
    }
}
