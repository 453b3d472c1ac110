// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/fragment_greatestxv_select_captain.xml (on the Fragment that shows that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.fragment_greatestxv_select_captain

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mivaza.greatestxv.R
import com.mivaza.greatestxv.pitch.GreatestXVPitchView

/**
 * These accessors use requireView and throw when the fragment has no view; the plugin's generated
 * code reads getView, gives null then, and caches found views.
 */
val Fragment.imgBackgroundSwish: ImageView
    get() = requireView().findViewById(R.id.imgBackgroundSwish)

val Fragment.greatestXVChangeTeamButton: Button
    get() = requireView().findViewById(R.id.greatestXVChangeTeamButton)

val Fragment.greatestXVCloseBtn: ImageView
    get() = requireView().findViewById(R.id.greatestXVCloseBtn)

val Fragment.tvSelectCaptain: TextView
    get() = requireView().findViewById(R.id.tvSelectCaptain)

val Fragment.tvPickFromSide: TextView
    get() = requireView().findViewById(R.id.tvPickFromSide)

val Fragment.tvYouHaveSelected: TextView
    get() = requireView().findViewById(R.id.tvYouHaveSelected)

val Fragment.tvCaptainName: TextView
    get() = requireView().findViewById(R.id.tvCaptainName)

val Fragment.captain_country: TextView
    get() = requireView().findViewById(R.id.captain_country)

val Fragment.greatestXVPitchCaptain: GreatestXVPitchView
    get() = requireView().findViewById(R.id.greatestXVPitchCaptain)

val Fragment.bConfirm: Button
    get() = requireView().findViewById(R.id.bConfirm)
