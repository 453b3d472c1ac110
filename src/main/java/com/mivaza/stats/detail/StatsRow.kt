/*
 * Table row that fills itself by calling populate during construction.
 */
package com.mivaza.stats.detail

import android.content.Context
import android.widget.TableRow

abstract class StatsRow(context: Context) : TableRow(context) {
  init {
    populate()
  }

  abstract fun populate()
}
