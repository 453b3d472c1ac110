package com.pl.library.cms.content.database.models.photo

/**
 *	PhotoMetadata - content class
 *
 */
data class PhotoMetadata (
    val photographer: String?)
