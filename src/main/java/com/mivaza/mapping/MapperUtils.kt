/*
 * Declares a class with no members, fields or behaviour.
 */
package com.mivaza.mapping

class MapperUtils
