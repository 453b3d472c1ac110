package com.mivaza.greatestxv.pitch.filters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Shows each country's name with its flag in the textViewResourceId text view of the resource
 * layout, both in the spinner and in its drop-down list.
 */
class CountrySpinnerAdapter(
    context: Context,
    countries: MutableList<Country>,
    resource: Int,
    private val textViewResourceId: Int
) : ArrayAdapter<Country>(context, resource, textViewResourceId, countries) {

    fun update(countries: List<Country>) {
        clear()
        addAll(countries)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(super.getDropDownView(position, convertView, parent), position)

    private fun bind(view: View, position: Int): View {
        val country = getItem(position)
        view.findViewById<TextView>(textViewResourceId).apply {
            text = country?.name
            setCompoundDrawablesWithIntrinsicBounds(country?.icon, null, null, null)
        }
        return view
    }
}
