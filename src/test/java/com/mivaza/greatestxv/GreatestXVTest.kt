/*
 * Plays the whole Greatest XV flow in GreatestXVActivity: landing, fifteen shirts on the pitch,
 * the buttons shown for players already placed, recreating the activity on the captain screen,
 * choosing a captain and sharing the team image. Each screen is a fragment inside a
 * NavHostFragment, so helpers find the current one through the host's primary navigation fragment
 * and look views up inside it. Shirt views are found by the resource name player<n>, a name counts
 * only while visible, and tap idles briefly so the next lookup sees the new state.
 */
package com.mivaza.greatestxv

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.TestApp
import com.mivaza.greatestxv.captain.GreatestXVSelectCaptainFragment
import com.mivaza.greatestxv.pitch.GreatestXVPitchFragment
import com.mivaza.greatestxv.pitch.filters.Country
import com.mivaza.greatestxv.pitch.playerInfo.GreatestXVPlayerInfoDialogFragment
import com.mivaza.greatestxv.share.GreatestXVShareFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GreatestXVTest {

    /**
     * Reassigned after recreate, so the helpers read the live activity.
     */
    private lateinit var activity: GreatestXVActivity

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.greatestXVNavHostFragment) as NavHostFragment

    /**
     * The primary navigation fragment is the destination now shown.
     */
    private fun screen(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> find(id: Int): T = screen().requireView().findViewById(id)

    private fun tap(view: View) {
        view.performClick()
        TestApp.idleFor(100)
    }

    /**
     * Resolves the id by name at run time, so position n finds player<n> inside either the pitch
     * or the captain pitch passed as pitch.
     */
    private fun slot(position: Int, pitch: Int = R.id.pitchView): View = find<View>(pitch)
        .findViewById<View>(activity.resources.getIdentifier("player$position", "id", activity.packageName))

    private fun nameOn(position: Int) = slot(position).findViewById<TextView>(R.id.tvName)
        .takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * Holds only the children laid out, while offered counts every adapter item.
     */
    private fun rows(): List<View> = find<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun offered() = find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    private fun name(row: View) = row.findViewById<TextView>(R.id.tvFilterPlayerName).text.toString()

    /** Taps a shirt on the pitch and waits for the players offered for it. */
    private fun open(position: Int): List<View> {
        tap(slot(position).findViewById(R.id.imgBackground))
        TestApp.idleUntil { rows().isNotEmpty() }
        return rows()
    }

    /** Taps a row's info and waits for the player's card; returns the card. */
    private fun info(row: View): View {
        tap(row.findViewById(R.id.btnFilterPlayerInfo))
        // The card is a dialog fragment in the nav host's child manager; single fails if none or
        // more than one is open.
        val card = host().childFragmentManager.fragments.filterIsInstance<GreatestXVPlayerInfoDialogFragment>().single().requireView()
        TestApp.idleUntil { card.findViewById<TextView>(R.id.tvPlayerName).text.isNotEmpty() }
        return card
    }

    private fun nextShown() = find<View>(R.id.btnNext).visibility == View.VISIBLE

    @Test
    fun userFillsFifteenShirtsChoosesACaptainAndSharesTheTeam() {
        // Reads TestApp.server only for its side effect, before the activity starts.
        TestApp.server
        val started = Robolectric.buildActivity(GreatestXVActivity::class.java).setup().visible()
        activity = started.get()
        // A fixed wait for the landing screen to settle.
        TestApp.idleFor(300)
        tap(find(R.id.greatestXVLandingButton))
        assertTrue(screen() is GreatestXVPitchFragment)

        // shirt 1 is a prop: four props, of whom one French; his info adds him
        open(1)
        assertEquals(4, offered())
        val spinner = find<Spinner>(R.id.spinnerCountry)
        // Picks France by the name of its Country item, so the test doesn't rely on the spinner's
        // order.
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as Country).name == "France" })
        TestApp.idleUntil { offered() == 1 }
        assertEquals("Achille Lagardelle", name(rows().single()))
        val card = info(rows().single())
        assertEquals("Achille Lagardelle", card.findViewById<TextView>(R.id.tvPlayerName).text.toString())
        tap(card.findViewById(R.id.btnPlayerAdd))
        TestApp.idleUntil { nameOn(1) != null }
        assertEquals("Achille Lagardelle", nameOn(1))
        // his headshot is asked for at a width and a height
        TestApp.idleUntil { TestApp.server.requests().any { Regex("/media/greatestxv/.*\\?width=\\d+&height=\\d+").containsMatchIn(it) } }

        // every other shirt from the list; Next only once the fifteenth is on the pitch
        for (position in 2..15) {
            assertFalse(nextShown())
            // Takes the first offered player not already on an earlier shirt, so nobody is added
            // twice.
            val row = open(position).first { row -> (1 until position).none { nameOn(it) == name(row) } }
            tap(row.findViewById(R.id.btnFilterPlayerAdd))
            TestApp.idleUntil { nameOn(position) == name(row) }
        }
        assertTrue(nextShown())

        // the prop on shirt 1 is offered for shirt 3 with no Add; his info there removes him from shirt 1
        val prop = nameOn(1)
        // Shirts 1 and 3 both take props, so the player on shirt 1 is in this list too.
        val elsewhere = open(3).single { name(it) == prop }
        assertEquals(View.GONE, elsewhere.findViewById<View>(R.id.btnFilterPlayerAdd).visibility)
        assertEquals(View.GONE, elsewhere.findViewById<View>(R.id.btnFilterPlayerRemove).visibility)
        tap(info(elsewhere).findViewById(R.id.btnPlayerRemove))
        TestApp.idleUntil { nameOn(1) == null }
        assertTrue(nameOn(3) != null)
        // Closes the filter list so the next open starts from the pitch.
        find<View>(R.id.filterView).findViewById<View>(R.id.closeButton).performClick()
        // Adding the prop back to shirt 1 fills the pitch again before the full-back check.
        tap(open(1).single { name(it) == prop }.findViewById(R.id.btnFilterPlayerAdd))
        TestApp.idleUntil { nameOn(1) == prop }
        find<View>(R.id.filterView).findViewById<View>(R.id.closeButton).performClick()

        // the info of the full back on the pitch removes him, and Next goes
        val fullBack = open(15).single { name(it) == nameOn(15) }
        // For the player on this very shirt, the row shows Remove instead of hiding both buttons.
        assertEquals(View.VISIBLE, fullBack.findViewById<View>(R.id.btnFilterPlayerRemove).visibility)
        tap(info(fullBack).findViewById(R.id.btnPlayerRemove))
        TestApp.idleUntil { nameOn(15) == null }
        assertFalse(nextShown())
        // Any offered player refills the fifteenth shirt, so the first row is enough.
        tap(open(15).first().findViewById(R.id.btnFilterPlayerAdd))
        TestApp.idleUntil { nextShown() }

        val flyHalf = nameOn(10)
        tap(find(R.id.btnNext))
        assertTrue(screen() is GreatestXVSelectCaptainFragment)
        // turned, the activity is made again and shows the captain screen again
        activity = started.recreate().get()
        TestApp.idleFor(300)
        assertTrue(screen() is GreatestXVSelectCaptainFragment)
        // Confirm stays disabled until a captain is tapped.
        assertFalse(find<View>(R.id.bConfirm).isEnabled)
        // The captain screen has its own pitch view, so the slot is looked up in
        // greatestXVPitchCaptain.
        tap(slot(10, R.id.greatestXVPitchCaptain).findViewById(R.id.imgBackground))
        TestApp.idleUntil { find<View>(R.id.bConfirm).isEnabled }
        assertEquals(flyHalf, find<TextView>(R.id.tvCaptainName).text.toString())

        tap(find(R.id.bConfirm))
        assertTrue(screen() is GreatestXVShareFragment)
        tap(find(R.id.btnShare))
        var shared: Intent? = null
        // The chooser starts only after the image is made. The test polls nextStartedActivity,
        // which hands each intent out once, and keeps the one it finds.
        TestApp.idleUntil { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
    }
}
