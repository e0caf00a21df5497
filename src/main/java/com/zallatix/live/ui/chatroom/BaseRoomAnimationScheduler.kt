/*
 * Queues animation entities and plays them one at a time, or up to mChannelCount at once, inside a
 * container view. All work runs through a main-looper Handler whose callback is this object.
 * queue() posts TASK_ENQUEUE, the entity is appended and checkSendNext posts TASK_ANIMA, which
 * picks the head (or the first entity isCanRun accepts), records it in the current tasks and
 * timeoutMap, and calls the subclass startAnim. A finished or failed start comes back as TASK_END
 * through notifyTaskEnd, which frees the slot and asks for the next entity. setState tracks the
 * mode, arming a 30-second recheck while waiting and hiding the container when idle.
 */
package com.zallatix.live.ui.chatroom

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zallatix.live.common.animation.BaseAnimEntity
import com.zallatix.live.ui.home.game.HomeGameFragment
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseRoomAnimationScheduler(
    activity: AppCompatActivity,
    animRes: Int,
    party: String,
    var onLiveAnimaListener: HomeGameFragment?,
    val isClearView: Boolean,
    val mChannelCount: Int,
    view: View?
) : Handler.Callback {

    /**
     * TASK_* values are Message.what codes dispatched in handleMessage; STATE_* values are only
     * stored in mState; DAEMON_DELAY is 30 seconds in milliseconds.
     */
    companion object {
        const val TASK_ENQUEUE = 2
        const val TASK_END = 3
        const val TASK_ANIMA = 1
        const val TASK_CLEAR = 4
        private const val DAEMON_DELAY = 30 * 1000L
        private const val TASK_STOP = 5
        private const val STATE_IDLE = 0
        private const val STATE_ANIMA = 1
        private const val STATE_BLOCK = 2
        private const val STATE_STARTING = 3
        private const val STATE_WAITING = 4
        private const val TASK_CLOSE = 6
    }

    /**
     * Held weakly; every use checks for null, finishing or destroyed before touching views.
     */
    val mActivity: WeakReference<AppCompatActivity> = WeakReference(activity)

    val isDaemonWhenBlock = true

    val mQueue = LinkedList<Any>()

    var mCurTasks: LinkedList<Any?>? = LinkedList()

    /**
     * Keys are the entities currently playing, stored with a null value at start; isTaskExecute
     * counts the keys as occupied channels. Outside TASK_CLOSE, only TASK_END removes a key.
     */
    val timeoutMap = HashMap<Any?, Any?>()

    private var handler: Handler? = null
    private var mDaemonRunnable: Runnable? = null

    var isInit = false
    abstract fun startAnim(
        fragmentActivity: AppCompatActivity,
        queueEntity: BaseAnimEntity,
        rootCon: ViewGroup
    ): Boolean

    var mFrameLayout: ViewGroup? = null

    // 动画
    abstract fun lazyInitView(view: View?)

    var mState = STATE_IDLE

    /**
     * Resolved once at construction: a nonzero animRes is looked up by id in the activity,
     * otherwise the passed view is used; it is handed to lazyInitView later.
     */
    val vs: View? = if (animRes != 0) {
        activity.findViewById(animRes)
    } else {
        view
    }

    var mHandlerThread: HandlerThread? = null

    val isStop = AtomicBoolean(false)
    /**
     * Recreates the list if mCurTasks was set to null, so callers never get null.
     */
    fun getCurTasks(): MutableList<Any?> {
        if (mCurTasks == null) {
            mCurTasks = LinkedList()
        }
        return mCurTasks!!
    }

    /**
     * Returns null once isStop is set, so every post through h?.… becomes a no-op; otherwise
     * lazily builds one Handler on the main looper under a double-checked lock.
     */
    var h: Handler?
        get() {
            if (isStop.get()) {
                return null
            }
            if (handler == null) {
                synchronized(Handler::class.java) {
                    if (handler == null) {
                        val looper = Looper.getMainLooper()
                        handler = Handler(looper, this)
                    }
                }
            }
            return handler
        }
        set(value) {
            handler = value
        }

    /**
     * Runs on the main thread, so the queue, state and maps are only touched from there; always
     * returns false.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            TASK_ENQUEUE -> {
                try {
                    val bean = msg.obj
                    bean?.let {
                        if (bean is BaseAnimEntity) {
                            if (mQueue.size > 0) {
                                try {
                                    for (j in mQueue.indices) {
                                        val item: BaseAnimEntity = bean
                                        val queue: BaseAnimEntity = mQueue[j] as BaseAnimEntity
                                        queue.javaClass
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Appending is followed by checkSendNext so an idle scheduler starts right
                        // away.
                        mQueue.offer(it)
                        checkSendNext()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            TASK_ANIMA -> {
                var queueEntity: Any? = mQueue.peek()
                // Null heads are discarded until a real entity or an empty queue is reached.
                while (!mQueue.isEmpty() && queueEntity == null) {
                    mQueue.poll() // 清除空任务
                    queueEntity = mQueue.peek() // 获取下一个任务是否为空
                }
                if (queueEntity == null) {
                    setState(STATE_IDLE)
                    return false
                }
                queueEntity as BaseAnimEntity
                // lazyInitView runs once, on the first TASK_ANIMA that finds a non-null entity.
                if (!isInit) {
                    lazyInitView(vs)
                    isInit = true
                }
                // With no free channel this message is dropped; the next TASK_END calls
                // checkSendNext again.
                if (isTaskExecute()) {
                    if (mState == STATE_BLOCK) {
                        return false
                    }
                    /*
                     * 判断是否可以直接展示，如果可以直接展示该文案，不可以直接展示的，先缓存下来，下一个可以显示的文案优先展示
                     */
                    val canRun = isCanRun(queueEntity)
                    // Moves the first runnable entity to the front, e.g. [A, B, C] with A blocked
                    // and B runnable becomes [B, A, C].
                    if (mQueue.size > 1 && !canRun) {
                        try {
                            for (i in 1 until mQueue.size) {
                                if (isCanRun(mQueue[i])) {
                                    val obj = mQueue[i]
                                    mQueue.remove(obj)
                                    mQueue.add(0, obj)
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        queueEntity = mQueue.peek()
                        while (!mQueue.isEmpty() && queueEntity == null) {
                            mQueue.poll() // 清除空任务
                            queueEntity = mQueue.peek() // 获取下一个任务是否为空
                        }
                        if (queueEntity == null) {
                            setState(STATE_IDLE)
                            return false
                        }
                    }
                    // If even the new head cannot run, the scheduler goes to STATE_WAITING and the
                    // daemon rechecks after DAEMON_DELAY.
                    if (isCanRun(queueEntity)) {
                        queueEntity = mQueue.poll()
                        getCurTasks().add(queueEntity)
                        setState(STATE_STARTING)
                        queueEntity as BaseAnimEntity
                        run {
                            val activity: Activity? = mActivity.get()
                            if (activity != null && !(activity.isFinishing || activity.isDestroyed)) {
                                if (mFrameLayout != null) {
                                    mFrameLayout!!.visibility = View.VISIBLE
                                    removeAllViewsIfNeeded()
                                }
                            }
                        }
                        val isOpen = try {
                            val queeAsent: BaseAnimEntity = queueEntity as BaseAnimEntity
                            val activity: Activity? = mActivity.get()
                            val targetRoot: ViewGroup? = mFrameLayout
                            // startAnim is called only with a live activity and a non-null
                            // container; otherwise the start counts as failed.
                            if (activity != null && !(activity.isFinishing || activity.isDestroyed) && targetRoot != null) {
                                startAnim(activity as AppCompatActivity, queeAsent, targetRoot)
                            } else {
                                false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }

                        // A successful start occupies a channel until TASK_END; a failed one posts
                        // TASK_END at once, which releases it and moves on.
                        if (isOpen) {
                            timeoutMap[queueEntity] = null
                        } else {
                            // 通知结束
                            notifyTaskEnd(queueEntity)
                        }
                    } else {
                        setState(STATE_WAITING)
                    }
                }
            }
            TASK_END -> {
                val msgObj = msg.obj
                // Only an entity still in the current tasks clears views and resets state, so a
                // repeated TASK_END for the same entity does nothing here.
                if (getCurTasks().contains(msgObj)) {
                    if (msgObj != null) {
                        val bean = msgObj as BaseAnimEntity
                        getCurTasks().remove(bean)
                        removeAllViewsIfNeeded()
                        if (mState != STATE_BLOCK) {
                            setState(STATE_ANIMA)
                        }
                    }
                }
                // Removing the key frees the channel; a stored Runnable is also cancelled.
                if (timeoutMap.containsKey(msgObj)) {
                    val runnable = timeoutMap[msgObj] as Runnable?
                    timeoutMap.remove(msgObj)
                    if (runnable != null) {
                        if (isRunning) {
                            h?.removeCallbacks(runnable)
                        }
                    }
                }
                // While blocked, finished tasks free their channel but nothing new starts.
                if (mState == STATE_BLOCK) {
                    return false
                }
                checkSendNext()
            }
            TASK_CLEAR -> {
                // TASK_CLEAR blocks further starts and clears the container; entries in timeoutMap
                // stay until their TASK_END.
                if (mState == STATE_BLOCK) {
                    return false
                }
                setState(STATE_BLOCK)
                removeAllViewsIfNeeded()
            }
            TASK_STOP -> {
                // Resumes only from STATE_BLOCK, going through STATE_WAITING so the daemon is
                // armed, then requests the next entity.
                if (mState == STATE_BLOCK) {
                    setState(STATE_WAITING)
                    checkSendNext()
                }
            }
            TASK_CLOSE -> {
                if (isRunning) {
                    // Drops all pending messages and posted runnables, including the daemon, then
                    // empties the queue and channels.
                    h?.removeCallbacksAndMessages(null)
                }
                mQueue.clear()
                timeoutMap.clear()
                setState(STATE_IDLE)
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Single channel: posts TASK_ANIMA only if none is pending. Multiple channels: also posts when
     * one is pending but a channel is free, e.g. 3 channels with 1 busy and one TASK_ANIMA queued
     * sends another, and each starts at most one entity.
     */
    fun checkSendNext() {
        if (mChannelCount == 1) {
            val isStarted =
                if (isRunning) h?.hasMessages(TASK_ANIMA) ?: false else false
            if (isStarted) {
                return
            }
            if (isRunning) {
                h?.sendEmptyMessage(TASK_ANIMA)
            }
        } else {
            val isStarted =
                if (isRunning) h?.hasMessages(TASK_ANIMA) ?: false else false
            if (isStarted && !isTaskExecute()) {
                return
            }
            if (isRunning) {
                h?.sendEmptyMessage(TASK_ANIMA)
            }
        }
    }

    /**
     * Default accepts everything, so no reordering and no waiting unless a subclass overrides it.
     */
    open fun isCanRun(obj: Any?): Boolean {
        return true
    }

    val isRunning: Boolean
        get() = !isStop.get()

    /**
     * With mChannelCount 1 true only when nothing plays; with 3 true for 0, 1 or 2 entries; with 0
     * always false.
     */
    fun isTaskExecute(): Boolean {
        val executeList = timeoutMap
        return (mChannelCount == 1 && executeList.isEmpty()) || (mChannelCount > 1
                && executeList.size < mChannelCount)
    }

    /**
     * A null entity is ignored.
     */
    fun notifyTaskEnd(bean: Any?) {
        if (bean != null) {
            try {
                obtainMessage(TASK_END, bean).sendToTarget()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When stopped, builds a bare Message with no target handler, so sendToTarget throws and the
     * callers' catch blocks absorb it.
     */
    fun obtainMessage(what: Int, bean: Any): Message {
        var msg: Message? = null
        if (isRunning) {
            msg = h?.obtainMessage(what, bean)
        }
        if (msg == null) {
            msg = Message()
            msg.what = what
            msg.obj = bean
        }
        return msg
    }

    /**
     * Entities offered after the activity is finishing or destroyed are dropped silently.
     */
    fun queue(queueBean: BaseAnimEntity) {
        // Activity已销毁，不在往队列里添加
        val activity: Activity? = mActivity.get()
        if (activity == null || (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        try {
            val msg = obtainMessage(TASK_ENQUEUE, queueBean)
            msg.sendToTarget()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onLiveAnimaListener?.let {
            mQueue.size
        }
    }

    fun removeAllViewsIfNeeded() {
        // With isClearView false, earlier animation views are left in the container.
        if (!isClearView) {
            return
        }
        if (mFrameLayout != null) {
            mFrameLayout!!.removeAllViews()
        }
    }

    fun setState(state: Int) {
        // Side effects run only when the state actually changes, or when STATE_WAITING has no
        // daemon pending.
        if (mState != state || (state == STATE_WAITING && mDaemonRunnable == null)) {
            mState = state
            // Only STATE_WAITING arms the daemon; any other state cancels a pending one.
            if (isDaemonWhenBlock && state == STATE_WAITING) {
                if (mDaemonRunnable == null) {
                    // 长时间等待时重新检查队列
                    val daemon = Runnable {
                        // Clearing the reference first lets the next STATE_WAITING arm a fresh
                        // daemon.
                        mDaemonRunnable = null
                        checkSendNext()
                    }
                    mDaemonRunnable = daemon
                    if (isRunning) {
                        h?.postDelayed(daemon, DAEMON_DELAY)
                    }
                }
            } else {
                val daemon = mDaemonRunnable
                if (daemon != null) {
                    if (isRunning) {
                        h?.removeCallbacks(daemon)
                    }
                    mDaemonRunnable = null
                }
            }
            // The container is hidden only when no channel is occupied; the listener's
            // requestGameNews is called only when its vb is set and this scheduler is its
            // topFloatAnimator.
            if (mState == STATE_IDLE) {
                if (mFrameLayout != null && timeoutMap.isEmpty()) {
                    if (mFrameLayout != null) {
                        mFrameLayout!!.visibility = View.GONE
                    }
                }
                if (onLiveAnimaListener != null && timeoutMap.isEmpty()) {
                    val listener = onLiveAnimaListener
                    if (listener != null && listener.vb != null) {
                        if (this == listener.topFloatAnimator) {
                            listener.requestGameNews()
                        }
                    }
                }
            }
        }
    }

}
