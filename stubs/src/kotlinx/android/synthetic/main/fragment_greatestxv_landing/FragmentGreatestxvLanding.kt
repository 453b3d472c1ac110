// Stands in for the accessors that the Kotlin Android Extensions plugin generates for
// layout/fragment_greatestxv_landing.xml (on the Fragment that shows that layout):
// plain extension properties that call findViewById.
package kotlinx.android.synthetic.main.fragment_greatestxv_landing

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mivaza.greatestxv.R

val Fragment.imgBackground: ImageView
    get() = requireView().findViewById(R.id.imgBackground)

val Fragment.greatestXVCloseBtn: ImageView
    get() = requireView().findViewById(R.id.greatestXVCloseBtn)

val Fragment.tvGreatestXV: TextView
    get() = requireView().findViewById(R.id.tvGreatestXV)

val Fragment.greatestXVLandingImage: ImageView
    get() = requireView().findViewById(R.id.greatestXVLandingImage)

val Fragment.greatestXVLandingButton: Button
    get() = requireView().findViewById(R.id.greatestXVLandingButton)
