package cn.selsalia.jsydriverclient.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user's profile, cached in MMKV under "key_user_info".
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

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo =
            UserInfo(source.readString(), source.readString())

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
