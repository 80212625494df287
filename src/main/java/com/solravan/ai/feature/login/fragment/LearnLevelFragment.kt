/*
 * Shows a list of language learning levels and saves the user's pick. initViews registers a binder
 * whose click handler stores the chosen level in the level field and in CacheManager, then calls
 * switchToNextFragment. It also asks the activity-scoped LoginViewModel for the level list and
 * collects the result into the adapter. onPreFinish sends the stored level through updateUserInfo
 * and finishes once that succeeds.
 */
package com.solravan.ai.feature.login.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguageLevel
import com.solravan.ai.databinding.FragmentLearnPurposeBinding
import com.solravan.ai.feature.login.LearnLevelItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnLevelFragment : BaseIntroFragment<FragmentLearnPurposeBinding>() {

    /**
     * Stays null until an item is clicked; onPreFinish sends it unchanged, so finishing before any
     * pick sends a null level.
     */
    private var level: Int? = null
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        adapter.register(
            LearnLanguageLevel::class.java, LearnLevelItemBinder {
                level = it
                CacheManager.setLearnLevel(it)
                switchToNextFragment()
            }
        )
        // recycler view
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
            // 设置间距
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnLevelFragment.adapter
        }

        viewModel.apply {
            getLearnLangLevelList()
            viewLifecycleOwner.lifecycleScope.apply {
                // Collection is bound to the view lifecycle; each OK result replaces every item
                // and redraws the whole list, while other result types are ignored.
                launch { viewModel.learnLangLevelList.collect {
                    when(it.type){
                        ResultType.OK -> {
                            it.t?.apply {
                                adapter.items = this.list
                                adapter.notifyDataSetChanged()
                            }
                        }
                        else -> {

                        }
                    }
                } }
            }
        }

    }

    override fun onPreFinish() {
        viewModel.apply {
            updateUserInfo(level = level)
            viewLifecycleOwner.lifecycleScope.apply {
                // finish runs only for an OK result with a non-null payload; any other result
                // leaves the screen open.
                launch { updateUserInfo.collect{
                    when(it.type){
                        ResultType.OK->{
                            it.t?.apply {
                                finish()
                            }
                        }
                        else ->{

                        }
                    }
                } }
            }
        }

    }
}
