/*
 * Builds delegated properties that look up a child view by id on the first read and cache it
 * through LazyProperty.
 */
package com.pl.library.bottomnavigation

import android.view.View
import kotlin.properties.ReadOnlyProperty

// Binds a child view by id, looked up on first access
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> =
    createViewProperty(id, findViewByIdProvider(this))

private fun findViewByIdProvider(view: View): FindViewFunction<View> = { id -> findViewById<View>(id) }

/**
 * The receiver is the object being searched, which is the thisRef passed to getValue.
 */
private typealias FindViewFunction<T> = T.(id: Int) -> View?

private fun <T, V : View> createViewProperty(id: Int, findView: FindViewFunction<T>): ReadOnlyProperty<T, V> =
    LazyProperty { thisRef, _ -> thisRef.findView(id) as V }
