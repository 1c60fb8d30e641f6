package cn.selsalia.jsydriverclient.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

/**
 * Every binding inflates its layout from the linked resources: each bound view is there, of the bound class.
 * Left out: the bindings of the first commit that no code inflates, whose layouts are not written.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingsTest(private val name: String) {
    companion object {
        private val unused = setOf("ActivityVerifyPickUpCodeBinding", "ActivityGoodsSpecBinding", "LayoutCommonListBinding")

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dir = File(ActivityLoginBinding::class.java.getResource("ActivityLoginBinding.class")!!.toURI()).parentFile
            return dir.list()!!
                .filter { it.endsWith("Binding.class") && it.removeSuffix(".class") !in unused }.sorted().map { arrayOf<Any>(it.removeSuffix(".class")) }
        }
    }

    @Test
    fun inflates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val type = Class.forName("cn.selsalia.jsydriverclient.databinding.$name")
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val binding = inflate.invoke(null, activity.layoutInflater, null, false) as ViewBinding
        assertNotNull(binding.root)
    }
}
