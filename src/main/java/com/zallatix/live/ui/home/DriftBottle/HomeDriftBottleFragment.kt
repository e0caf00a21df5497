/*
 * Drives the drift bottle home screen: two shaking beach views and three items for sending,
 * picking and viewing history. Tapping send or pick shows a bottle view, disables the item and
 * plays a rise animation. When that ends, send opens a compose dialog, while pick shows the
 * loading dialog and posts a pick request whose reply fills a receiver dialog.
 * sendDriftBottomRequest posts the given content and reports the result by toast.
 */
package com.zallatix.live.ui.home.DriftBottle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentHomeDriftBottleBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.PickBottomResp
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.ui.base.BaseFragment
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.views.GiftMenuPopupViewOnBind
import com.zallatix.live.ui.chatroom.views.RankingInRoomOnBind
import kotlinx.coroutines.launch

class HomeDriftBottleFragment : BaseFragment() {
    /**
     * Every access goes through safe calls, so nothing here throws while it is null.
     */
    var vb: FragmentHomeDriftBottleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        vb = FragmentHomeDriftBottleBinding.inflate(inflater, container, false)
        return vb?.root
    }

    /**
     * Both beach views use anim_shake, but each gets its own loaded Animation instance.
     */
    override fun initViews() {
        vb?.beachWater?.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(), R.anim.anim_shake
            )
        )
        vb?.beachLang?.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(), R.anim.anim_shake
            )
        )
    }

    override fun initActions() {
        vb?.itemBottleSend?.rlSendMain?.setOnClickListener {
            vb?.bottleSending?.let { bottleSending ->
                bottleSending.visibility = View.VISIBLE

                // The tapped item stays disabled until the animation ends, so repeated taps cannot
                // start another animation and dialog.
                it.isEnabled = false

                // A fresh Animation is loaded on each tap, so each listener is attached to its own
                // instance.
                val anim = AnimationUtils.loadAnimation(requireContext(),R.anim.anim_move_up)
                // once the bottle has floated up, ask for the message to send
                anim.setAnimationListener(BottleAnimationEndListener(it) {
                    // The binder is declared for BaseDialog; DialogX hands it the CustomDialog.
                    @Suppress("UNCHECKED_CAST")
                    CustomDialog.show(
                        GiftMenuPopupViewOnBind(
                            this,
                            R.layout.dialog_bottle_send
                        ) as OnBindView<CustomDialog>
                    ).apply {
                        setMaskColor(requireContext().getColor(R.color.color_black_60))
                        // Not cancelable, so the dialog closes only through its own views.
                        this.setCancelable(false)
                        setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)

                    }
                })
                bottleSending.startAnimation(anim)
            }
        }
        vb?.itemBottleGet?.rlGetMain?.setOnClickListener {
            vb?.bottleGetting?.let { bottleGetting ->
                bottleGetting.visibility = View.VISIBLE

                it.isEnabled = false

                val anim = AnimationUtils.loadAnimation(requireContext(),R.anim.anim_move_up)
                anim.setAnimationListener(BottleAnimationEndListener(it) {
                    // The loading dialog stays up until pickDriftBottomRequest dismisses it on
                    // either outcome.
                    loadingDialog.show()
                    // Launched in the fragment's lifecycleScope, so the request is cancelled when
                    // the fragment is destroyed.
                    lifecycleScope.launch {
                        pickDriftBottomRequest()
                    }
                }
                )
                bottleGetting.startAnimation(anim)
            }
        }
        // History opens directly, with no animation and without disabling the item.
        vb?.itemBottleMsg?.rlMsgMain?.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, DriftBottleHistoryActivity::class.java))
        }
    }

    suspend fun pickDriftBottomRequest() {
        // A form POST with no fields; the reply is parsed as PickBottomResp once awaited.
        val request = RxHttp.postForm("/api/driftBottle/pick").toAwaitResponse<PickBottomResp>()
        // runCatching routes network or parsing exceptions to onFailure instead of letting them
        // escape the coroutine.
        runCatching { request.await() }.onSuccess { resp ->
            loadingDialog.dismiss()
            // Because onSuccess is inline, this return leaves pickDriftBottomRequest, so an empty
            // reply shows only the toast and opens no dialog.
            if (resp.bottle == null){
                ToastTools.show(getString(R.string.no_bottle_tip))
                return
            }

            // The binder receives the whole reply and this fragment, and inflates
            // dialog_bottle_receiver.
            CustomDialog.show(
                RankingInRoomOnBind<CustomDialog>(
                    resp,
                    this@HomeDriftBottleFragment,
                    R.layout.dialog_bottle_receiver,
                    6
                )
            ).apply {
                setMaskColor(requireContext().getColor(R.color.color_black_60))
                this.setCancelable(false)
                setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)

            }
        }.onFailure {
            loadingDialog.dismiss()
            // The toast shows the exception message, or the text "null" if the exception has none.
            ToastTools.show(it.message.toString())
        }

    }

    /**
     * Launches its own coroutine so callers need not suspend; it dismisses loadingDialog on both
     * outcomes but never shows it itself.
     */
    fun sendDriftBottomRequest(content: String) {
        lifecycleScope.launch {
            // The reply body is read as Any and never used; only success or failure decides which
            // toast appears.
            val request = RxHttp.postForm("/api/driftBottle/send").add("content", content).toAwaitResponse<Any>()
            runCatching { request.await() }.onSuccess {
                loadingDialog.dismiss()

                ToastTools.show(getString(R.string.submitted_successfully_review))
            }.onFailure {
                loadingDialog.dismiss()
                ToastTools.show(it.message.toString())
            }
        }

    }

}
