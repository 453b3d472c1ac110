/*
 * Declares a bodiless class whose constructor takes StoreCache and MapperUtils but keeps neither.
 */
package com.mivaza.data.repository2

import com.mivaza.mapping.MapperUtils
import com.mivaza.repository.support.StoreCache

class SocialRepositoryImpl(storeManager: StoreCache,
                           socialEntityMapper: MapperUtils
                           )
