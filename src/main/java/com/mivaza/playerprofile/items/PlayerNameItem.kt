/*
 * Groupie row that fills three text views with a player's first name, last name and optional shirt
 * number.
 */
package com.mivaza.playerprofile.items

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.mivaza.playerprofile.R
import com.xwray.groupie.kotlinandroidextensions.Item

class PlayerNameItem(
    private val firstName: String,
    private val lastName: String,
    private val shirtNumber: Int?
) : Item() {

    override fun getLayout(): Int = R.layout.item_player_name

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.txtFirstName)
                .text = firstName
            findViewById<TextView>(R.id.txtLastName)
                .text = lastName
            // A null shirt number sets the text to null, which a TextView shows as empty, so the
            // field appears blank.
            findViewById<TextView>(R.id.txtShirtNumber)
                .text = shirtNumber?.toString()
        }
    }
}
