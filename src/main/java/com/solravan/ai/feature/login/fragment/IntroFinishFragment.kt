/*
 * Shows the chosen role's avatar, nationality and name from CacheManager as the last intro screen.
 * The action button records the intro as finished. If there is no token, it opens login and closes
 * the host activity. Otherwise it submits the vote and pushes local user info through the
 * activity-scoped LoginViewModel. A collector on updateUserInfo then opens home once that push
 * reports OK with a payload.
 */
package com.solravan.ai.feature.login.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.FragmentIntroFinishBinding
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class IntroFinishFragment : BaseIntroFragment<FragmentIntroFinishBinding>() {
    private val viewModel: LoginViewModel by activityViewModels()
    val adapter = MultiTypeAdapter()
    override fun initViews() {
        super.initViews()
        // When no role is cached, the avatar and text views keep their layout defaults.
        CacheManager.selectedRoles?.let {
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
            binding.tvNationality.text = it.nationality
            binding.tvName.text = it.username
        }
        binding.action.setOnClickListener {
            // The step is saved before branching, so both the login and the home route see the
            // intro as finished.
            CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
            if(CacheManager.token.isEmpty()){
                activity?.let { Launch.skipLoginActivity(it);it.finish() }
            }else{
                viewModel.submitVote()
                viewModel.updateUserInfoFromLocal()
            }
        }
        // Tying collection to the view lifecycle stops it when the view is destroyed, so a late
        // emission cannot touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateUserInfo.collect{
                when(it.type){
                    ResultType.OK->{
                        // An OK result with a null payload, and every other result type, leaves
                        // the user on this screen.
                        it.t?.let {
                            Launch.skipHomeActivity(supportContext)
                            finish()
                        }
                    }
                    else->{

                    }
                }
            }
        }
    }


}
