/*
 * Single entry point that forwards named events and an optional parameter bundle to Firebase
 * Analytics, whose instance is fetched once from the app context.
 */
package com.solravan.ai.dot

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solravan.ai.App

object TrackEventLib {

    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext)


    fun logEvent(event: String, bundle: Bundle = Bundle()) {
        mFirebaseAnalytics.logEvent(event, bundle)
    }

}
