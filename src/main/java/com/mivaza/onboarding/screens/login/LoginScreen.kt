/*
 * Validates the personal-details form on Continue. When every field passes, it builds a
 * PersonalDetailsEntity from the trimmed text for LoginPresenter, which moves on to terms after
 * saving. Forgot password goes to the navigator directly. The hosting activity must implement
 * OnBoardingNavigator, or either navigation cast throws.
 */
package com.mivaza.onboarding.screens.login

import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.model.capture.PersonalDetailsEntity
import com.mivaza.onboarding.OnBoardingNavigator
import com.mivaza.onboarding.R
import com.mivaza.onboarding.view.InputView
import java.util.Calendar

/**
 * The personal-details step. Every field must be filled in; the email must look like one and the
 * date of birth must be a day 1-31, a month 1-12 and a year from 1900 to this year. Each field that
 * fails shows its error state, and nothing is saved.
 */
class LoginScreen : BaseMvpController<LoginView>(null), LoginView {

    /**
     * Lazy, so createPresenter and submit use the same presenter.
     */
    private val loginPresenter by lazy {
        LoginPresenter(AppDependencies.savePersonalDetailsUseCase)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_onboarding_login, container, false)

    override fun createPresenter(): BasePresenter<LoginView> = loginPresenter

    override fun bindView(view: View) {
        super.bindView(view)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { submit(view) }
        view.findViewById<View>(R.id.btnForgotPassword).setOnClickListener {
            (activity as OnBoardingNavigator).showForgotPassword()
        }
    }

    private fun submit(view: View) {
        val firstName = view.findViewById<InputView>(R.id.inputFirstName)
        val lastName = view.findViewById<InputView>(R.id.inputLastName)
        val email = view.findViewById<InputView>(R.id.inputEmail)
        val day = view.findViewById<InputView>(R.id.inputDay)
        val month = view.findViewById<InputView>(R.id.inputMonth)
        val year = view.findViewById<InputView>(R.id.inputYear)
        val gender = view.findViewById<InputView>(R.id.inputGender)

        // A list, unlike &&, runs every check before all, so each bad field shows its error in one
        // pass. Text that is not a number gives null, which is in no range: "12" passes as a day,
        // while "32" or "x" fails. The top year is read from the clock at each submit.
        val valid = listOf(
            check(firstName, firstName.editTextContents.isNotBlank()),
            check(lastName, lastName.editTextContents.isNotBlank()),
            check(email, Patterns.EMAIL_ADDRESS.matcher(email.editTextContents.trim()).matches()),
            check(day, day.editTextContents.toIntOrNull() in 1..31),
            check(month, month.editTextContents.toIntOrNull() in 1..12),
            check(year, year.editTextContents.toIntOrNull() in 1900..Calendar.getInstance().get(Calendar.YEAR)),
            check(gender, gender.editTextContents.isNotBlank())
        ).all { it }

        if (valid) {
            // toInt cannot fail here, because each number field already parsed with toIntOrNull
            // above. Every text field is trimmed before saving, and the email was matched in its
            // trimmed form.
            loginPresenter.savePersonalDetails(PersonalDetailsEntity(
                firstName = firstName.editTextContents.trim(),
                lastName = lastName.editTextContents.trim(),
                email = email.editTextContents.trim(),
                day = day.editTextContents.toInt(),
                month = month.editTextContents.toInt(),
                year = year.editTextContents.toInt(),
                gender = gender.editTextContents.trim()
            ))
        }
    }

    /**
     * Only sets error states; nothing here clears one.
     */
    private fun check(input: InputView, ok: Boolean): Boolean {
        if (!ok) {
            input.showError()
        }
        return ok
    }

    override fun showTerms() {
        (activity as OnBoardingNavigator).showTerms()
    }

    /**
     * The form shows no loading state.
     */
    override fun setLoading(loading: Boolean) {
    }
}
