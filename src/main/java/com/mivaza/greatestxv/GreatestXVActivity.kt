/*
 * Builds this screen's Dagger component from the core application component and this activity,
 * injects the activity, then shows the Greatest XV layout.
 */
package com.mivaza.greatestxv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mivaza.core.CoreApplication

class GreatestXVActivity : AppCompatActivity() {

    lateinit var component: GreatestXVComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        component = DaggerGreatestXVComponent.builder()
                .appComponent(CoreApplication.coreComponentOf(this))
                .activity(this)
                .build()
        component.inject(this)

        // The component is assigned before super.onCreate, which may recreate fragments that read
        // it in their own onCreate.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greatestxv)
    }

}
