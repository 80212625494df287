/*
 * Shows the home screen: a round avatar for the selected role, a row of scene-type tabs and a
 * two-column grid of topics for the chosen tab. loadData asks the shared HomeViewModel for scene
 * topics. observeLiveData takes a successful, non-empty result, rebuilds the tabs and clicks the
 * first one to fill the grid. A local broadcast receiver is registered in onCreate and removed in
 * onDestroy; it refreshes the avatar and reloads topics when any of four change actions arrive.
 * Tapping a topic or the free-talk panel opens the chat screen through Launch.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.databinding.FragmentHomeBinding
import com.solravan.ai.databinding.ItemTopicTabBinding
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.home.adapter.SceneTopicAdapter
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DecorationFactory

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * Scoped to the host activity, so every fragment of that activity using activityViewModels
     * gets this same instance.
     */
    protected val mViewModel: HomeViewModel by activityViewModels()
    // Refreshes the tutor avatar and topics when language, level or tutor settings change
    private val changeReceiver by  lazy {
        object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast with a null context or intent is ignored.
                if(context == null || intent == null) return
                Log.d("BaseFragment", "changeReceiver: " + mViewModel.getSelectedRoles())
                updateSwitchRoleView(mViewModel.getSelectedRoles())
                loadData()
            }
        }
    }
    /**
     * Lazy, so supportContext is read only on first use, from initTopicRecyclerView; a tapped
     * topic passes its id to the chat screen.
     */
    private val sceneTopicAdapter by lazy {
        SceneTopicAdapter(supportContext, arrayListOf()) {
            Launch.skipChatActivity(supportContext, it.id)
        }
    }

    /**
     * One LayoutParams instance is reused for every tab, giving each a 17dp right margin.
     */
    private val tabLP by lazy {
        LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, dip2px(supportContext, 17f), 0)
        }
    }
    /**
     * Holds the tabs in display order; onTabSelected walks it to move the selection.
     */
    private val tabList = arrayListOf<AppCompatTextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration goes through the activity; if it is null, no receiver is registered.
        val broadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }
        val filter = IntentFilter().apply {
            addAction("native_language2_change")
            addAction("learn_language_change")
            addAction("learn_level_change")
            addAction("tutor_change")
        }
        broadcastManager?.registerReceiver(changeReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver) }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.sceneTopicLiveData.observerNonSticky(this) {
            val data = it.data
            // A failed result or an empty list leaves the current tabs and grid as they are.
            if (it.isSuccess) {
                if ((data?.size ?: 0) > 0) {
                    // Copies the result into an ArrayList, the type fillTopicUI takes.
                    val dataList = arrayListOf<SceneTopic>()
                    data?.forEach { topic ->
                        dataList.add(topic)
                    }
                    fillTopicUI(dataList)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTopicRecyclerView()
        updateSwitchRoleView(mViewModel.getSelectedRoles())
        binding.tvSwitchRoles.setOnClickListener {
            activity?.let {
                Intro2Activity.start(it, IntroProcess.TUTOR)
            }
        }
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
        }
        binding.freeTalkPanelAction.setOnClickListener {
            Launch.skipChatActivity(supportContext)
        }
    }

    /**
     * A null role leaves the avatar unchanged.
     */
    fun updateSwitchRoleView(selectedRoles: Roles?){
        selectedRoles?.let {
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
        }
    }

    private fun initTopicRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(supportContext, 2)
        binding.recyclerView.addItemDecoration(DecorationFactory.get8_6_8_6Space20_0_20_20())
        binding.recyclerView.adapter = sceneTopicAdapter
    }

    private fun fillTopicUI(sceneTopicList : ArrayList<SceneTopic>) {
        // Clears old tabs first so a reload, such as one after a broadcast, does not add
        // duplicates.
        binding.llTabs.removeAllViews()
        tabList.clear()
        sceneTopicList.forEach {
            ItemTopicTabBinding.inflate(layoutInflater).apply {
                tvTab.text = it.sceneType
                binding.llTabs.addView(tvTab, tabLP)
                tabList.add(tvTab)
                tvTab.setOnClickListener { _ -> onTabSelected(tvTab, it) }
            }
        }

        // The caller only passes non-empty lists, so first() has an element; with three scene
        // types, three tabs are built and the first one's topics fill the grid.
        tabList.first().performClick()
    }

    private fun onTabSelected(tvTab: AppCompatTextView, sceneTopic: SceneTopic) {
        // Compares by reference, so only the tapped tab ends up selected.
        tabList.forEach {
            it.isSelected = tvTab == it
        }
        sceneTopicAdapter.refreshData(sceneTopic.topicBaseList)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through sceneTopicLiveData, which observeLiveData handles.
        mViewModel.getSceneTopic()
    }
}
