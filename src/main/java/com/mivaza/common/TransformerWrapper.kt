/*
 * Base class that simply holds an RxTransformer as a public property.
 */
package com.mivaza.common

abstract class TransformerWrapper<Type>(
    val transformer: RxTransformer<Type>
)
