package cn.selsalia.baselibrary.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The ViewBinding class a subclass names as its type argument, found on the nearest generic
 * superclass that has one.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.viewBindingClass(): Class<VB> {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }?.let { return it as Class<VB> }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ViewBinding type argument")
}

/** Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Class<VB>.inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB = getMethod(
    "inflate",
    LayoutInflater::class.java,
    ViewGroup::class.java,
    Boolean::class.javaPrimitiveType
).invoke(null, inflater, parent, attachToParent) as VB

/** Calls the binding's static bind(View). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Class<VB>.bindBinding(view: View): VB =
    getMethod("bind", View::class.java).invoke(null, view) as VB
