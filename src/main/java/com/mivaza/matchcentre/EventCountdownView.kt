/*
 * Shows the time left until a target DateTime as days, hours, minutes and seconds in four
 * TextSwitchers, redrawn once a second by a Runnable posted on a Handler. Each tick recomputes the
 * remaining time from the clock, animates only the switchers whose value changed, and reposts
 * itself until the target has passed, then calls eventsListener instead. Ticking starts on attach
 * and on setTargetDate and stops on detach, and startTicking clears pending posts first so only
 * one tick loop runs. The init block inflates the layout and gives each switcher its TextView
 * factory before any digit is set.
 */
package com.mivaza.matchcentre

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivaza.R
import com.mivaza.core.GlideApp
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Period

class EventCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called by the tick that finds the target already past, after which that loop stops
     * reposting.
     */
    var eventsListener: CountdownListener? = null

    // Switchers in order: days, hours, minutes, seconds
    private val switcherViews: List<TextSwitcher> by lazy {
        // List positions 0 to 3 are the indexes setDigit receives.
        listOf(
            findViewById<TextSwitcher>(R.id.countdown_days),
            findViewById<TextSwitcher>(R.id.countdown_hours),
            findViewById<TextSwitcher>(R.id.countdown_minutes),
            findViewById<TextSwitcher>(R.id.countdown_seconds))
    }

    /**
     * Last values shown; null means nothing is shown yet, so the first tick sets all four
     * switchers.
     */
    private var days: Int? = null
    private var hours: Int? = null
    private var minutes: Int? = null
    private var seconds: Int? = null
    /**
     * Until setTargetDate replaces it, the countdown runs toward the instant of construction.
     */
    private var targetDate = DateTime.now()
    /**
     * The no-argument Handler uses the constructing thread's Looper, so ticks run on that thread.
     */
    private val handler = Handler()

    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            val dateNow = DateTime.now()
            // Only the hours, minutes and seconds fields of this Period are read, e.g. 3 days 4 h
            // 5 m 6 s left gives 4, 5 and 6.
            val period = Period(dateNow, targetDate)

            // Whole days come from Days.daysBetween, because the Period's days field leaves out
            // weeks and months, e.g. 10 days left gives daysLeft 10 where the Period holds 1 week
            // and 3 days.
            val daysLeft = Days.daysBetween(dateNow, targetDate).days
            val hoursLeft = period.hours
            val minutesLeft = period.minutes
            val secondsLeft = period.seconds

            // Comparing with the last shown value keeps unchanged switchers from animating every
            // second.
            if (days == null || daysLeft != days) {
                days = daysLeft
                days?.let { setDigit(0, it) }
            }
            if (hours == null || hoursLeft != hours) {
                hours = hoursLeft
                hours?.let { setDigit(1, it) }
            }
            if (minutes == null || minutesLeft != minutes) {
                minutes = minutesLeft
                minutes?.let { setDigit(2, it) }
            }
            if (seconds == null || secondsLeft != seconds) {
                seconds = secondsLeft
                seconds?.let { setDigit(3, it) }
            }

            // Without a repost the loop ends here, so the listener gets one call per started loop.
            if (targetDate.isBeforeNow) { //end countdown
                eventsListener?.onCountdownFinished()
            } else {
                // The delay counts from the end of this tick, but each tick reads the clock
                // afresh, so drift does not skew the values shown.
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        //Add layout into this content view
        View.inflate(context, R.layout.view_match_centre_countdown, this)

        GlideApp.with(context).load(R.drawable.tissot).into(findViewById<ImageView>(R.id.countdown_sponsor_logo))

        // Must run before animations and setDigit, since setText needs the factory-made views.
        initSwitchers()
        switcherViews.forEach {
            it.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
            it.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        }
    }

    private fun startTicking() {
        // Clearing first means repeated calls from attach and setTargetDate never stack two loops.
        stopTicking()
        handler.post(tickRunnable)
    }

    private fun stopTicking() {
        // A null token removes every callback and message on this handler, and tickRunnable is the
        // only one posted here.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initSwitchers() {
        // setFactory adds its own child views, so existing children are removed before it is
        // called.
        switcherViews.forEach { it.removeAllViews() }

        val textViewFactory = ViewSwitcher.ViewFactory {
            // Inflating against this with attachToRoot false resolves the template without adding
            // it; its params are then replaced with FrameLayout params, as the switcher is a
            // FrameLayout.
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.view_countdown_textview_template, this, false) as TextView
            textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            textView.layoutParams = params
            textView.setMinEms(2)
            // getDimension already returns pixels, so PX stops the size from being scaled a second
            // time.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_big)
            )
            // textAlignment exists only from API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

            textView
        }

        switcherViews.forEach { it.setFactory(textViewFactory) }
    }

    /**
     * setText swaps to the other child with the slide animations; setCurrentText sets the text
     * without animating, and the equality check skips redundant swaps.
     */
    private fun setDigit(index: Int, value: Int) {
        val text = value.toString()
        val changingView = switcherViews[index]
        changingView.visibility = VISIBLE
        val textView = changingView.currentView
        if (textView is TextView) {
            if (textView.text != text) changingView.setText(text)
        } else {
            changingView.setCurrentText(text)
        }
    }

    /**
     * Restarts the loop at once so the new target shows without waiting a second.
     */
    fun setTargetDate(targetDate: DateTime) {
        this.targetDate = targetDate
        startTicking()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTicking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicking()
    }

    /**
     * A null text clears the header.
     */
    fun setHeaderText(text: String?) {
        val header = findViewById<TextView>(R.id.countdown_header)
        header.text = text
    }

    interface CountdownListener {
        fun onCountdownFinished()
    }
}
