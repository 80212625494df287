/*
 * Shows the options of one entry of the shared vote list as a vertical list, and tapping an option
 * records it with CacheManager.setVote and then calls switchToNextFragment. The options come from
 * collecting the activity-scoped LoginViewModel.vote stream, so the list is replaced on each OK
 * result.
 */
package com.solravan.ai.feature.login.fragment

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Option
import com.solravan.ai.databinding.FragmentLearnAspectBinding
import com.solravan.ai.feature.login.LearnAspectItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.launch

class LearnAspectFragment: BaseIntroFragment<FragmentLearnAspectBinding>() {

    /**
     * Scoped to the activity, so sibling intro fragments share this instance and its vote stream.
     */
    val viewModel: LoginViewModel by activityViewModels()
    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()

        // The choice is cached before moving on, so the next screen starts after the vote is
        // stored.
        adapter.register(Option::class.java, LearnAspectItemBinder { id, data ->
            CacheManager.setVote(id, data.id)
            switchToNextFragment() })
        binding.recyclerView.layoutManager =
            LinearLayoutManager(supportContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
        binding.recyclerView.adapter = adapter

        // Collection stops when the fragment's view is destroyed, and results other than OK are
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vote.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            Log.d("BaseFragment", "list: ${it.size} ${it[0].optionList.size}")
                            // Index 1 means the second entry, so the list needs at least two
                            // entries or this throws.
                            adapter.items = it[1].optionList
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
