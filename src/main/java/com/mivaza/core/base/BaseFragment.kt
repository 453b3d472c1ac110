package com.mivaza.core.base

import androidx.fragment.app.Fragment

/**
 * Common base of the app's fragments (the Greatest XV screens).
 */
abstract class BaseFragment : Fragment()
