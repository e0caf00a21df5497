package com.zallatix.live.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zallatix.live.common.widgets.cls.LoadingDialog

open class BaseFragment : Fragment() {

    private var loadingDialogInstance: LoadingDialog? = null

    /** The loading dialog, made on first use; callers show and dismiss it without null checks. */
    val loadingDialog: LoadingDialog
        @JvmName("loadingDialog") get() = getLoadingDialog()

    /**
     * Get or create a LoadingDialog instance, lazily initialized with requireContext().
     */
    fun getLoadingDialog(): LoadingDialog {
        // requireContext() throws if the fragment is not attached, so call this only while
        // attached.
        return loadingDialogInstance
            ?: LoadingDialog(requireContext())
                .also { loadingDialogInstance = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists. Views are set up before listeners, and data is fetched
        // last.
        initViews()
        initActions()
        fetchData()
    }

    /**
     * Initialize fragment parameters.
     */
    
    open fun initParams() {}

    /**
     * Initialize and bind views here.
     */
    
    open fun initViews() {}

    /**
     * Bind actions and listeners here.
     */
    
    open fun initActions() {}

    /**
     * Fetch data here.
     */
    
    open fun fetchData() {}
}
