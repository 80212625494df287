/*
 * Declares the app's Retrofit endpoints as suspend functions, each returning BaseResponse around
 * its typed payload, so callers check errCode before reading data. Paths are resolved against the
 * base URL built in ApiManager. Gson turns request objects into JSON bodies, while RequestBody
 * parameters are sent as given. Endpoints whose payload is Unit report their outcome only through
 * errCode and message.
 */
package com.common.foundation.net

import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.ChatGroupRes
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.GoogleAuthLoginReq
import com.solravan.ai.data.bean.GoogleLoginTokenReq
import com.solravan.ai.data.bean.LearnLanguageLevelRes
import com.solravan.ai.data.bean.LearnLanguageRes
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.data.bean.ResetPasswordReq
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.TopicDetail
import com.solravan.ai.data.bean.TranslateTextReq
import com.solravan.ai.data.bean.UserInfoReq
import com.solravan.ai.data.bean.UserTalkTimes
import com.solravan.ai.data.bean.VerifyReq
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.VoiceRoleReq
import com.solravan.ai.data.bean.Vote
import com.solravan.ai.data.bean.VoteReq
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.feature.home.Explore
import com.solravan.ai.feature.home.topic.LikeListReq
import com.solravan.ai.feature.home.topic.LikeReq
import com.solravan.ai.feature.home.topic.Result
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations; a suspend function typed with the
 * body gets the decoded body directly and throws, for example HttpException on a non-2xx status,
 * instead of returning an error response.
 */
interface ApiService {
    /**************************************************************************
     *                       user  ( 用户体系接口 )                            *
     **************************************************************************
     */
    @POST("api/user/login")//用户登录
    suspend fun login(@Body req: LoginReq): BaseResponse<LoginRes>

    /**
     * Sends the edited profile and receives a LoginGeneralInfo rather than a full LoginRes.
     */
    @POST("api/user/v1.3/updateUserL3NVP")//用户信息修改
    suspend fun updateUserInfo(@Body userInfoReq: UserInfoReq): BaseResponse<LoginGeneralInfo>

    /**
     * Reuses LoginReq as the body, so this request carries the same fields as a login request.
     */
    @POST("api/user/sendEmailVerifyCode")//发送验证码
    suspend fun sendEmailVerifyCode(@Body req: LoginReq): BaseResponse<Unit>

    @POST("api/user/signup")//用户注册
    suspend fun signup(@Body req: RegisterReq): BaseResponse<Unit>

    @POST("api/user/checkEmailVerifyCode")//效验验证码
    suspend fun checkEmailVerifyCode(@Body req: VerifyReq): BaseResponse<Unit>

    /**
     * The token goes in the query string, e.g. api/user/logout?token=abc, so it appears in the URL
     * and in debug body-level logs.
     */
    @GET("api/user/logout")//登出
    suspend fun logout(@Query("token") token: String): BaseResponse<Unit>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL; paths without one are appended to it.
     */
    @POST("/api/user/resetPassword")//重置密码
    suspend fun resetPassword(@Body req: ResetPasswordReq): BaseResponse<Unit>

    /**************************************************************************
     *                       Assistant  ( 语言助手接口 )                       *
     **************************************************************************
     */
    @POST("api/transform/v1.3/dealWithScene")
    suspend fun chatAssistant(@Body req: ChatAssistantReq): BaseResponse<Array<String>>//多种模式对话:学习、话题会、应聘、友情

    /**************************************************************************
     *                      translate  ( 翻译接口 )                            *
     **************************************************************************
     */
    @POST("api/transform/v1.3/translateText")//翻译
    suspend fun translateText(@Body req: TranslateTextReq): BaseResponse<String>

    /**************************************************************************
     *                       Message  ( 消息接口 )                            *
     **************************************************************************
     */
    @POST("api/chatMessage/v1.3/deleteMessage")//删除聊天消息
    suspend fun deleteMessage(@Body req: MessageReq): BaseResponse<Int>

    /**************************************************************************
     *                       audio  ( 音频接口 )                              *
     **************************************************************************
     */
    @POST("api/transform/v1/audioToText")//语音转文字
    suspend fun audioToText(@Body requestBody: RequestBody): BaseResponse<AudioToTextRes>

    /**
     * Gson serialises the TextToAudioReq as JSON, and the reply is decoded as a TextToAudioRes
     * object.
     */
    @POST("api/transform/v1/textToAudio")//文字转语音 
    suspend fun textToAudio(@Body req: TextToAudioReq): BaseResponse<TextToAudioRes>

    /**************************************************************************
     *                      Dict  ( 词典 ， 收藏 ， 点赞 ，事件记录接口 )        *
     **************************************************************************
     */

    @POST("/api/transform/v1/voiceRecognize")//语音识别
    suspend fun voiceRecognize(@Body requestBody: RequestBody): BaseResponse<VoiceRecognizeRet>

    /**
     * Unlike voiceRecognize, which posts a prebuilt RequestBody, this posts a WordEvaluateReq as
     * JSON, yet both decode to VoiceRecognizeRet.
     */
    @POST("/api/transform/v1/voiceRecognizeByUrl")//语音评测
    suspend fun voiceRecognizeByUrl(@Body requestBody: WordEvaluateReq): BaseResponse<VoiceRecognizeRet>

    //点赞
    @POST("/api/userCollect/v1.3/collectContent")
    suspend fun like(@Body req: LikeReq): BaseResponse<Result>

    // 获取点赞列表
    @POST("/api/userCollect/v1/getMyCollection")
    suspend fun getCollectionList(@Body likeListReq: LikeListReq): BaseResponse<List<Letters>>

    /**
     * Sends two query parameters, word and md5, and decodes the payload as a Boolean.
     */
    @GET("/api/userCollect/v1/checkWordStatus")
    suspend fun isCollected(@Query("word") word: String, @Query("md5") md5: String): BaseResponse<Boolean>

    /**
     * Sends the word as a query parameter and returns a plain String payload.
     */
    @GET("api/transform/v1/getPhoneticSymbol")//单词音标
    suspend fun getPhoneticSymbol(@Query("word") word: String): BaseResponse<String>

    @GET("api/userTalkRecord/v1/getUserTalkTimes")//获取语言交流时间
    suspend fun getUserTalkTimes(): BaseResponse<UserTalkTimes>

    /**
     * Same path and request type as chatAssistant, but the payload is decoded as MessageResp
     * instead of Array<String>. Gson throws if the server's JSON shape does not match, so the
     * caller must pick the method that fits the request it sends.
     */
    @POST("api/transform/v1.3/dealWithScene")//智能匹配话题
    suspend fun changeTopic(@Body req: ChatAssistantReq): BaseResponse<MessageResp>

    /**
     * The Kotlin parameter is named wordReq, but the query key sent is word.
     */
    @GET("api/transform/v1/learnAboutWord")//学习某个单词/某句话
    suspend fun learnAboutWord(@Query("word") wordReq: String): BaseResponse<String>

    /**
     * Keywords go out as a single query value, which Retrofit URL-encodes.
     */
    @GET("api/transform/v1/searchEmoji")//搜索emoji
    suspend fun searchEmoji(@Query("keywords") keywords: String): BaseResponse<String>

    /**
     * Sends its filter as a POST body rather than as query parameters; the payload is an array of
     * Roles.
     */
    @POST("api/aiVoiceRole/v1/getAllVoiceRoles")//获取所有的AI 声音音色
    suspend fun getAllVoiceRoles(@Body req: VoiceRoleReq): BaseResponse<Array<Roles>>


    /**
     * checkGrammar and simpleCheckGrammar share request and response types and differ only in
     * path, so switching between them needs no other change.
     */
    @POST("api/transform/v1/checkGrammar")
    suspend fun checkGrammar(@Body req: CheckGrammarReq): BaseResponse<CheckGrammarRes>

    @POST("api/transform/v1/simpleCheckGrammar")
    suspend fun simpleCheckGrammar(@Body req: CheckGrammarReq): BaseResponse<CheckGrammarRes>


    /**
     * The accessKey header is set on each call from phoneAccessToken, alongside the JSON body, and
     * the reply has the same LoginRes shape as email login.
     */
    @POST("api/third/v1/authLogin")//google登录
    suspend fun googleAuthLogin(
        @Header("accessKey") phoneAccessToken: String,
        @Body req: GoogleAuthLoginReq
    ): BaseResponse<LoginRes>

    @GET("api/third/v1/disabledUser")//google注销用户
    suspend fun disableUser(): BaseResponse<Unit>

    /**
     * Takes no parameters and returns the code as a bare String payload.
     */
    @GET("api/third/v1/googleGetCode")//获取谷歌的登录授权码
    suspend fun googleGetCode(): BaseResponse<String>

    /**
     * Posts a GoogleLoginTokenReq and receives the token as a String payload.
     */
    @POST("api/third/v1/getAccessToken")//获取谷歌accessToken
    suspend fun googleGetAccessToken(@Body googleLoginTokenReq: GoogleLoginTokenReq): BaseResponse<String>

    /**
     * A generic config endpoint: the key query parameter selects the entry, which is decoded here
     * as ChatGroupRes.
     */
    @GET("api/common/v1/getByKey")//获取服务器后台配置的场景会话
    suspend fun getChatGroupRes(@Query("key") key: String): BaseResponse<ChatGroupRes>

    /**************************************************************************
     *                        语言等级选择接口                                 *
     **************************************************************************
     */

    @GET("api/base/v1.3/getNativeLanguageList")//获取本地化语言列表
    suspend fun getNativeLanguageList(): BaseResponse<List<NativeLanguage2>>

    @GET("api/base/v1.3/getLearnLanguageList")//获取强制学习语言列表
    suspend fun getLearnLanguageList(): BaseResponse<LearnLanguageRes>

    /**
     * The language is sent as a query parameter, e.g. ?language=en, and selects which level list
     * comes back.
     */
    @GET("api/base/v1.3/getLearnLanguageLevelList")//根据学习语言  获取语言水平等级列表
    suspend fun getLearnLanguageLevelList(@Query("language") language: String): BaseResponse<LearnLanguageLevelRes>


    /**************************************************************************
     *                       发现接口                                         *
     **************************************************************************
     */
    @GET("api/aiTopic/v1/getExplorationList")
    suspend fun getExplorationList(): BaseResponse<List<Explore>>

    @GET("api/aiTopic/v1/getSceneTopicTypeBaseList")
    suspend fun getSceneTopic(): BaseResponse<Array<SceneTopic>>

    /**
     * The Int id is sent as text, so id 12 becomes ?id=12.
     */
    @GET("api/aiTopic/v1/getTopicSceneItem")
    suspend fun getTopicDetail(@Query("id") id: Int): BaseResponse<TopicDetail>

    /**
     * chatByContext decodes a ChatResp, while prompt below decodes a MessageResp.
     */
    @POST("api/aiTopic/v1.3/chatByContext")
    suspend fun chatByContext(@Body req: ChatByContextReq): BaseResponse<ChatResp>

    @POST("api/aiTopic/v1.3/prompt")
    suspend fun prompt(@Body req: PromptReq): BaseResponse<MessageResp>

    /**************************************************************************
     *                         投票接口                                       *
     **************************************************************************
     */

    @GET("api/vote/v1.3/getVoteList")
    suspend fun getVoteList(@Query("type") type: Int): BaseResponse<List<Vote>>

    /**
     * Posts the VoteReq as JSON; only errCode and message report the outcome.
     */
    @POST("api/vote/v1.3/submitVoteSelect")
    suspend fun submitVote(@Body req: VoteReq): BaseResponse<Unit>
}
