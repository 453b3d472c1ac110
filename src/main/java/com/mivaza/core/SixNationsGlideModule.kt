/*
 * AppGlideModule whose annotation lets Glide's annotation processor generate the GlideApp entry
 * point used for image loading.
 */
package com.mivaza.core

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class SixNationsGlideModule : AppGlideModule()
