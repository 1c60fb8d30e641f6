/*
 * Serializable holder of an order's charges, unit codes and payment method; every field is
 * nullable and defaults to null, so any subset may be set.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * totalExpenses is stored as given, not computed from the other charges.
 */
data class Price(
    var deliveryExpense: Double? = null/*送货*/,
    var insuranceExpenses: Double? = null/*保险*/,
    var loadingServicePrice: Double? = null/*装车*/,
    var loadingServicePriceUnit: Int? = null,
    var paymentMethod: Int? = null,
    var pickupExpenses: Double? = null,
    var totalExpenses: Double? = null/*运费*/,
    var trunkFreight: Double? = null,
    var trunkFreightPriceUnit: Double? = null,
    var unloadingServicePrice: Double? = null,
    var unloadingServicePriceUnit: Int? = null
) : Serializable {

}
