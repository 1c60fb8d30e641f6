/*
 * A data class that implements Parcelable by hand: writeToParcel writes name then mobile, and
 * createFromParcel reads two strings in the same order. Any added field must keep both sides
 * matched. Null values pass through, since writeString and readString carry null.
 */
package cn.selsalia.jsydriverclient.bean

import android.os.Parcel
import android.os.Parcelable
import cn.selsalia.jsydriverclient.KEY_USER_INFO

/**
 * The signed-in user's profile, cached in MMKV under KEY_USER_INFO.
 */
data class UserInfo(
    val name: String? = null,
    val mobile: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo =
            UserInfo(source.readString(), source.readString())

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
