/*
 * Lets the signed-in user edit their profile: avatar, name, gender, birthday and bio. Each edit
 * ends in updateUserInfo, which posts only the changed field to the server. On success, a callback
 * writes the new value into the view model and UserManager, bindUserInfo redraws the rows, and an
 * EBUpdateMe event is posted. On failure, the stored profile is reloaded through viewModel.init()
 * and the rows are redrawn. A static avatar is picked, cropped, returned through onActivityResult
 * and uploaded with OssManager, while a GIF skips cropping and is uploaded right after a size
 * check.
 */
package com.zallatix.live.ui.setting

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zallatix.live.common.tools.ImageLoaders
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityEditMeBinding
import com.zallatix.live.common.events.EBUpdateMe
import com.zallatix.live.common.ext.isGifFile
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.PhotoTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.OssManager
import com.zallatix.live.common.widgets.cls.AppInputPopupView
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.common.widgets.cls.showAvatarTypeSelect
import com.zallatix.live.common.widgets.cls.showBottomMenu
import com.zallatix.live.manager.UserManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.setting.vm.EditMeViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EditMeActivity : BaseActivity(), CommonTitleView.TitleViewListener {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use reaches the same view tree.
     */
    val vb by lazy { ActivityEditMeBinding.inflate(layoutInflater) }

    val viewModel by viewModels<EditMeViewModel>()

    /**
     * Both pickers are registered as field initializers, because Android requires
     * registerForActivityResult to run before the activity reaches STARTED.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {

            // A failed copy yields an empty string, which skips the GIF check, so the picked uri
            // still goes on to cropping.
            val imagePath = try {
                ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            Log.i("im_log", "image_path:${imagePath}")
            if (!imagePath.isNullOrBlank() && imagePath.isGifFile()) {
                ToastTools.show(getString(R.string.avatar_gif_not_supported))
            } else {
                // The crop result comes back through onActivityResult under UCrop.REQUEST_CROP,
                // not through a launcher callback.
                PhotoTools.startAvatarCrop(this, it)
            }
        }
    }

    /**
     * GIF avatars are uploaded as picked, with no cropping step.
     */
    val gifPickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            val imagePath = try {
                ImageLoaders.getPathByCopyFile(Utils.getApp(), uri)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            Log.i("im_log", "image_path:${imagePath}")
            if (imagePath.isNullOrBlank()) {
                ToastTools.show(getString(R.string.operation_failed))
                return@registerForActivityResult
            }
            // The limit is 2 * 1024 * 1024 = 2,097,152 bytes: a file of exactly that length is
            // uploaded, and one byte more shows the too-large message, as does a path whose file
            // does not exist.
            val file = File(imagePath)
            // GIF avatars are limited to 2 MB
            if (file.exists() && file.length() <= 2 * 1024 * 1024) {
                uploadAvatar(imagePath)
            } else {
                ToastTools.show(getString(R.string.avatar_gif_too_large))
            }
        }
    }

    /**
     * This method dismisses the loading dialog only when the upload fails; after a successful
     * upload, updateUserInfo shows and dismisses it again around the profile request.
     */
    private fun uploadAvatar(path: String) {
        loadingDialog.show()
        lifecycleScope.launch {
            OssManager.uploadFile(this@EditMeActivity, "avatar", path, "", "", {
                // A failed upload: the error shows, the stored profile is read again and the dialog closes.
                ToastTools.show(it)
                viewModel.init()
                loadingDialog.dismiss()
            }) { url ->
                updateUserInfo(avatar = url) {
                    // The view model, UserManager and the avatar row change only after the server
                    // accepts the new url.
                    viewModel.avatar.value = url
                    UserManager.avatar = url
                    bindUserInfo()
                }
            }
        }
    }

    // Only the fields that are not null are sent
    fun updateUserInfo(nickname: String? = null, sex: Int? = null, avatar: String? = null, birthDay: String? = null,
                       bio: String? = null, callback: () -> Unit) {
        // For example, updateUserInfo(sex = 2) sends a form holding only sex=2, and every other
        // profile field is left out of the request.
        val params = hashMapOf<String, Any>()
        nickname?.let { params["nickname"] = it }
        sex?.let { params["sex"] = it }
        avatar?.let { params["avatar"] = it }
        birthDay?.let { params["birthDay"] = it }
        bio?.let { params["bio"] = it }
        loadingDialog.show()
        lifecycleScope.launch {
            // runCatching turns any exception from the request or its awaited response into the
            // onFailure branch, which shows the exception's message.
            runCatching {
                RxHttp.postForm("/api/user/info/update").addAll(params).toAwaitResponse<Unit>().await()
            }.onSuccess {
                loadingDialog.dismiss()
                ToastTools.show(getString(R.string.submitted_successfully))
                // The callback runs before the event is posted, so UserManager already holds the
                // new value when EBUpdateMe goes out.
                callback.invoke()
                EventBus.getDefault().post(EBUpdateMe())
            }.onFailure {
                loadingDialog.dismiss()
                ToastTools.show(it.message)
                // Reloading and rebinding puts the rows back to the stored values, undoing nothing
                // locally because callbacks only write on success.
                viewModel.init()
                bindUserInfo()
            }
        }
    }

    /**
     * Reads only from the view model; a blank name or bio shows the placeholder, and a blank
     * birthday shows the birthday hint instead.
     */
    fun bindUserInfo() {
        val placeholder = getString(R.string.room_value_placeholder)
        val birthdayHint = getString(R.string.register_birthday_hint)
        ImageTools.loadImage(vb.ivAvatar.context, vb.ivAvatar, viewModel.avatar.value, 8)
        vb.tvNameValue.text = viewModel.nickname.value.let {
            if (it.isNullOrBlank()) placeholder else it
        }
        // 1 and 2 are the values the gender menu sends (index + 1); any other value, such as 0,
        // shows the placeholder.
        vb.tvGenderValue.text = when (viewModel.sex.value) {
            1 -> getString(R.string.male)
            2 -> getString(R.string.female)
            else -> placeholder
        }
        vb.tvBirthdayValue.text = viewModel.birthDay.value.let {
            if (it.isNullOrBlank()) birthdayHint else it
        }

        vb.tvBioValue.text = viewModel.bio.value.let {
            if (it.isNullOrBlank()) placeholder else it
        }
    }

    /**
     * Only a successful crop is handled; a cancelled crop or any other request code leaves the
     * avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                data?.let { it ->
                    val resultUri: Uri? = UCrop.getOutput(it)
                    resultUri?.let {
                        val imagePath = try {
                            ImageLoaders.getPathByCopyFile(Utils.getApp(), resultUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        Log.i("im_log", "image_path:${imagePath}")
                        uploadAvatar(imagePath ?: "")
                    }
                }
            }

        }
    }

    override fun onBackClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(vb.root)
        vb.vTitle.setListener(this)
        vb.vTitle.setTitle(getString(R.string.edit))

        vb.itemAvatar.setOnClickListener {
            // The first action opens the static-image picker, and the second opens the GIF picker
            // after the VIP check.
            showAvatarTypeSelect(this@EditMeActivity, R.mipmap.vip_tag_6, {
                pickLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }, {
                // GIF avatars require VIP level 6
                if (UserManager.vipLevel < 6) {
                    ToastTools.show(getString(R.string.avatar_gif_vip_required))
                    return@showAvatarTypeSelect
                }
                // Restricting the picker to the image/gif MIME type means the GIF branch never
                // receives a static image from this launcher.
                gifPickLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"))
                        .build()
                )
            })
        }

        vb.itemName.setOnClickListener {
            val nickname = viewModel.nickname.value
            AppInputPopupView.show(this@EditMeActivity, title = getString(R.string.name), initialText = nickname,
                maxLength = 30, lengthError = getString(R.string.nickname_length_invalid)) {
                // Submitting unchanged text makes no request; the limit is 30 characters, with its
                // own length error message.
                if (it != nickname) {
                    updateUserInfo(nickname = it) {
                        viewModel.nickname.value = it
                        UserManager.nickname = it
                        bindUserInfo()
                    }
                }
            }
        }

        vb.itemGender.setOnClickListener {
            val genderList = arrayOf(getString(R.string.male), getString(R.string.female))
            // Menu index 0 becomes sex 1 and index 1 becomes sex 2, matching the mapping in
            // bindUserInfo.
            this@EditMeActivity.showBottomMenu(genderList, getString(R.string.gender)) { _, index ->
                val sex = index + 1
                updateUserInfo(sex = sex) {
                    viewModel.sex.value = sex
                    UserManager.sex = sex
                    bindUserInfo()
                }
            }
        }

        vb.itemBirthday.setOnClickListener {
            val calendar = Calendar.getInstance()
            // The picker opens 18 years before today unless the stored birthday parses as three
            // numeric parts.
            calendar.add(Calendar.YEAR, -18)

            val value = viewModel.birthDay.value

            if (!value.isBlank()) {
                // For example, "1995-07-04" splits into 1995, 7 and 4, which sets YEAR 1995, MONTH
                // 6 (Calendar months start at 0) and DATE 4; any other shape keeps the default
                // date.
                val dateList = value.split("-")
                if (dateList.size == 3) {
                    val year = dateList[0].toIntOrNull()
                    val month = dateList[1].toIntOrNull()
                    val day = dateList[2].toIntOrNull()
                    if (year != null && month != null && day != null) {
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, month - 1)
                        calendar.set(Calendar.DATE, day)
                    }
                }
            }

            // The picker reports a 0-based month, so year 1995, month 6, day 4 becomes
            // "1995-07-04", the same yyyy-MM-dd shape the parser above expects.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val birthDay = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth)
                updateUserInfo(birthDay = birthDay) {
                    viewModel.birthDay.value = birthDay
                    UserManager.birthDay = birthDay
                    bindUserInfo()
                }
            }

            val dialog = DatePickerDialog(
                this@EditMeActivity,
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),
            )

            dialog.show()
        }

        vb.itemBio.setOnClickListener {
            val bio = viewModel.bio.value
            // The bio works like the name, skipping unchanged text, but with a 150-character limit
            // and no custom length message.
            AppInputPopupView.show(this@EditMeActivity, title = getString(R.string.declaration_of_friendship), initialText = bio,
                maxLength = 150) {
                if (it != bio) {
                    updateUserInfo(bio = it) {
                        viewModel.bio.value = it
                        UserManager.bio = it
                        bindUserInfo()
                    }
                }
            }
        }

        // Loading and binding run last, after every row listener is set, so the first draw uses
        // whatever the view model holds once init returns.
        viewModel.init()
        bindUserInfo()

    }
}
