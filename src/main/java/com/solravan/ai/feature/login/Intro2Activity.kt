/*
 * Hosts one step of the intro flow. initViews reads an optional IntroProcess from the intent,
 * defaulting to LEARN_LANGUAGE when it is absent, and places that step's fragment in the fragment
 * container with the same step passed as an argument. Hosted fragments call onIntroStarted to
 * switch the back icon and background, and to advance the progress bar when no step was passed in.
 * A back press is first offered to the current BaseFragment, and the activity finishes when that
 * fragment returns false.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.BaseFragmentActivity
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityIntro2Binding
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Intro2Activity : Hilt_Intro2Activity<ActivityIntro2Binding>() {
    /**
     * Stays null when the activity is started without a step, and hasTargetIntroProcess reads
     * exactly this to decide whether the progress bar is used.
     */
    private var introProcess: IntroProcess? = null
    private val mViewModel by viewModels<LoginViewModel>()

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews() {
        super.initViews()

        introProcess = intent.getSerializableExtra(EXTRA_INTRO_PROCESS) as IntroProcess?
        Log.d("BaseFragment", "initViews: $introProcess ${introProcess ?: IntroProcess.LEARN_LANGUAGE}")
        if (!hasTargetIntroProcess()) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        binding.backImg.setOnClickListener {
            onBackPressed()
        }
        supportFragmentManager.beginTransaction().let {
            // Maps the step's value back to a fragment class; for example, TUTOR (value 1) gives
            // TutorFragment.
            val fragmentName = IntroProcess.getFragmentClazz(
                (introProcess ?: IntroProcess.LEARN_LANGUAGE).value.toInt()
            ).name
            val fragment = Fragment.instantiate(this, fragmentName)
            fragment.arguments = Bundle().also {bundle: Bundle ->
                bundle.putSerializable(EXTRA_INTRO_PROCESS, introProcess ?: IntroProcess.LEARN_LANGUAGE)
            }
            it.replace(getFragmentContainerId(), fragment)
            it.addToBackStack(null)
            it.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment<*>
        Log.d("BaseFragment", "onBackPressed: $fragment")

        // If the container holds nothing or holds something that is not a BaseFragment, the press
        // is ignored and the activity stays open.
        if (fragment != null && !fragment.onBackPressed()) {
            Log.d("BaseFragment", "onBackPressed here: ")
            finish()
        }
    }

    fun onIntroStarted(introProcess: IntroProcess) {
        Log.d(TAG, "onIntroStarted: $introProcess")
        when (introProcess) {
            // TUTOR and INTRO_FINISH use the white back icon over BgDrawable, and every other step
            // uses the black icon on a solid color.
            IntroProcess.TUTOR, IntroProcess.INTRO_FINISH -> {
                binding.backImg.setImageResource(R.drawable.back_white)
                binding.container.background = BgDrawable()
            }
            else -> {
                binding.backImg.setImageResource(R.drawable.back_black)
                binding.container.setBackgroundColor(resources.getColor(R.color.color_FFF0F2F4))
            }
        }
        // For example, NATIVE_LANGUAGE sets the target progress to 46.
        if (!hasTargetIntroProcess()) binding.progressBar.setTargetProgress(introProcess.progress)
    }

    fun hasTargetIntroProcess(): Boolean {
        return introProcess != null
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragment_container
    }

    companion object {
        const val EXTRA_INTRO_PROCESS = "intro_process"

        /**
         * The extra is added only for a non-null step, so a call without one makes initViews start
         * at LEARN_LANGUAGE with the progress bar shown.
         */
        fun start(context: Context, introProcess: IntroProcess? = null) {
            Intent(context, Intro2Activity::class.java).apply {
                introProcess?.let {
                    putExtra(EXTRA_INTRO_PROCESS, it)
                }
            }.also {
                context.startActivity(it)
            }
        }

        const val TAG = "Intro2Activity"
    }
}
