/*
 * Screen that passes a fixed audio address to AudioPlayManager for playback when the play button
 * is tapped.
 */
package com.solravan.ai.feature.audio

import com.common.foundation.ui.BaseActivity
import com.solravan.ai.databinding.ActivityTestAudioBinding

class TestAudioActivity : BaseActivity<ActivityTestAudioBinding>() {

    private var currentUrl: String? = "https://cdn.example/oss/upload/audio/mp3/e953571b1ba44398b227b71651442812.mp3"
    override fun initViews() {
        super.initViews()
        binding.btnPlayAudio.setOnClickListener {

            // The address is nullable, so a tap starts no playback while it is null.
            currentUrl?.let {
                AudioPlayManager.playAudio(it)
            }
        }

        binding.btnRecord.setOnClickListener {

        }

        binding.btnStopRecord.setOnClickListener {

        }
    }
}
