/*
 * Subscription purchase screen that loops an animated caption while it connects to Google Play
 * Billing. The flow runs from initViews, which starts the animator and the connection, to
 * stateListener, which queries the month_001 subscription. The query result goes to
 * productDetailsResponseListener, which hands the first product to buy, and buy launches the
 * billing flow. The outcome of that flow arrives in purchasesUpdatedListener, and onDestroy
 * cancels the animator.
 */
package com.solravan.ai.feature.billing

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.animation.LinearInterpolator
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.expand.setLeftDrawable
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityPremiumPurchaseBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumPurchaseActivity : Hilt_PremiumPurchaseActivity<ActivityPremiumPurchaseBinding>() {

    /**
     * Assigned in initViews just before startConnection, so every billing listener below can rely
     * on it being set.
     */
    private lateinit var billingClient: BillingClient
    private val animator = ValueAnimator.ofFloat(0.0f, 1.0f)

    override fun initViews() {
        super.initViews()
        // Loads the selected role's avatar cropped to a circle; with no selected role the avatar
        // view is left untouched.
        CacheManager.selectedRoles?.let {
            Glide.with(binding.avatar)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatar)
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        // One 7440 ms pass is split into six equal 1240 ms slots, one per caption below, and the
        // pass repeats forever.
        animator.setDuration(7440)
        animator.interpolator = LinearInterpolator()
        val descArr = intArrayOf(R.string.move_forward, R.string.plan_content0,
            R.string.plan_content1, R.string.plan_content2,
            R.string.plan_content3, R.string.thank_you)
        animator.addUpdateListener { animation ->
            binding.popTv.pivotX = (binding.popTv.width / 2).toFloat()
            binding.popTv.pivotY = (binding.popTv.height / 2).toFloat()

            // Maps progress to a caption slot: 0.5 * 6 = 3 picks plan_content2, and a value of 1.0
            // gives 6, which is clamped to the last index, 5.
            val index = ((animation.animatedValue as Float) * 6).toInt().coerceAtMost(descArr.size - 1)
            binding.popTv.text = resources.getString(descArr[index])
            // Only the four plan_content captions get the check-mark drawable; the first and last
            // captions show none.
            if (index in 1..4) {
                binding.popTv.setLeftDrawable(R.drawable.correct)
            } else {
                binding.popTv.setLeftDrawable(null)
            }
            // Elapsed time inside the current slot, in milliseconds: a value of 0.25 gives index
            // 1, then 0.25 - 1/6 ≈ 0.0833, and 0.0833 × 7440 ≈ 620 ms.
            val playProgress = (animation.animatedValue as Float - index * (1 / 6f))
            val playTime = animator.duration * playProgress
            // Each caption fades in over 400 ms, holds until 1160 ms, then fades out over 80 ms,
            // reaching 0 at the slot's 1240 ms end.
            if (playTime < 400f) {
                binding.popTv.alpha = playTime / 400
            } else if (playTime < 1160f) {
                binding.popTv.alpha = 1f
            } else {
                binding.popTv.alpha = 1f - (playTime - 1160) / 80
            }
            // Pop-in: width grows from 0.9 to 1.06 and height from 0.24 to 1.08 over 240 ms, then
            // both settle back to 1 by 400 ms.
            if (playTime < 240f) {
                binding.popTv.scaleX = 0.9f + (1.06f - 0.9f) * (playTime / 240)
                binding.popTv.scaleY = 0.24f + (1.08f - 0.24f) * (playTime / 240)
            } else if (playTime < 400f) {
                binding.popTv.scaleX = 1.06f - 0.06f * (playTime - 240) / 160
                binding.popTv.scaleY = 1.08f - 0.08f * (playTime - 240) / 160
            } else {
                binding.popTv.scaleX = 1f
                binding.popTv.scaleY = 1f
            }
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()

        billingClient =
            BillingClient.newBuilder(this@PremiumPurchaseActivity).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()
        // The connection completes asynchronously, and its result is reported to stateListener.
        billingClient.startConnection(stateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animation, so its update listener no longer writes to the views after
        // the screen is destroyed.
        animator.cancel()
    }

    /**
     * 商品购买结果回调接口
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "购买商品成功")

            }

            // Any response code other than OK or USER_CANCELED falls through to the else branch.
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.d(TAG, "取消购买")

            else -> Log.d(TAG, "购买失败，具体异常码可以到BillingClient.BillingResponseCode中查看")
        }
    }

    /**
     * BillingClient连接状态回调接口
     */
    val stateListener = object : BillingClientStateListener {
        // Only an OK setup result goes on to the product query; any other code ends the flow here.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            //连接成功，进行查询商品、购买等操作
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "连接成功，可以进行查询商品等操作")
                val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("month_001")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    productDetailsResponseListener
                )
            }
        }

        override fun onBillingServiceDisconnected() {
            //失去连接
            Log.d(TAG, "onBillingServiceDisconnected")
        }
    }

    val productDetailsResponseListener = object : ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            billingResult: BillingResult,
            productDetailsList: MutableList<ProductDetails>
        ) {
            Log.d(TAG, "productDetailsList1: " + billingResult.responseCode)
            Log.d(TAG, "productDetailsList: " + productDetailsList.size)
            // Nothing to buy when the query found no product
            if (productDetailsList.isEmpty()) return
            Log.d(TAG, "productDetailsList2: " + productDetailsList[0])
            // Only the first returned product is bought. With the single-product query above, that
            // product is month_001.
            buy(productDetailsList[0])
        }

    }

    /**
     * Launches the purchase flow only for a subscription with non-null offer details; any other
     * product launches nothing.
     */
    fun buy(productDetail: ProductDetails) {
        val productDetailParams: MutableList<BillingFlowParams.ProductDetailsParams> =
            ArrayList()
        //判断类型(内购或订阅)
        if (BillingClient.ProductType.SUBS == productDetail.productType) {
            val offerDetails = productDetail.subscriptionOfferDetails
            if (offerDetails != null) {
                // Reads the first offer's token, so the offer list must contain at least one
                // entry.
                val billingFlowParams1 = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetail)
                    .setOfferToken(offerDetails[0].offerToken)
                    .build()
                productDetailParams.add(billingFlowParams1)
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailParams)
                    .build()
                // This returns only the immediate launch result; the purchase outcome arrives
                // later in purchasesUpdatedListener.
                val billingResult =
                    billingClient.launchBillingFlow(this@PremiumPurchaseActivity, billingFlowParams)
                Log.d(TAG, "billingResult: " + billingResult.responseCode)
            }
        }
    }

    companion object {
        const val TAG = "PremiumPurchaseActivity"
        fun start(context: Context) {
            context.startActivity(Intent(context, PremiumPurchaseActivity::class.java))
        }
    }
}
