/*
 * Lets the user page through tutor roles in a banner carousel, pick a voice style, and save the
 * chosen role. loadData asks the view model for every role, and observeLiveData marks each role's
 * style, restores the cached selection, fills the banner and moves it to that role. Page selection
 * and the end of loading both send MSG_NOTIFY to the handler. Continue caches the selection, then
 * opens the preferences screen or finishes, depending on the "from" extra. mSelectedRoles is
 * shared state: the observer seeds it, page changes replace it, the adapter's style callback edits
 * it and Continue stores it.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import android.os.Message
import android.util.Log
import androidx.activity.viewModels
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseActivity
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.databinding.ActivitySwitchRoleBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.router.Launch
import com.youth.banner.listener.OnPageChangeListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SwitchRoleActivity : Hilt_SwitchRoleActivity<ActivitySwitchRoleBinding>() {

    companion object {
        const val FROM = "from"
        const val FROM_HOME = 1
        const val FROM_INIT_SET = 2
        const val FROM_INIT_SET_AFTER_LOGIN = 3
        const val TAG = "SwitchRoleActivity"
    }

    /**
     * Null until a load succeeds or a page is selected; Continue ignores taps while it is null.
     */
    var mSelectedRoles: Roles? = null
    /**
     * The style callback writes into the current selection, so the style picked on a page is the
     * one Continue caches with that role.
     */
    private val roleBannerAdapter: RoleBannerAdapter by lazy {
        RoleBannerAdapter(arrayListOf<Roles>(), this@SwitchRoleActivity, { style ->
            mSelectedRoles?.style = style
        }, {

        })
    }

    private var mFrom = FROM_HOME
    private val mViewModel:SwitchRoleViewModel by viewModels()

    override fun getViewModels() = arrayListOf<BaseViewModel>(mViewModel)
    override fun getStatusBarColorResId(): Int {
        return R.color.color_FF1F0667
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // With no extra this stays FROM_HOME.
        mFrom = intent.getIntExtra(FROM, FROM_HOME)
        return true
    }

    override fun initViews() {
        super.initViews()
        binding.banner
            // 设置自动轮播
            .isAutoLoop(false)
            // 关联生命周期
            .addBannerLifecycleObserver(this)
            .setIndicator(binding.indicator, false)
            .setBannerGalleryEffect(
                10,
                20
            )
            .setStartPosition(0)
            // 设置适配器
            .setAdapter(roleBannerAdapter)
            .addOnPageChangeListener(object: OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    Log.d(TAG, "onPageScrolled position >> $position")
                }

                override fun onPageSelected(position: Int) {
                    // The page index maps to a role through the adapter, so the selection is
                    // always the banner's own role object.
                    mSelectedRoles = roleBannerAdapter.getRoleByPos(position)
                    Log.d(
                        TAG,
                        "onPageSelected position >> $position,mSelectedRoles:${mSelectedRoles?.toString()}"
                    )
                    // Uses the same MSG_NOTIFY message that is sent after the data loads.
                    Message.obtain(
                        handler, SelfHandler.MSG_NOTIFY, position, 0, binding.banner
                    ).sendToTarget()

                }

                override fun onPageScrollStateChanged(state: Int) {
                    Log.d(TAG, "onPageScrollStateChanged state >> $state")
                }
            })

        binding.btnContinue.setOnClickListener {
            // Taps before any role is selected are dropped without finishing the screen.
            if (mSelectedRoles == null) return@setOnClickListener
            Log.d(TAG, "assembleSelectedRoles0")
            val roles = assembleSelectedRoles()
            if (roles != null) {
                Log.d(TAG, "assembleSelectedRoles: $roles")
                //init cached
                CacheManager.cacheSelectedRoles(roles)
            }
            Log.d(TAG, "btncontinue: ${mFrom}")
            // Only the two initial-setup origins open the preferences screen, passing their origin
            // on; coming from home the screen just finishes.
            when (mFrom) {
                FROM_INIT_SET_AFTER_LOGIN -> {
                    Launch.skipPreferencesActivity(this, 1, mFrom)
                }
                FROM_INIT_SET -> {
                    Launch.skipPreferencesActivity(this, 1, mFrom)
                }
            }
            finish()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun assembleSelectedRoles(): Roles? {
        Log.d(TAG, "assembleSelectedRoles: $mSelectedRoles")

        return mSelectedRoles
    }

    /**
     * Receives MSG_NOTIFY with the page position in arg1 and the banner as obj, both after a page
     * selection and after loading.
     */
    private val handler = SelfHandler()

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.allRolesLiveData.observerNonSticky(this) { it ->
            val roleList = it.data
            Log.d(TAG, "styleList0: ${it.isSuccess} ${roleList?.size?.let { "$it" }?:"null"}")
            Log.d(TAG, "styleList01: $roleList")
            // A failed or empty response changes nothing, so the banner stays empty and Continue
            // stays inert.
            if (it.isSuccess && (roleList?.size?:0) > 0) {
                // The cached selection is read again on each response and is the reference for
                // matching below.
                mSelectedRoles = CacheManager.getSelectedRoles()
                var fetchedRoles = arrayListOf<Roles>()
                if (roleList != null) {
                    for (role in roleList) {
                        val styleList: ArrayList<VoiceStyle> = role.styleList
                        Log.d(TAG, "styleList: ${mSelectedRoles?.style}")
                        // This matches the cached role by equality. That role keeps its cached
                        // style, and every other role defaults to its first style, if it has one.
                        if (role == mSelectedRoles) {
                            for (style in styleList) {
                                Log.d(TAG, "styleList2: $style ${mSelectedRoles?.style}")
                                if (style == mSelectedRoles?.style) {
                                    Log.d(TAG, "styleList3: $style")
                                    style.isSelected = true
                                }
                            }
                            role.style = mSelectedRoles?.style
                        } else {
                            styleList.firstOrNull()?.isSelected = true
                            role.style = styleList.firstOrNull()
                        }
                        fetchedRoles.add(role)
                    }
                }
                Log.d(TAG, "allRolesLiveData>$fetchedRoles")
                // With nothing cached, the first role is chosen; fetchedRoles is non-empty because
                // every fetched role is added.
                if (mSelectedRoles == null) {
                    mSelectedRoles = fetchedRoles[0]
                }
                // The lookup uses the same equality as the match above and gives -1 when the
                // cached role is absent; then the start position stays 0 and the first role
                // becomes the selection.
                val currentItem = fetchedRoles.indexOf(mSelectedRoles)
                // The start position is set before setDatas so the banner opens on the cached
                // role.
                if (currentItem >= 0) {
                    binding.banner.setStartPosition(currentItem)
                }
                binding.banner.setDatas(fetchedRoles)
                Log.d(TAG, "mSelectedRoles: ${mSelectedRoles?.toString()} $currentItem ${Thread.currentThread().id}")
                if (currentItem >= 0) {
                    // The banner's copy of the role gets the cached style before it becomes the
                    // selection.
                    fetchedRoles[currentItem].style = mSelectedRoles?.style
                    // Moves without animation, since the user did not scroll.
                    binding.banner.setCurrentItem(currentItem, false)
                    // Swaps the cached object for the banner's instance, so later style picks
                    // through the adapter callback change the role the banner shows.
                    mSelectedRoles = fetchedRoles[currentItem]
                    // This is the same notification as a page selection, delayed 500 ms; onDestroy
                    // drops it if the screen closes first.
                    val message =
                        Message.obtain(handler, SelfHandler.MSG_NOTIFY, currentItem, 0, binding.banner)
                    handler.sendMessageDelayed(message, 500)
                } else {
                    mSelectedRoles = fetchedRoles[0]
                }
            }
        }


    }

    override fun loadData() {
        super.loadData()

        // The result arrives through allRolesLiveData, handled in observeLiveData.
        mViewModel.getAllVoiceRoles()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pending banner notification would outlive this screen.
        handler.removeCallbacksAndMessages(null)
        AudioPlayManager.release()

    }

    fun isFromHome(): Boolean {
        // True when opened from home, or with no origin extra.
        return mFrom == FROM_HOME
    }

}
