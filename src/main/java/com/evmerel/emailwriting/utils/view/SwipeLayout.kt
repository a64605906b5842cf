/*
 * Tracks a horizontal drag and moves the top child left with translationX, between 0 (closed) and
 * minus the right view's width (open). onInterceptTouchEvent takes the gesture from the children
 * once the finger has moved far enough sideways. onTouchEvent then follows the finger and snaps
 * the row open or closed on release. open and close report each state change once to the listener,
 * and setEnabledSwipe lets an adapter turn swiping off.
 */
package com.evmerel.emailwriting.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row that a swipe to the left slides aside to reveal the view behind it on the right. The first
 * child is that right-hand view, the last child the row on top.
 */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onClose()

        /** number is the width revealed, in pixels. */
        fun onSwipe(number: Int, isOpen: Boolean)
    }

    private var listener: SwipeListener? = null
    private var enabledSwipe = true
    private var isOpen = false
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    /**
     * scaledTouchSlop is the distance, in pixels, that a touch must travel before it counts as a
     * move on this device.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val rightView: View get() = getChildAt(0)
    private val surface: View get() = getChildAt(childCount - 1)

    /** Also closes the row, so that a row bound again shows closed. */
    fun setEnabledSwipe(enabled: Boolean) {
        enabledSwipe = enabled
        close()
    }

    fun setOnSwipeListener(listener: SwipeListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enabledSwipe) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            // Only a mainly horizontal move past the slop starts a drag: with slop 8, a move of 10
            // px sideways and 3 px down qualifies, while 10 sideways and 12 down does not.
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop && abs(ev.x - downX) > abs(ev.y - downY)) {
                dragging = true
                // Keeps a scrolling parent such as a RecyclerView from taking the rest of the
                // gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                drag(ev.x)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!enabledSwipe) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> drag(ev.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Snaps at half the right view's width: with a 200 px right view, a release at
                // -150 opens the row and a release at -80 closes it.
                if (surface.translationX < -rightView.width / 2f) open() else close()
            }
        }
        return true
    }

    private fun drag(x: Float) {
        // The offset is measured from where the drag began. On an open 200 px row, moving 120 px
        // right gives -200 + 120 = -80.
        val start = if (isOpen) -rightView.width.toFloat() else 0f
        surface.translationX = (start + x - downX).coerceIn(-rightView.width.toFloat(), 0f)
    }

    private fun open() {
        surface.translationX = -rightView.width.toFloat()
        if (!isOpen) {
            isOpen = true
            listener?.onSwipe(rightView.width, true)
        }
    }

    private fun close() {
        if (childCount > 0) surface.translationX = 0f
        if (isOpen) {
            isOpen = false
            listener?.onClose()
        }
    }
}
