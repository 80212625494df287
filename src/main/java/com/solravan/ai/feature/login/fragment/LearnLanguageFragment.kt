/*
 * Shows a list of learnable languages and records the one the user taps. It asks the
 * activity-shared LoginViewModel for the list, then copies each OK result into the adapter. A tap
 * stores the choice and moves to the next fragment. Before that switch the choice is cached.
 * Before finishing it is sent with a user-info update, and only an OK reply caches the roles and
 * the language and finishes.
 */
package com.solravan.ai.feature.login.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.databinding.FragmentLearnLanguageBinding
import com.solravan.ai.feature.login.LearnLanguageItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnLanguageFragment : BaseIntroFragment<FragmentLearnLanguageBinding>() {
    /**
     * activityViewModels shares one LoginViewModel with the host activity and its other fragments.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    val adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Stays null until a row is tapped, so both hooks below skip caching and onPreFinish sends a
     * null name.
     */
    private var learnLanguage: LearnLanguage? = null

    override fun initViews()
    {
        super.initViews()
        adapter.register(LearnLanguage::class.java
                ,LearnLanguageItemBinder{
                    learnLanguage = it
                    switchToNextFragment()
                })

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnLanguageFragment.adapter
        }
        viewModel.getLearnLanguageList()
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.learnLang.collect{
                when(it.type)
                {
                    ResultType.OK -> {
                        it.t?.run {
                            this@LearnLanguageFragment.adapter.run {
                                // The whole list is replaced and redrawn; non-OK results leave the
                                // previous items shown.
                                items = list
                                notifyDataSetChanged()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onPreSwitchFragment() {
        learnLanguage?.let { CacheManager.cacheLearnLanguage(it) }
    }
    override fun onPreFinish() {
        viewModel.updateUserInfo(learnLanguage = learnLanguage?.name)
        // Each call to onPreFinish launches another collector on updateUserInfo.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateUserInfo.collect{
                when(it.type)
                {
                    ResultType.OK -> {
                        it.t?.run {
                            // Runs only for an OK result with a non-null payload, so any other
                            // result keeps the fragment open.
                            CacheManager.cacheSelectedRoles(Roles.from(this))
                            learnLanguage?.let { CacheManager.cacheLearnLanguage(it) }
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
