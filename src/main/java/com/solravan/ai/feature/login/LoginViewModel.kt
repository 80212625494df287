/*
 * Runs the login and onboarding screens' server calls: password and Google login, email
 * verification, signup, password reset, account disabling, the survey, the language and level
 * lists, voice roles and profile updates. Most public methods start a coroutine through
 * BaseViewModel's launch with an empty catch block, call one LoginRepository method, turn the
 * BaseResponse into a Result2 with baseResponse2Result2 and store it in a private MutableStateFlow
 * that is exposed read-only. Login and roles publish through LiveData instead, and Google login
 * through a SharedFlow. Passwords are md5-hashed before any request is built. Several calls read
 * CacheManager, so the cached values must be set first.
 */
package com.solravan.ai.feature.login

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.md5
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheKey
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
import com.solravan.ai.data.bean.Vote
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.feature.account.cacheLogin

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each request writes only its own holder, so screens observe one holder per operation, and
 * results from different calls do not overwrite each other.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: LoginRepository) : BaseViewModel() {

    //登录响应数据
    val loginResLiveData = MutableLiveData<BaseResponse<LoginRes>>()

    //验证email  1、发送邮件给用户2、检查验证码正确性
    private val sendEmailVerifyCodeInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    /**
     * Read-only views of the internal flows; every one starts at ResultType.Init with no data, so
     * a collector can tell that no request has finished yet.
     */
    val sendEmailVerifyCode: StateFlow<Result2<Unit>> = sendEmailVerifyCodeInternal

    private val checkEmailVerifyCodeInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    val checkEmailVerifyCode: StateFlow<Result2<Unit>> = checkEmailVerifyCodeInternal

    //注册接口请求
    private val signupInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    val signup: StateFlow<Result2<Unit>> = signupInternal

    //重置密码接口请求
    private val resetPasswordInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    val resetPassword: StateFlow<Result2<Unit>> = resetPasswordInternal

    //注销用户
    private val disableUserInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    val disableUser: StateFlow<Result2<Unit>> = disableUserInternal

    //谷歌登录
    private val googleAuthLoginInternal = MutableSharedFlow<Result2<LoginRes>>()
    /**
     * Created with no replay, so a result emitted while nothing is collecting is lost, and a late
     * subscriber never sees an earlier login.
     */
    val googleAuthLogin: SharedFlow<Result2<LoginRes>> = googleAuthLoginInternal

    /**
     * 登录请求
     */
    fun login(email: String, srcPassword: String) {
        // The catch block is empty, so a thrown network error leaves loginResLiveData unchanged
        // and observers get nothing. The assignment uses value rather than postValue, so it
        // depends on launch running the block on the main thread.
        launch(tryBlock = {
            val loginRes = repository.login(LoginReq(email, md5(srcPassword)))
            Log.d("BaseViewModel", "loginRes: ${loginRes.isSuccess()}")
            if (loginRes.isSuccess()) {
                // A successful response is expected to carry data; if it is null, the !! throws
                // into the empty catch block and the LiveData is not updated.
                cacheLogin(loginRes.data!!)
            }
            loginResLiveData.value = loginRes
        }, catchBlock = {

        })
    }

    /**
     * ##验证邮箱
     */
    //发送信息给邮箱验证
    fun sendEmailVerifyCode(email: String, srcPassword: String? = null) {
        // With srcPassword null the request carries a null password; otherwise only its md5 hash
        // is sent.
        launch(tryBlock = {
            val res = repository.sendEmailVerifyCode(
                LoginReq(
                    email = email,
                    srcPassword?.let { md5(it) },
                )
            )
            Log.d("BaseViewModel", "sendEmailVerifyCode: ${res.isSuccess()} ${res.errCode}")
            sendEmailVerifyCodeInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {

        })
    }

    //检验内部验证code是否正确
    fun checkEmailVerifyCode(email: String, code: String) {
        launch(tryBlock = {
            val res =
                repository.checkEmailVerifyCode(VerifyReq(email = email, verificationCode = code))
            Log.d("BaseViewModel", "checkEmailVerifyCode: ${res.isSuccess()} ${res.errCode}")
            when (res.errCode) {
                // Error code 80820020 becomes an Exception result that carries the code, rather
                // than whatever baseResponse2Result2 would produce, so the screen can branch on
                // errorCode.
                80820020 -> checkEmailVerifyCodeInternal.value =
                    Result2(ResultType.Exception, errorCode = res.errCode)
                else -> checkEmailVerifyCodeInternal.value = Result2.baseResponse2Result2(res)
            }
        }, catchBlock = {})
    }

    /**
     * ##注册用户
     */
    fun signup(email: String, srcPassword: String, code: String) {
        launch(tryBlock = {
            val res = repository.signup(
                RegisterReq(email, md5(srcPassword), code)
            )
            Log.d("BaseViewModel", "signup: ${res.isSuccess()} ${res.errCode}")
            when (res.errCode) {
                // Both of these codes become an Exception result that carries the code, and the
                // screen distinguishes the two by errorCode. Every other code goes through the
                // normal conversion.
                80820019, 80820020 -> {
                    signupInternal.value = Result2(ResultType.Exception, errorCode = res.errCode)
                }

                else -> signupInternal.value = Result2.baseResponse2Result2(res)
            }
        }, catchBlock = {})

    }

    /**
     * 重置密码
     */
    fun resetPassword(email: String, password: String, code: String) {
        // The same hash fills both the new and the confirm fields, so any check that the two typed
        // passwords match has to happen before this call.
        launch(tryBlock = {
            val hashPassword = md5(password)
            val res = repository.resetPassword(
                ResetPasswordReq(
                    email = email,
                    newPassword = hashPassword,
                    confirmPassword = hashPassword,
                    verificationCode = code
                )
            )
            Log.d("BaseViewModel", "resetPassword: ${res.isSuccess()} ${res.errCode}")
            resetPasswordInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

    /**
     * 注销当前用户
     */
    fun disableUser(){
        // Only the request outcome is published; no cached login data is cleared here.
        launch (tryBlock = {
            val res = repository.disableUser()
            disableUserInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

    /**
     * google登录
     */
    fun googleAuthLogin(authCode: String,email: String?) {
        // Login takes two steps: the authCode is exchanged for an access token, and that token is
        // then used for the login request.
        launch(tryBlock = {
            //get accessToken
            val loginTokenRes = repository.googleGetAccessToken(GoogleLoginTokenReq(authCode))
            loginTokenRes.data?.let {
                // it is the token returned by the first request. The login is cached with the
                // Google login type before the result is emitted, so collectors can read the cache
                // as soon as the result arrives.
                val loginRes = repository.googleAuthLogin(it, GoogleAuthLoginReq(email = email))
                //登录
                cacheLogin(loginRes.data, CacheKey.TYPE_LOGIN_GOOGLE)
                googleAuthLoginInternal.emit(Result2.baseResponse2Result2(loginRes))
                // Returns early so the token failure path below does not emit a second result.
                return@launch
            }
            // no access token: report the token request's outcome without data
            val res = Result2.baseResponse2Result2(loginTokenRes)
            googleAuthLoginInternal.emit(Result2(res.type, null, res.errorCode))
        }, catchBlock = {})
    }

    /**
     * ##获取vote列表
     */
    private val voteInternal = MutableStateFlow(Result2<List<Vote>>(ResultType.Init, null))
    val vote: StateFlow<Result2<List<Vote>>> = voteInternal
    /**
     * Replaces the vote list state with each response; calling it again refreshes the list.
     */
    fun getVoteList() {
        launch(tryBlock = {
            val res = repository.getVoteList()
            voteInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }


    /**
     * 获取所有应用语言
     */
    private val nativeLangInternal = MutableStateFlow(Result2<List<NativeLanguage2>>(ResultType.Init, null))
    val nativeLang: StateFlow<Result2<List<NativeLanguage2>>> = nativeLangInternal
    fun getNativeLanguageList() {
        launch(tryBlock = {
            val res = repository.getNativeLanguageList()
            nativeLangInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

    /**
     * 获取所有学习语言接口
     */
    private val learnLangInternal = MutableStateFlow(Result2<LearnLanguageRes>(ResultType.Init, null))
    val learnLang: StateFlow<Result2<LearnLanguageRes>> = learnLangInternal
    fun getLearnLanguageList() {
        launch(tryBlock = {
            val res = repository.getLearnLanguageList()
            learnLangInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

    /**
     * 获取每个学习language的学习level接口
     */
    private val learnLangLevelListInternal = MutableStateFlow(Result2<LearnLanguageLevelRes>(ResultType.Init, null))
    val learnLangLevelList: StateFlow<Result2<LearnLanguageLevelRes>> = learnLangLevelListInternal
    fun getLearnLangLevelList() {
        launch(tryBlock = {
            CacheManager.learnLanguage?.let {
                // Needs CacheManager.learnLanguage to be chosen first, and sends its name. If none
                // is cached, the flow gets an Exception result with no error code and no request
                // is made.
                val res = repository.getLearnLanguageLevelList(it.name)
                learnLangLevelListInternal.value = Result2.baseResponse2Result2(res)
                return@launch
            }
            learnLangLevelListInternal.value = Result2(ResultType.Exception, null)
        }, catchBlock = {})
    }

    /**
     * 获取所有可用角色
     */
    val allRolesLiveData = MutableLiveData<BaseResponse<Array<Roles>>>()
    fun getAllVoiceRoles() {
        // The loading indicator is hidden in finallyBlock, so it is dismissed whether the request
        // succeeds or throws. postValue keeps only the last value if several arrive before the
        // main thread runs.
        launch(tryBlock = {
            showLoading()
            val res = repository.getAllVoiceRoles()
            allRolesLiveData.postValue(res)
        }, catchBlock = {}, finallyBlock = { hideLoading() })
    }

    /**
     * 提交之前的调查问卷
     */
    private val submitVoteInternal = MutableStateFlow(Result2<Unit>(ResultType.Init, null))
    val submitVote: StateFlow<Result2<Unit>> = submitVoteInternal
    fun submitVote() {
        launch(tryBlock = {
            val req = VoteReq.fromCache()
            val res = repository.submitVote(req)
            submitVoteInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

    /**
     * 更新用户信息
     */
    private val updateUserInfoInternal = MutableStateFlow(Result2<LoginGeneralInfo>(ResultType.Init, null))
    val updateUserInfo: StateFlow<Result2<LoginGeneralInfo>> = updateUserInfoInternal

    fun updateUserInfoFromLocal() {
        // selectedRoles is read once, so style, personality and role id all come from the same
        // selection. With no role selected, all three are sent as null.
        val selectedRoles = CacheManager.selectedRoles
        updateUserInfo(
            nativeLanguage = CacheManager.nativeLanguage2?.name,
            learnLanguage = CacheManager.learnLanguage?.name,
            level = CacheManager.learnLevel,
            nickname = CacheManager.nickName,
            voiceStyle = selectedRoles?.style?.key,
            personality = selectedRoles?.selectedPersonality,
            voiceRoleId = selectedRoles?.id
        )
    }

    /**
     * Every parameter defaults to null, so a call such as updateUserInfo(nickname = "x") sends a
     * request in which the other six fields are null.
     */
    fun updateUserInfo(
        nativeLanguage: String? = null,
        learnLanguage: String? = null,
        level: Int? = null,
        nickname: String? = null,
        voiceStyle: String? = null,
        personality: String? = null,
        voiceRoleId: Int? = null
    ) {
        launch(tryBlock = {
            val req = UserInfoReq(
                nativeLanguage = nativeLanguage,
                learnLanguage = learnLanguage,
                level = level,
                nickname = nickname,
                voiceStyle = voiceStyle,
                personality = personality,
                voiceRoleId = voiceRoleId,
            )
            val res = repository.updateUserInfo(req)
            updateUserInfoInternal.value = Result2.baseResponse2Result2(res)
        }, catchBlock = {})
    }

}
