/*
 * Shows the public layout and puts a new PublicMatchesFragment in its frame container on every
 * creation, replacing whatever fragment that container held.
 */
package co.torvotro.tv.PublicView

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.torvotro.tv.R

class PublicActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_public)

        supportFragmentManager.beginTransaction().replace(R.id.FrameContainer, PublicMatchesFragment())
            .commit()
    }
}
