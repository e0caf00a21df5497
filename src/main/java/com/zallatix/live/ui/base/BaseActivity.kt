package com.zallatix.live.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.LayoutNavBarFillBinding
import com.zallatix.live.common.ext._systemBarsNav
import com.zallatix.live.common.ext.getCurrentSettingLang
import com.zallatix.live.common.widgets.cls.LoadingDialog
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    private var loadingDialogInstance: LoadingDialog? = null

    /** The loading dialog, made on first use; callers show and dismiss it without null checks. */
    val loadingDialog: LoadingDialog
        @JvmName("loadingDialog") get() = getLoadingDialog()

    /**
     * Override attachBaseContext to ensure correct locale before context creation.
     * Uses createConfigurationContext (proper API) + fontScale lock to prevent large text mode.
     */
    final override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration
        val lang = getCurrentSettingLang()
        val locale = Locale(lang)
        // This changes the process-wide default locale, so it affects formatting everywhere, not
        // only this activity.
        Locale.setDefault(locale)

        // Works on a copy so the base context's own configuration is left unchanged.
        val newConfig = Configuration(config)
        // 1. Lock fontScale to 1.0 so the system font size setting is ignored
        newConfig.fontScale = 1f
        // 2. Apply the selected locale
        newConfig.setLocale(locale)
        // 3. Layout direction follows the locale
        newConfig.setLayoutDirection(locale)

        // Resources come from the context passed here, so locale and font scale must be set before
        // this call.
        super.attachBaseContext(newBase.createConfigurationContext(newConfig))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Fixed order: parameters, then views, then listeners, so later steps can rely on earlier
        // ones.
        initParams()
        initViews()
        initActions()
    }

    fun fixNavHeight(root: View) {
        val binding = LayoutNavBarFillBinding.bind(root)
        // The fill height is the nav bar inset plus an extra dimension resource in pixels.
        binding.navBarFill.layoutParams.height = _systemBarsNav + resources.getDimensionPixelSize(R.dimen.sw_12dp)
    }

    /**
     * Initialize activity-specific parameters.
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
     * Get or create a LoadingDialog instance, lazily initialized.
     */
    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogInstance
            ?: LoadingDialog(this)
                .also { loadingDialogInstance = it }
    }

    override fun onDestroy() {
        // The dialog is dismissed before destruction so its window doesn't outlive the activity.
        // Clearing the field stops reuse of a dialog bound to the old context.
        loadingDialogInstance?.dismiss()
        loadingDialogInstance = null
        super.onDestroy()
    }
}
