/*
 * Combines an optional title and an edit text into one vertical input widget inflated from its own
 * layout. When created with XML attributes, it reads the input type, background, maximum length,
 * title text and title size, and adds a text watcher. showError sets an error flag and background,
 * and the next text change clears both.
 */
package com.mivaza.onboarding.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.mivaza.core.extensions.visibleIfTrueGoneIfFalse
import com.mivaza.onboarding.R

class InputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    var isError: Boolean = false
    val editTextContents: String
        get() = inputField.text.toString()
    val inputField: AppCompatEditText
        get() = findCachedViewById(R.id.etInputField) as AppCompatEditText

    // Looked-up views are cached, so the input field stays reachable after its id is replaced.
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.view_login_text_input, this)
        orientation = VERTICAL
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.InputView, 0, 0)
            // This first read of inputField caches the field under etInputField before its id is
            // replaced, so later lookups by that id still find it.
            inputField.apply {
                // A generated id keeps several InputViews in one hierarchy from having fields with
                // the same id.
                id = ViewCompat.generateViewId()
                inputType = typedArray.getInt(R.styleable.InputView_inputFieldType, 0)
                background = typedArray.getDrawable(R.styleable.InputView_inputBackground)
                // Without inputMaxLength the limit is Int.MAX_VALUE, so the length is effectively
                // not capped.
                filters = arrayOf(InputFilter.LengthFilter(typedArray.getInt(R.styleable.InputView_inputMaxLength, Int.MAX_VALUE)))
            }
            // The size is read as whole pixels and applied with COMPLEX_UNIT_PX, so it is not
            // scaled a second time.
            val textSize = typedArray.getDimensionPixelSize(R.styleable.InputView_inputTitleSize, resources.getDimensionPixelSize(R.dimen.onboarding_text_size_normal))
            (findCachedViewById(R.id.txtTitle) as AppCompatTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setTitle(typedArray.getString(R.styleable.InputView_inputTitle))

            typedArray.recycle()
            // The watcher is added only in this attrs branch, so a view built in code without
            // attributes keeps its error background while the user types.
            addTextWatcher()
        }
    }

    private fun addTextWatcher() {
        inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isError) {
                    isError = false
                    inputField.setBackgroundResource(R.drawable.selector_onboarding_edit_text)
                }
            }

        })
    }

    private fun setTitle(text: String?) {
        (findCachedViewById(R.id.txtTitle) as AppCompatTextView).apply {
            setText(text)
            // A null or blank title hides the title view entirely (gone), so it takes no space.
            visibleIfTrueGoneIfFalse(!text.isNullOrBlank())
        }
    }

    fun showError() {
        isError = true
        inputField.setBackgroundResource(R.drawable.form_error)
    }

    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        // Forwarded so that disabling the widget also stops edits in the field.
        inputField.setEnabled(enable)
    }

    fun setText(text: String?) {
        inputField.setText(text)
    }

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
