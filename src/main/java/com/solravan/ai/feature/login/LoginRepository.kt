/*
 * Forwards the app's login, registration, email-code, password-reset, Google sign-in,
 * onboarding-choice and profile-update requests to ApiService, and returns each BaseResponse
 * exactly as the service gives it. Every method is a suspend pass-through that adds no caching,
 * retry or error handling of its own, so callers must read success or failure from the response or
 * catch what the service throws. The one method that does more than forward is getAllVoiceRoles.
 * It builds its request from the learning language held in CacheManager, which ties it to state
 * set elsewhere in the app.
 */
package com.solravan.ai.feature.login

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GoogleAuthLoginReq
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.LearnLanguageLevelRes
import com.solravan.ai.data.bean.LearnLanguageRes
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.data.bean.ResetPasswordReq
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.bean.VerifyReq
import com.solravan.ai.data.bean.VoiceRoleReq
import com.solravan.ai.data.bean.Vote
import com.solravan.ai.data.bean.VoteReq
import javax.inject.Inject

class LoginRepository @Inject constructor(private val apiService: ApiService) :
    BaseRepository() {

    suspend fun login(req: LoginReq): BaseResponse<LoginRes> {
        return apiService.login(req)
    }

    suspend fun sendEmailVerifyCode(req: LoginReq): BaseResponse<Unit> {
        return apiService.sendEmailVerifyCode(req)
    }

    suspend fun signup(req: RegisterReq): BaseResponse<Unit> {
        return apiService.signup(req)
    }

    suspend fun checkEmailVerifyCode(req: VerifyReq): BaseResponse<Unit> {
        return apiService.checkEmailVerifyCode(req)
    }

    suspend fun resetPassword(req: ResetPasswordReq): BaseResponse<Unit> {
        return apiService.resetPassword(req)
    }

    suspend fun disableUser(): BaseResponse<Unit> {
        return apiService.disableUser()
    }

    suspend fun googleGetCode(): BaseResponse<String> {
        return apiService.googleGetCode()
    }

    suspend fun googleGetAccessToken(googleLoginTokenReq: GoogleLoginTokenReq): BaseResponse<String> {
        return apiService.googleGetAccessToken(googleLoginTokenReq)
    }

    /**
     * The phone access token goes to the service as its own argument, separate from the request
     * body. This repository enforces no order among googleGetCode, googleGetAccessToken and this
     * call. Each is forwarded on its own.
     */
    suspend fun googleAuthLogin(
        phoneAccessToken: String,
        googleAuthLoginReq: GoogleAuthLoginReq
    ): BaseResponse<LoginRes> {
        return apiService.googleAuthLogin(phoneAccessToken, googleAuthLoginReq)
    }

    /**
     * Callers that omit type send 1. Any other value is passed to the service unchanged.
     */
    suspend fun getVoteList(type: Int = 1): BaseResponse<List<Vote>> {
        return apiService.getVoteList(type)
    }

    suspend fun submitVote(req: VoteReq): BaseResponse<Unit> {
        return apiService.submitVote(req)
    }

    suspend fun getNativeLanguageList(): BaseResponse<List<NativeLanguage2>> {
        return apiService.getNativeLanguageList()
    }

    suspend fun getLearnLanguageList(): BaseResponse<LearnLanguageRes> {
        return apiService.getLearnLanguageList()
    }

    suspend fun getLearnLanguageLevelList(language: String): BaseResponse<LearnLanguageLevelRes> {
        return apiService.getLearnLanguageLevelList(language)
    }

    suspend fun getAllVoiceRoles(): BaseResponse<Array<Roles>> {
        // The learning language must already be set in CacheManager. If it is null, the `!!`
        // throws a NullPointerException before any request is sent. Only the language's name goes
        // into the request.
        val req = VoiceRoleReq(CacheManager.learnLanguage!!.name)
        return apiService.getAllVoiceRoles(req)
    }

    suspend fun updateUserInfo(userInfoReq: UserInfoReq): BaseResponse<LoginGeneralInfo> {
        return apiService.updateUserInfo(userInfoReq)
    }
}
