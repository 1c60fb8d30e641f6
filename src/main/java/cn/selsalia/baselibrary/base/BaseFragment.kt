package cn.selsalia.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Creates the binding named by the type argument as the fragment's view and calls initView once
 * the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    open val TAG: String
        get() = javaClass.simpleName

    abstract fun initView()

    /** Sized to the status bar's height when given. */
    open fun getStatusBarPlaceHolder(): View? = null

    /** Loads the fragment's data: once when first shown, then when the host refreshes it. */
    open fun requestData() {}

    private var mLoaded = false

    override fun onResume() {
        super.onResume()
        if (!mLoaded) {
            mLoaded = true
            requestData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = viewBindingClass<VB>().inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStatusBarPlaceHolder()?.let { ImmersionBar.setStatusBarView(this, it) }
        initView()
    }

    /** The model is scoped to this fragment; a BaseViewModel's loading state drives the dialog. */
    fun <T : ViewModel> getFragmentViewModel(clazz: Class<T>): T {
        val viewModel = ViewModelProvider(this).get(clazz)
        if (viewModel is BaseViewModel) {
            viewModel.loading.observe(this) { show ->
                val host = activity as? BaseActivity<*> ?: return@observe
                if (show) host.showLoading() else host.hideLoading()
            }
        }
        return viewModel
    }
}
