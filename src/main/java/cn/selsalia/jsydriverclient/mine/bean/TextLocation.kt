/*
 * An empty Serializable class, so that the Serializable beans can hold it.
 */
package cn.selsalia.jsydriverclient.mine.bean

import java.io.Serializable

class TextLocation : Serializable
