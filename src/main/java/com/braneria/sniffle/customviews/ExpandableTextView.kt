/*
 * Shows text limited to a set number of lines with a colored "See More" suffix and, on tap,
 * animates to the full text with a "Show Less" suffix. originalText holds the caller's plain text,
 * and updateText builds the displayed spannable from it plus the suffix picked by isExpanded, but
 * only once needsExpansion is true. checkTextLength sets that flag after layout, either posted
 * from setText or run from onLayout, since line counts only exist then. Most public setters change
 * one setting and re-run setText to rebuild the spannable.
 */
package com.braneria.sniffle.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.braneria.sniffle.R

class ExpandableTextView : AppCompatTextView {

    private var isExpanded = false
    /**
     * Stays false until checkTextLength finds more lines than the limit; while false no suffix is
     * appended and taps do nothing.
     */
    private var needsExpansion = false
    private var spannable: SpannableString? = null
    private var originalText: String = ""

    private var moreText: String = "... See More"
    private var lessText: String = " Show Less"
    /**
     * Inside this class this stored limit shadows the view's own maxLines, so the view's limit
     * changes only through setMaxLines calls.
     */
    private var maxLines: Int = 2
    private var animationDuration: Long = 500
    private var ellipsizedTextColor: Int = 0xFF000000.toInt()

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyles: Int) : super(context, attrs, defStyles) {
        initView(attrs, defStyles)
    }

    private fun initView(attrs: AttributeSet?, defStyles: Int) {
        try {
            // The parent constructor passes layout text through setText before this class's fields
            // are initialised, which empties originalText again; it is read back here.
            originalText = text?.toString() ?: ""
            if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.ExpandableTextView, defStyles, 0
                )

                try {
                    maxLines = typedArray.getInt(R.styleable.ExpandableTextView_visibleLines, 2)
                    animationDuration = typedArray.getInt(
                        R.styleable.ExpandableTextView_animationDuration, 500
                    ).toLong()
                    ellipsizedTextColor = typedArray.getColor(
                        R.styleable.ExpandableTextView_ellipsizeTextColor, 0xFF000000.toInt()
                    )
                    isExpanded = typedArray.getBoolean(R.styleable.ExpandableTextView_isExpanded, false)

                    val moreTextAttr = typedArray.getString(R.styleable.ExpandableTextView_moreText)
                    // A layout value such as "Read more" becomes "... Read more"; a missing or
                    // empty attribute keeps the default suffix.
                    moreText = if (!moreTextAttr.isNullOrEmpty()) "... $moreTextAttr" else "... See More"

                    val lessTextAttr = typedArray.getString(R.styleable.ExpandableTextView_lessText)
                    lessText = if (!lessTextAttr.isNullOrEmpty()) " $lessTextAttr" else " Show Less"
                } finally {
                    typedArray.recycle()
                }
            }
            setMaxLines(if (isExpanded) Int.MAX_VALUE else maxLines)
            setOnClickListener {
                if (needsExpansion) {
                    toggle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Re-measures only on a size change while collapsed, since a new width can change how many
        // lines the text wraps to.
        if (changed && !isExpanded) {
            checkTextLength()
        }
    }

    private fun checkTextLength() {
        if (originalText.isEmpty()) {
            needsExpansion = false
            return
        }

        val currentMaxLines = maxLines
        maxLines = Int.MAX_VALUE
        // With no layout yet needsExpansion keeps its old value; otherwise, for example, five
        // lines against a limit of 2 sets it true.
        layout?.let { needsExpansion = it.lineCount > currentMaxLines }
        maxLines = currentMaxLines

        updateText()
        // Calls the parent setText directly so originalText is not replaced by the suffixed text
        // and no further check is posted, which would otherwise repeat on every pass.
        super.setText(spannable, BufferType.NORMAL)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        try {
            originalText = text?.toString() ?: ""

            if (originalText.isEmpty()) {
                needsExpansion = false
                super.setText("", type)
                return
            }

            updateText()
            super.setText(spannable, type)

            // Double check after layout
            post {
                // Line counts exist only after layout, so the check that decides whether a suffix
                // is needed runs on a later message-loop pass.
                checkTextLength()
            }
        } catch (e: Exception) {
            super.setText(text, type)
            e.printStackTrace()
        }
    }

    private fun updateText() {
        try {
            if (!needsExpansion || originalText.isEmpty()) {
                spannable = SpannableString(originalText)
                return
            }

            val shouldShowExpand = !isExpanded
            val expandableText = StringBuilder(originalText)

            if (shouldShowExpand) {
                expandableText.append(moreText)
            } else {
                expandableText.append(lessText)
            }

            val textToShow = expandableText.toString()
            spannable = SpannableString(textToShow).apply {
                val readMoreText = if (shouldShowExpand) moreText else lessText
                // The colored span covers just the suffix: 100 characters of text plus the
                // 12-character default "... See More" give a span from 100 to 112.
                val startIndex = textToShow.length - readMoreText.length

                setSpan(
                    ForegroundColorSpan(ellipsizedTextColor),
                    startIndex,
                    textToShow.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toggle() {
        try {
            if (!needsExpansion) return

            isExpanded = !isExpanded
            // isExpanded is flipped first, so the suffix rebuilt on every frame already shows the
            // new state.
            val targetLines = if (isExpanded) lineCount else maxLines

            // Animates the view's line limit between the stored limit and the text's full line
            // count; an animation to Int.MAX_VALUE would overflow on its last frame.
            val animator = ValueAnimator.ofInt(
                if (isExpanded) this@ExpandableTextView.maxLines else lineCount,
                targetLines
            ).apply {
                duration = animationDuration
                addUpdateListener {
                    val value = it.animatedValue as Int
                    setMaxLines(value)
                    updateText()
                    // Goes through the overriding setText, which rebuilds the spannable and posts
                    // another checkTextLength on each frame.
                    setText(originalText)
                }
            }
            animator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Public methods
    fun setVisibleLines(lines: Int): ExpandableTextView {
        // The view's own limit is changed only while collapsed; an expanded view keeps showing all
        // lines until toggled back.
        maxLines = lines
        if (!isExpanded) setMaxLines(lines)
        post {
            checkTextLength()
        }
        return this
    }

    fun setDuration(duration: Long): ExpandableTextView {
        // Takes effect on the next toggle; a running animation keeps its duration.
        animationDuration = duration
        return this
    }

    fun setIsExpanded(expanded: Boolean): ExpandableTextView {
        // Ignored while needsExpansion is false, which includes the time before the first posted
        // check has run.
        if (needsExpansion) {
            isExpanded = expanded
            updateText()
            setText(originalText)
        }
        return this
    }

    fun setCustomMoreText(text: String): ExpandableTextView {
        // The custom text gets the same "... " prefix as the layout attribute.
        moreText = "... $text"
        updateText()
        setText(originalText)
        return this
    }

    fun setCustomLessText(text: String): ExpandableTextView {
        lessText = " $text"
        updateText()
        setText(originalText)
        return this
    }

    fun setEllipsizedTextColor(color: Int): ExpandableTextView {
        ellipsizedTextColor = color
        updateText()
        setText(originalText)
        return this
    }

    fun setMoreTextColor(color: Int): ExpandableTextView {
        return setEllipsizedTextColor(color)
    }
}
