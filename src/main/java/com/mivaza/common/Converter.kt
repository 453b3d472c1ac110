package com.mivaza.common

/**
 * No members; only the type parameters From and To are fixed here.
 */
abstract class Converter<From, To>
