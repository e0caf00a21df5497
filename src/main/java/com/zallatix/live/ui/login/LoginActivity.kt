/*
 * Shows the login screen, where Google sign-in is allowed only after the agreement checkbox is
 * ticked, and turns the Google ID token into a backend session. A tap first tries the Credential
 * Manager, and most failures on that path switch to the legacy GoogleSignIn flow, started through
 * an activity result launcher. Every successful path shows loadingDialog and passes an ID token to
 * requestGoogleLogin, which posts it to the backend. After a successful request, it either stores
 * the auth data and opens the main screen once a token fetch succeeds, or opens registration. The
 * "data" extra read at creation is passed on to MainActivity unchanged.
 */
package com.zallatix.live.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope


import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.requestInsetsWhenAttached
import com.zallatix.live.common.ext.statusBarMode
import com.zallatix.live.common.google.GoogleLoginHelper
import com.zallatix.live.common.google.LegacyGoogleSignInHelper
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.dto.DeviceLoginResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttpFormParam
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.user.RegisterActivity
import com.zallatix.live.ui.web.AppWebActivity

import java.lang.reflect.ParameterizedType

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

class LoginActivity : BaseActivity() {
    private val TAG = "LoginActivity"
    /**
     * Filled from the "data" extra in onCreate, empty when absent, and passed on as the "data"
     * extra of MainActivity after a successful login.
     */
    private var h5Params = ""
    /**
     * Assigned in onCreate; fallbackLegacyGoogleLogin reads it and runs only from a button tap, so
     * it is always set by then.
     */
    private lateinit var legacyGoogleSignInHelper: LegacyGoogleSignInHelper
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; the callback handles the result of the legacy sign-in intent
     * launched by fallbackLegacyGoogleLogin.
     */
    private val legacyGoogleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            runCatching {
                // getResult throws ApiException when sign-in failed or was cancelled, and
                // runCatching turns that into the toast below.
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            }.onSuccess { account ->
                LogUtils.i(TAG, "legacyGoogleLogin: ${account.email}")
                loadingDialog.show()
                lifecycleScope.launch {
                    // A missing ID token is sent as an empty string, so the backend request still
                    // runs.
                    requestGoogleLogin(account.idToken.orEmpty())
                }
            }.onFailure { error ->
                ToastUtils.showLong(error.message.toString())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        statusBarMode(false)
        setContentView(R.layout.activity_login)
        val layoutContent = findViewById<View>(R.id.layout_content)
        // The layout padding is read once, before any insets arrive, so each inset pass starts
        // from the same base and values never stack.
        val paddingLeft = layoutContent.paddingLeft
        val paddingTop = layoutContent.paddingTop
        val paddingRight = layoutContent.paddingRight
        val paddingBottom = layoutContent.paddingBottom
        // Keep the original padding and add the system bar insets on top of it
        ViewCompat.setOnApplyWindowInsetsListener(layoutContent) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                paddingLeft + systemBars.left,
                paddingTop + systemBars.top,
                paddingRight + systemBars.right,
                paddingBottom + systemBars.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        layoutContent.requestInsetsWhenAttached()
        // An enabled callback with an empty body swallows every back press, so back never leaves
        // this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Do nothing
            }
        })

        h5Params = intent?.getStringExtra("data") ?: ""
        // The success callback matches the launcher's success path, showing the dialog and
        // requesting login; the error callback only shows a toast.
        legacyGoogleSignInHelper = LegacyGoogleSignInHelper(
            this,
            { email: String?, idToken: String ->
                LogUtils.i(TAG, "legacyGoogleLogin: $email")
                loadingDialog.show()
                lifecycleScope.launch {
                    requestGoogleLogin(idToken)
                }
            },
            { message: String ->
                ToastUtils.showLong(message)
            },
        )

        val cbAgree = findViewById<CheckBox>(R.id.cb_agree)
        val tvAgreement = findViewById<TextView>(R.id.tv_agreement)
        val btnGoogleLogin = findViewById<View>(R.id.btn_google_login)
        val ivLogo = findViewById<ImageView>(R.id.iv_logo)
        val strAgree = getString(R.string.read_and_agree)
        // Both link labels are wrapped in 《》, and those brackets fall inside the styled and
        // clickable ranges.
        val strUserProtocol = "《${getString(R.string.user_agreement)}》"
        val strPrivacyProtocol = "《${getString(R.string.privacy_agreement)}》"
        val colProtocol = Color.parseColor("#FFEE92")
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(strAgree)
        // start and end mark the segment just appended and are reused for the second link further
        // down.
        var start = spanBuilder.length
        spanBuilder.append(strUserProtocol)
        var end = spanBuilder.length
        // Color, underline and click spans share one range; SPAN_EXCLUSIVE_EXCLUSIVE keeps the "&"
        // appended right after from inheriting them.
        spanBuilder.setSpan(
            ForegroundColorSpan(colProtocol),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppWebActivity.start(this@LoginActivity, AppConfigManager.userAgreement, false)
            }

            // The color and underline are set again here, so the clickable text keeps the link
            // color instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = colProtocol
                ds.isUnderlineText = true
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The "&" separator is appended after the first link's range is closed, so it stays plain
        // text.
        spanBuilder.append("&")
        start = spanBuilder.length
        spanBuilder.append(strPrivacyProtocol)
        end = spanBuilder.length
        spanBuilder.setSpan(
            ForegroundColorSpan(colProtocol),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppWebActivity.start(this@LoginActivity, AppConfigManager.privacyPolicy, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colProtocol
                ds.isUnderlineText = true
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvAgreement.text = spanBuilder
        // ClickableSpan only gets taps when LinkMovementMethod is set; the transparent highlight
        // removes the tap background.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        // The logo comes from the app's own icon resource, addressed by an android.resource URI.
        ImageTools.loadImage(
            this,
            ivLogo,
            "android.resource://${packageName}/${R.mipmap.app_icon}",
            12
        )

        btnGoogleLogin.setOnClickListener {
            // Without consent, the only result is a toast, and no sign-in starts.
            if (cbAgree.isChecked) {
                lifecycleScope.launch {
                    try {
                        if (GoogleLoginHelper.manager == null) {
                            // Created on first use and cached in GoogleLoginHelper so later taps
                            // reuse it. It uses the application context because the shared field
                            // can outlive this activity.
                            GoogleLoginHelper.manager = CredentialManager.create(applicationContext)
                        }
                        GoogleLoginHelper.manager?.let {
                            // Suspends while the system credential picker is shown; a cancel or a
                            // missing credential arrives as an exception in the catch block below.
                            val resp = it.getCredential(this@LoginActivity, GoogleLoginHelper.getLoginRequest())
                            if (resp != null) {
                                // Errors while reading the credential response trigger the legacy
                                // flow, not a toast.
                                GoogleLoginHelper.googleSignIn(
                                    respons = resp,
                                    onResult = { email, idToken ->
                                        LogUtils.i(TAG, "googleLogin: $email")
                                        loadingDialog.show()
                                        lifecycleScope.launch {
                                            requestGoogleLogin(idToken)
                                        }
                                    },
                                    onError = { message ->
                                        fallbackLegacyGoogleLogin(message)
                                    },
                                )
                            } else {
                                fallbackLegacyGoogleLogin("getCredential result null")
                            }
                        } ?: fallbackLegacyGoogleLogin("credential manager null")
                    } catch (e: Exception) {
                        LogUtils.i(TAG, "googleLogin failed: ${e.message}")
                        // A user cancel or having no credential only shows the message. Any other
                        // exception starts the legacy flow, using the message or, if that is null,
                        // the exception class name.
                        when (e) {
                            is GetCredentialCancellationException,
                            is NoCredentialException -> ToastUtils.showLong(e.message.toString())

                            else -> fallbackLegacyGoogleLogin(e.message ?: e.javaClass.simpleName)
                        }
                    }
                }
            } else {
                ToastUtils.showLong(getString(R.string.argree_policy_tip))
            }
        }
    }

    /**
     * Signs out of the legacy client first, so its intent shows the account chooser instead of
     * reusing the last account. Then it launches the intent once sign-out completes.
     */
    private fun fallbackLegacyGoogleLogin(message: String) {
        LogUtils.i(TAG, "fallback legacy google sign-in: $message")
        val signInClient: GoogleSignInClient = legacyGoogleSignInHelper.signInClient.value
        signInClient.signOut().addOnCompleteListener {
            val intent = signInClient.signInIntent
            // The completion listener runs later, so the activity may have finished by then; the
            // launch is skipped in that case.
            if (!isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                runCatching {
                    // Any exception from launching is logged instead of escaping the listener.
                    legacyGoogleLauncher.launch(intent)
                }.onFailure { error ->
                    LogUtils.e(TAG, "legacy google sign-in launch failed: ${error.message}")
                }
            } else {
                LogUtils.i(TAG, "skip legacy google sign-in launch: activity is not active")
            }
        }
    }

    /**
     * Posts the ID token as a form to /api/auth/gp/login, parses a DeviceLoginResp, and picks the
     * next screen from the response.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun requestGoogleLogin(idToken: String) {
        val formParam = RxHttpFormParam(FormParam("/api/auth/gp/login", Method.POST))
        formParam.add("idToken", idToken)
        val type = typeOf<DeviceLoginResp>().javaType
        // Unwrap OkResponse<T> so the response parser sees the payload type
        val actualType = (type as? ParameterizedType)
            ?.takeIf { it.rawType == OkResponse::class.java }
            ?.actualTypeArguments?.get(0) ?: type
        // For DeviceLoginResp, a plain class, the ParameterizedType cast yields null, so
        // actualType equals type and responseParser is used as it is. For a type like
        // OkResponse<X>, actualType would be X and the parser would be wrapped in
        // OkResponseParser.
        val responseParser = ResponseParser<DeviceLoginResp>(actualType)
        @Suppress("UNCHECKED_CAST")
        val parser = (if (actualType != type) OkResponseParser(responseParser) else responseParser) as Parser<DeviceLoginResp>
        // Network and parse failures both land in onFailure, which closes the dialog and shows the
        // error.
        runCatching {
            formParam.toAwait(parser).await()
        }.onSuccess {
            // Example: sex = 3 takes this branch, while sex = null or sex = 0 goes to
            // RegisterActivity.
            if (it.sex != null && it.sex != 0) {
                lifecycleScope.launch {
                    AuthManager.setCurrentAuth(it.uid, it.accessToken, it.refreshToken)
                    AuthManager.isRefreshed = false
                    // A null avatar or nickname is stored as an empty string.
                    UserManager.avatar = it.avatar ?: ""
                    UserManager.nickname = it.nickname ?: ""
                    // The main screen opens only when the token fetch succeeds. On error the
                    // dialog closes and the user stays on the login screen.
                    AuthManager.getAccessTokenFromNet({
                        loadingDialog.dismiss()
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java).putExtra("data", h5Params))
                        // Finishing removes the login screen, so back from the main screen does
                        // not return here.
                        finish()
                    }, {
                        loadingDialog.dismiss()
                        ToastUtils.showLong(it.message.toString())
                    })
                }
            } else {
                loadingDialog.dismiss()
                // On this path, the uid, the tokens, the nickname and the IM token go only to
                // RegisterActivity as extras and are not stored in AuthManager. This activity is
                // not finished.
                val intent = Intent(this, RegisterActivity::class.java)
                intent.putExtra("extra_uid", it.uid)
                intent.putExtra("extra_refresh_token", it.refreshToken)
                intent.putExtra("extra_access_token", it.accessToken)
                intent.putExtra("extra_nickname", it.nickname)
                intent.putExtra("extra_im_token", it.imToken)
                startActivity(intent)
            }
        }.onFailure {
            // Every failure closes the dialog that the sign-in callbacks opened before calling
            // this method.
            loadingDialog.dismiss()
            ToastUtils.showLong(it.message.toString())
        }
    }

}
