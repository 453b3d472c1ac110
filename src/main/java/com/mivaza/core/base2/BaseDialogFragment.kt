package com.mivaza.core.base2

/**
 * Shared base for dialogs; it adds nothing to its superclass.
 */
abstract class BaseDialogFragment : c.g.a.k.a_2()
