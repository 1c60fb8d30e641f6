/*
 * Keeps login state as a token in the default MMKV store, where an empty or absent token means
 * logged out; logout clears the token, closes every activity and opens the login screen.
 */
package cn.selsalia.jsydriverclient.utils

import cn.selsalia.jsydriverclient.login.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.tencent.mmkv.MMKV

/**
 * 用户账号相关工具类
 *
 */
object UserAccountUtil {
    /**
     * 登出、下线
     */
    fun logoutOrOffline() {
        MMKV.defaultMMKV().encode("KEYTOKEN", "")
        // Finishing activities before starting login removes the earlier screens from the back
        // stack.
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginActivity::class.java)
    }

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean {
        return !MMKV.defaultMMKV().decodeString("KEYTOKEN", null).isNullOrEmpty()
    }

    /**
     * 判断密码强度是否符合规范：长度为8-16位的数字、字母、特殊字符两两组合
     *
     * @param pwd 密码
     * @return `true`: 符合<br></br> `false`: 不符合
     */
    fun checkPwd(pwd: String): Boolean {
        // Lookaheads reject passwords made only of digits, only lowercase, only uppercase or only
        // the listed symbols, so abcd1234 passes and abcdefgh fails.
        val regex =
            "^(?![\\d]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?![.!#\$%^&@*]+\$)[\\da-zA-Z.!#\$%^&@*]{8,16}\$"
        return RegexUtils.isMatch(regex, pwd)
    }
}
