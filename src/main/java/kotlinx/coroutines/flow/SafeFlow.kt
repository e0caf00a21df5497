/*
 * One object acts as a flow and as the handler for web, animation, text, crop and key callbacks.
 * Each callback casts the single stored block to the type it needs, so an instance only works for
 * callbacks that match what it was built with; a mismatched block throws ClassCastException at the
 * first cast. Collecting runs the stored suspend lambda against a SafeCollector and releases that
 * collector afterwards.
 */
package kotlinx.coroutines.flow

import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget

import com.hjq.toast.Toaster
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.UploadManger
import com.zallatix.live.common.widgets.cls.ClearEditText
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.gift.GiftEffectLayout
import com.zallatix.live.ui.chatroom.music.view.MusicPlayListPopupView
import com.zallatix.live.ui.home.game.GameYSWebView
import com.zallatix.live.ui.user.RegisterActivity
import com.opensource.svgaplayer.SVGACallback
import com.welrenor.x.spedit.mention.span.IntegratedSpan
import com.welrenor.x.spedit.view.DpadKeyEvent
import com.welrenor.x.spedit.view.KeyEventProxy
import com.yalantis.ucrop.callback.CropBoundsChangeListener
import com.yalantis.ucrop.view.OverlayView

import kotlinx.coroutines.flow.internal.SafeCollector

import kotlin.coroutines.coroutineContext

/**
 * Implements several unrelated callbacks; [block] holds the object the active callback works on.
 */
public class SafeFlow<T>(@JvmField val block: Any?) : GameYSWebView.WebInterface, SVGACallback,
    ClearEditText.OnTextChange, UploadManger.UploadCallback, KeyEventProxy, CropBoundsChangeListener, Flow<T> {

    /**
     * Stores a DpadKeyEvent built with 0, the block type that onKeyEvent expects.
     */
    constructor() : this(DpadKeyEvent(0))

    /**
     * The upcast to Any? sends the call to the primary constructor rather than back into this
     * overload.
     */
    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(block as Any?)

    override fun close() {
        (block as AudioRoomActivity).showExitGameDialog()
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // Binds the downstream collector to the context of the coroutine that is collecting.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (block as suspend FlowCollector<T>.() -> Unit).invoke(safeCollector)
        } finally {
            // Running in finally releases the collector whether the block returns, throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }


    override fun onFinished() {
        val layout = block as GiftEffectLayout
        layout.animEndNotice()
        // The SVGA view may be absent, so it is hidden only when present.
        val svgaGift: View? = layout.svgaGift
        if (svgaGift != null) {
            svgaGift.visibility = View.GONE
        }
    }

    override fun onCropAspectRatioChanged(cropRatio: Float) {
        (block as OverlayView).setTargetAspectRatio(cropRatio)
    }

    override fun onKeyEvent(event: KeyEvent, editable: Editable): Boolean {
        // The delegate gets the first chance at the event; if it consumes it, the mention handling
        // below is skipped.
        if ((block as DpadKeyEvent).onKeyEvent(event, editable)) {
            return true
        }
        // Backspace right after a mention span removes the whole span
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies; with a range selected, the default deletion runs.
            if (selectionEnd == selectionStart) {
                val spans = editable.getSpans(selectionStart, selectionEnd, IntegratedSpan::class.java)
                if (spans != null) {
                    var span: IntegratedSpan? = null
                    for (candidate in spans) {
                        // Only a span ending exactly at the cursor counts: with a span over 3..8,
                        // a cursor at 8 removes the whole span, while a cursor at 5 leaves it.
                        if (editable.getSpanEnd(candidate) == selectionStart) {
                            span = candidate
                            break
                        }
                    }
                    if (span != null) {
                        editable.replace(editable.getSpanStart(span), editable.getSpanEnd(span), "")
                        return true
                    }
                    // Returns false so the editor deletes one character normally.
                    return false
                }
            }
        }
        return false
    }

    override fun pay() {
        Toaster.start(block as AudioRoomActivity)
    }

    override fun textIsEmpty(isEmpty: Boolean) {
        // Only empty text restores the backup list; other text changes are ignored here.
        if (isEmpty) {
            val popupView = block as MusicPlayListPopupView
            popupView.playMusicAdapter.submitList(popupView.backupList)
            popupView.updateDeleteVisibility()
        }
    }
}
