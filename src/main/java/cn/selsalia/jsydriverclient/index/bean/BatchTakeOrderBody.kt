/*
 * Request body pairing a list of order ids with an integer type.
 */
package cn.selsalia.jsydriverclient.index.bean

class BatchTakeOrderBody(private var ordersId :List<String>,private var type :Int)
