package cn.selsalia.jsydriverclient.login

import android.view.LayoutInflater
import cn.selsalia.jsydriverclient.R
import com.mob.secverify.ui.component.LoginAdapter

/**
 * Customises the one-key sign-in page: the app's own onekey_login layout is shown in the page's
 * container.
 */
class MyLoginAdapter : LoginAdapter() {

    override fun onCreate() {
        super.onCreate()
        val container = containerView ?: return
        LayoutInflater.from(activity).inflate(R.layout.onekey_login, container, true)
    }
}
