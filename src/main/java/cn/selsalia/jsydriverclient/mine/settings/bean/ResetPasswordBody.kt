/*
 * Body that carries only the new password for the set-or-reset password call.
 */
package cn.selsalia.jsydriverclient.mine.settings.bean

data class ResetPasswordBody(
    val password:String
)
