/*
 * JSON body shared by both password-update calls; code and oldPassword default to null.
 */
package cn.selsalia.jsydriverclient.mine.settings.bean

data class PasswordBody(
    val newPassword: String,
    var code: String?=null,
    var oldPassword:String?=null
)
