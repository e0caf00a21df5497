/*
 * Collects a new user's nickname, gender, birthday and optional avatar, checks them, and posts
 * them to the profile update endpoint; on success it stores the login tokens and opens the main
 * screen. The uid and tokens arrive as intent extras in onCreate and are kept in fields that both
 * the avatar upload and the submit request read. The avatar path runs from the photo picker to a
 * square UCrop crop, then to onActivityResult, which copies the file and hands it to OssManager.
 * Back presses are swallowed, so a successful submit is the only exit this class provides.
 */
package com.zallatix.live.ui.user

import com.zallatix.live.rxhttp.addQuery
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.tools.ImageLoaders
import coil.load
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityRegisterBinding
import com.zallatix.live.common.ext.setDelayOnClickListener
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.OssManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.UserManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.base.BaseActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Calendar
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

/**
 * 注册档案页：补齐必填资料后，才算完成首次注册并进入首页。
 */
class RegisterActivity : BaseActivity() {

    /**
     * Filled from intent extras in onCreate and null when an extra is absent; they are sent with
     * the avatar upload and the submit request, and passed to AuthManager on success.
     */
    private var uid: String? = null
    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var nicknameFromLogin: String? = null

    /**
     * Public, so it can be written from outside this class; it is prefilled from
     * UserManager.avatar and sent as "avatar" only when non-null.
     */
    var avatarUrl: String? = null
    /**
     * 1 means male and 2 means female, as setSelectedGender uses them; null until chosen, which
     * keeps submit disabled.
     */
    private var selectedGender: Int? = null
    /**
     * Stored as "yyyy-M-d" with the month and day not zero-padded, for example 2006-3-7;
     * isBirthdayValid parses this same shape.
     */
    private var birthdayValue: String? = null

    val vb by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    /**
     * Registered as a field initializer so it exists before the activity starts; a null uri
     * (picker cancelled) does nothing, and the timestamped cache file name keeps repeated crops
     * from overwriting each other.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            val destinationUri = Uri.fromFile(File(cacheDir, "avatar_${System.currentTimeMillis()}.jpg"))
            UCrop.of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .start(this)
        }
    }

    /**
     * UCrop.start(this) returns its result here under UCrop.REQUEST_CROP; cancelled crops and
     * other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val outputUri = UCrop.getOutput(data)
            if (outputUri != null) {
                var image_path: String? = ""
                try {
                    // If copying fails, the upload still runs with an empty path.
                    image_path = ImageLoaders.getPathByCopyFile(Utils.getApp(), outputUri)
                } catch (e:Exception) {
                    e.printStackTrace()
                    image_path = ""
                }
                Log.i("im_log", "image_path:$image_path")

                loadingDialog.show()
                lifecycleScope.launch {
                    OssManager.uploadFile(this@RegisterActivity, "avatar", image_path ?: "", accessToken.toString(), uid.toString(),
                        RegisterAvatarUploadCallback(this@RegisterActivity)
                    )
                }
            }
        }
    }

    /**
     * Needed because onCreate uses the experimental javaType on typeOf<Unit>().
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.root)

        // Always enabled and empty, so back presses never leave this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 拦截返回键，不做处理。
            }
        })

        uid = intent.getStringExtra("extra_uid")
        refreshToken = intent.getStringExtra("extra_refresh_token")
        accessToken = intent.getStringExtra("extra_access_token")
        nicknameFromLogin = intent.getStringExtra("extra_nickname")
        intent.getStringExtra("extra_im_token")

        // Stored profile values take priority; the nickname from login is used only when
        // UserManager.nickname is blank.
        if (UserManager.avatar.isNotBlank()){
            avatarUrl = UserManager.avatar
            vb.ivAvatar.load(UserManager.avatar) {
                placeholder(R.mipmap.ic_avatar_default)
                error(R.mipmap.ic_avatar_default)
            }
        }else{
            vb.ivAvatar.setImageResource(R.mipmap.ic_avatar_default)
        }

        if (UserManager.nickname.isNotBlank()){
            vb.etUsername.setText(UserManager.nickname)
        }else if (!nicknameFromLogin.isNullOrBlank()){
            vb.etUsername.setText(nicknameFromLogin)
        }

        // setText above ran before the text watcher was attached, so the counter must be set by
        // hand here.
        updateNicknameCount(vb.etUsername.text?.length ?: 0)

        // Only a positive stored sex counts as already chosen; 0 leaves both genders unselected.
        UserManager.sex.apply {
            if (this>0){
                setSelectedGender(this)
            }
        }

        vb.avatarContainer.setDelayOnClickListener {
            val request = PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
            pickLauncher.launch(request)
        }
        vb.birthdayContainer.setDelayOnClickListener {
            // The dialog opens on today's date 18 years back, the latest birthday isBirthdayValid
            // accepts; the picker's month is 0-based, hence month + 1 when formatting.
            val now = Calendar.getInstance()
            now.add(Calendar.YEAR, -18)
            val calendar = now.clone() as Calendar
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    birthdayValue = String.format("%04d-%d-%d", year, month + 1, dayOfMonth)
                    vb.tvBirthday.text = birthdayValue
                    vb.tvBirthday.setTextColor(ContextCompat.getColor(this, R.color.color_text_1))
                    refreshSubmitEnabled()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        vb.genderMaleContainer.setOnClickListener {
            setSelectedGender(1)
            refreshSubmitEnabled()
        }
        vb.genderFemaleContainer.setOnClickListener {
            setSelectedGender(2)
            refreshSubmitEnabled()
        }

        vb.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only the counter and the button state change here; the nickname length itself is
            // checked on submit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNicknameCount(s?.length ?: 0)
                refreshSubmitEnabled()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        vb.btnSubmit.setOnClickListener {
            val nickname = vb.etUsername.text?.toString()?.trim().orEmpty()
            val sex = selectedGender
            val birthday = birthdayValue

            // Bounds use the trimmed text and include both ends, so "  abc " (3 characters) is
            // rejected and 30 characters pass.
            if (nickname.length !in 4..30) {
                ToastTools.show(getString(R.string.nickname_length_invalid))
                return@setOnClickListener
            }
            // Checks run in order (nickname, birthday present, age, gender) and only the first
            // failure is shown.
            if (birthday.isNullOrBlank()) {
                ToastTools.show(getString(R.string.register_birthday_hint))
                return@setOnClickListener
            }
            if (!isBirthdayValid(birthday)) {
                ToastTools.show(getString(R.string.birthday_tip))
                return@setOnClickListener
            }
            if (sex == null) {
                ToastTools.show(getString(R.string.register_fill_required))
                return@setOnClickListener
            }

            val avatar = avatarUrl
            // token and uid go in only when non-null and avatar only when set; token and uid are
            // also sent as query parameters.
            val params = hashMapOf<String, Any?>().apply {
                accessToken?.let { this["token"] = it }
                uid?.let { this["uid"] = it }
                this["nickname"]=nickname
                this["gender"]=sex
                if (avatar != null) {
                    this["avatar"]=avatar
                }
                this["birthDay"]=birthday
            }

            loadingDialog.show()
            lifecycleScope.launch {
                val request = RxHttp.postForm("/api/user/info/update")
                    .addQuery("token", accessToken)
                    .addQuery("_ui", uid)
                    .addQuery("uid", uid)
                    .addAll(params)
                // typeOf<Unit>().javaType is a plain class, not an OkResponse ParameterizedType,
                // so actualType equals type and the plain ResponseParser is used without an
                // OkResponseParser wrapper.
                val type: Type = typeOf<Unit>().javaType
                val actualType = (if (type is ParameterizedType && type.rawType == OkResponse::class.java) {
                    type.actualTypeArguments[0]
                } else {
                    null
                }) ?: type
                val parser = ResponseParser<Any>(actualType)
                // 声明为 OkResponse<T> 时，用 OkResponseParser 包装解析结果
                val actualParser = if (actualType != type) OkResponseParser(parser) else parser
                @Suppress("UNCHECKED_CAST")
                val await = request.toAwait(actualParser as Parser<Unit>)
                // Network and parse errors both land in onFailure, which dismisses the dialog and
                // shows the exception message.
                kotlin.runCatching {
                    await.await()
                }.onSuccess {
                    lifecycleScope.launch {
                        // Auth and profile are stored before MainActivity starts; a null avatar is
                        // saved as an empty string.
                        AuthManager.setCurrentAuth(uid, accessToken, refreshToken)
                        AuthManager.isRefreshed = true
                        UserManager.avatar = avatar.orEmpty()
                        UserManager.nickname = nickname
                        loadingDialog.dismiss()
                        startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
                        finish()
                    }
                }.onFailure {
                    loadingDialog.dismiss()
                    ToastTools.show(it.message)
                }
            }


        }

        // birthdayValue is always null at this point, so the button starts disabled.
        refreshSubmitEnabled()
    }

    /**
     * Accepts only three dash-separated integers, and returns false for any other shape. It
     * compares the birth date at midnight with the date 18 years before today, also at midnight.
     * Someone turning 18 today passes, because their birth equals the cutoff and is not after it;
     * one day later fails. Calendar is lenient by default, so an out-of-range value such as month
     * 13 rolls into the next year instead of failing.
     */
    private fun isBirthdayValid(dateStr: String): Boolean {
        val parts = dateStr.split("-")
        if (parts.size != 3) return false
        val y = parts[0].toIntOrNull() ?: return false
        val m = parts[1].toIntOrNull() ?: return false
        val d = parts[2].toIntOrNull() ?: return false
        val birth = Calendar.getInstance().apply {
            set(Calendar.YEAR, y)
            set(Calendar.MONTH, m - 1)
            set(Calendar.DAY_OF_MONTH, d)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val cutoff = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return !birth.after(cutoff)
    }

    private fun refreshSubmitEnabled() {
        // Nickname is not part of this test; its length is only checked when the button is
        // clicked.
        val enabled = selectedGender != null && !birthdayValue.isNullOrBlank()
        vb.btnSubmit.isEnabled = enabled
        vb.btnSubmit.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Any other value, for example 3, is stored but selects neither option.
     */
    private fun setSelectedGender(gender: Int) {
        selectedGender = gender
        vb.genderMaleContainer.isSelected = gender == 1
        vb.genderFemaleContainer.isSelected = gender == 2

        val selectedColor = ContextCompat.getColor(this, R.color.color_white)
        val normalColor = ContextCompat.getColor(this, R.color.color_text_1)
        vb.tvGenderMale.setTextColor(if (gender == 1) selectedColor else normalColor)
        vb.tvGenderFemale.setTextColor(if (gender == 2) selectedColor else normalColor)
    }

    /** 显示昵称字数，计数最多显示到 30。 */
    private fun updateNicknameCount(length: Int) {
        // For example, 35 typed characters show "30/30".
        val capped = if (length > 30) 30 else length
        vb.tvUsernameCount.text = "$capped/30"
    }
}
