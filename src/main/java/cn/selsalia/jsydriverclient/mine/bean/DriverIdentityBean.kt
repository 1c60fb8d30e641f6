/*
 * Holds a driver's identity and licence details, every field nullable and defaulting to null, so
 * an instance can be built partially and passed whole as a Serializable object.
 */
package cn.selsalia.jsydriverclient.mine.bean

import java.io.Serializable

/**
 * userId is the only read-only field and the only one that is not a String, so it can be set only
 * through the constructor or copy().
 */
data class DriverIdentityBean(
        var carModel:String? = null,//车型

        var driverCardNumber:String? = null,//驾驶证编号

        var driverCardPhotoF:String? = null,//驾驶证反面

        var driverCardPhotoZ:String? = null,//驾驶证正面

        var effectiveEndTime:String? = null,//有效期结束时间

        var effectiveStartTime:String? = null,//有效期开始时间

        var firstDate:String? = null,//初次领证日期

        var id:String? = null,

        var idCardNumber:String? = null,//身份证号码

        var idCardPhotoZ:String? = null,//身份证照片正面

        var idCardPhotoF:String? = null,//身份证照片反面

        var issuingAuthority:String? = null,//发证机构

        var name:String? = null,//姓名

		val userId: Int? = null

) : Serializable
