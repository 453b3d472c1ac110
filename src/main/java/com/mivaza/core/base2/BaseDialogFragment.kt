/*
 * Abstract base extending Groupie's Item, so subclasses behave as list items.
 */
package com.mivaza.core.base2

abstract class BaseDialogFragment : com.xwray.groupie.kotlinandroidextensions.Item()
