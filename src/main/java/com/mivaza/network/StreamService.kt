/*
 * Declares a Retrofit service interface that has no request methods.
 */
package com.mivaza.network

interface StreamService
