package cn.selsalia.baselibrary.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.selsalia.baselibrary.view.TitleView
import com.gyf.immersionbar.ImmersionBar

/**
 * Creates the binding named by the type argument, sets it as the content view and then calls
 * initView.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    open val TAG: String
        get() = javaClass.simpleName

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    /** Transparent status bar with dark icons; the placeholder view takes the status bar's height. */
    open fun isInitImmersionBar(): Boolean = true

    open fun getStatusBarPlaceHolder(): View? = null

    /** The screen's title bar; its placeholder is used when getStatusBarPlaceHolder gives none. */
    open fun getTitleView(): TitleView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBindingClass<VB>().inflateBinding(layoutInflater, null, false)
        setContentView(binding.root)
        if (isInitImmersionBar()) {
            val immersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
            (getStatusBarPlaceHolder() ?: getTitleView()?.placeHolderView)?.let {
                immersionBar.statusBarView(it)
            }
            immersionBar.init()
        }
        initView(savedInstanceState)
    }

    /** The model is scoped to this activity; a BaseViewModel's loading state drives the dialog. */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        val viewModel = ViewModelProvider(this).get(clazz)
        if (viewModel is BaseViewModel) {
            viewModel.loading.observe(this) { show ->
                if (show) showLoading() else hideLoading()
            }
        }
        return viewModel
    }

    fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = mLoadingDialog ?: LoadingDialog(this).also { mLoadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
