/*
 * Holds the app's navigation paths as public static final String constants, grouped into sections
 * whose values share a leading segment such as /community, /news, /me or /subscribe. Each value is
 * a slash-separated path, and its last segment usually reads like an activity or fragment name.
 * The class has no methods and no mutable state, so other code can only read these strings by
 * field name. Because every field is a compile-time constant, the Java compiler copies the literal
 * into each class that reads it, so a changed value reaches a caller only once that caller is
 * recompiled.
 */
package com.solmelio.gansu.dao.global;

/**
 * Every member is static, so callers write RoutePaths.Name and never create an instance. The field
 * name is only a Java identifier, and the string value is the only thing a caller receives.
 * Renaming a field breaks compilation in the callers, while editing a value breaks nothing at
 * compile time but changes the path every caller passes on.
 */
public class RoutePaths {

   /**
    * 路由路径文件
    */

    /**
     * 圈子路径
     */
    public static final String CommunityActivity = "/community/activity/CommunityActivity";
    /**
     * Community paths use the form "/community/activity/Name" or "/community/fragment/Name". The
     * middle segment separates activities from fragments, so a route moved between the two must
     * have its value edited, not just its field.
     */
    public static final String CommunityPhotoPreviewActivity = "/community/activity/CommunityPhotoPreviewActivity";
    public static final String CommunitySearchActivity = "/community/activity/CommunitySearchActivity";
    /**
     * The field name has a Community prefix that the value drops. The last segment is
     * StreetSelectionActivity, so a path built from the field name would not equal this value.
     */
    public static final String CommunityStreetSelectionActivity = "/community/activity/StreetSelectionActivity";
    /**
     * As above, the value ends in NeighborDetailedActivity without the Community prefix. Callers
     * should reference the constant instead of building the string, because the two spellings
     * differ.
     */
    public static final String CommunityNeighborDetailedActivity = "/community/activity/NeighborDetailedActivity";
    public static final String CommunityPublicActivity = "/community/activity/CommunityPublicActivity";
    /**
     * Shares the StreetSelection stem with CommunityStreetSelectionActivity, but the /fragment/
     * middle segment makes it a different string. The activity path and the fragment path are
     * never equal.
     */
    public static final String CommunityStreetSelectionFragment = "/community/fragment/StreetSelectionFragment";
    public static final String CommunityItemFragment = "/community/fragment/CommunityItemFragment";
    /**
     * The last segment is the plain lowercase word community, not a class-like name. No rule maps
     * the field name CommunityMainFragment to this value, so it must be read from here.
     */
    public static final String CommunityMainFragment = "/community/fragment/community";
    public static final String CommunitySearchFragment = "/community/fragment/CommunitySearchFragment";
    /**
     * The value ends in StreetsFragment with no Community prefix. It differs from the
     * StreetSelectionFragment path at the other street-related entry only in its last segment.
     */
    public static final String CommunityStreetsFragment = "/community/fragment/StreetsFragment";

    /**
     * 服务文明创建路径
     */

    public static final String CivilizationActionListActivity = "/civilization/actionListActivity";
    /**
     * Civilization paths have no activity or fragment middle segment. Each value is
     * "/civilization/" followed by one segment, and that segment's first letter is sometimes
     * lowercase and sometimes uppercase.
     */
    public static final String CivilizationActionDetailActivity = "/civilization/actionDetailActivity";
    public static final String CivilizationActionShowDetailActivity = "/civilization/actionShowDetailActivity";
    public static final String CivilizationBaseSubsDetailsActivity = "/civilization/baseSubsDetailsActivity";
    public static final String CivilizationCalendarActivity = "/civilization/calendarActivity";
    public static final String CivilizationPracticeDetailsActivity = "/civilization/practiceDetailsActivity";
    /**
     * This segment starts with an uppercase S, while neighbours such as actionListActivity start
     * lowercase. String.equals is case-sensitive, so "/civilization/searchBaseSubsActivity" would
     * not match this value.
     */
    public static final String CivilizationSearchBaseSubsActivity = "/civilization/SearchBaseSubsActivity";
    public static final String CivilizationSearchStationActivity = "/civilization/SearchStationActivity";
    public static final String CivilizationSubscribeListActivity = "/civilization/subscribeListActivity";
    /**
     * Pairs with CivilizationTreeListFragment and CivilizationTreeRightFragment further down. The
     * activity value starts lowercase (treeListActivity), but the fragment values start uppercase.
     */
    public static final String CivilizationTreeListActivity = "/civilization/treeListActivity";
    public static final String CivilizationStationListActivity = "/civilization/stationListActivity";
    public static final String CivilizationActionDetailFragment = "/civilization/ActionDetailFragment";
    public static final String CivilizationActionPracticeFragment = "/civilization/ActionPracticeFragment";
    /**
     * The last segment is ACTION_SHOW_FRAGMENT, written in capitals with underscores. Every other
     * civilization fragment value ends in its camel-case class-like name, so code that expects
     * that pattern would not produce this string.
     */
    public static final String CivilizationActionShowFragment = "/civilization/ACTION_SHOW_FRAGMENT";
    /**
     * Differs from CivilizationActionShowFragment in both wording and letter case. The two
     * fragments cannot be told apart by a prefix match on "/civilization/ActionShow".
     */
    public static final String CivilizationActionShowDetailsFragment = "/civilization/ActionShowDetailsFragment";
    public static final String CivilizationBaseSubsDetailsFragment = "/civilization/BaseSubsDetailsFragment";
    public static final String CivilizationPracticeActionFragment = "/civilization/PracticeActionFragment";
    public static final String CivilizationSubscribeListFragment = "/civilization/SubscribeListFragment";
    public static final String CivilizationTreeListFragment = "/civilization/TreeListFragment";
    public static final String CivilizationTreeRightFragment = "/civilization/TreeRightFragment";

    /**
     * 新闻资讯路径
     */
    public static final String NewsLiveNoticeFragment = "/news/liveNotice";         // 预播
    /**
     * News paths come in three forms: "/news/Name", "/news/fragment/Name" and
     * "/news/activity/Name". Within this section the middle segment does not follow from the field
     * name, so the constant is the only reliable spelling.
     */
    public static final String NewsLiveNoticeListActivity = "/news/liveNoticeListActivity";
    public static final String NewsLiveNoticeListFragment = "/news/liveNoticeListFragment";
    public static final String NewsMySubscribeFragment = "/news/fragment/MySubscribeFragment";
    public static final String NewsHomeSubscribeFragment = "/news/fragment/HomeSubscribeFragment";
    public static final String NewsHomeSubscribeChannelFragment = "/news/fragment/HomeSubscribeChannelFragment";
    public static final String NewsHomeSubscribeListFragment = "/news/fragment/HomeSubscribeListFragment";
    /**
     * The field says GansuCloud, but the value reads NewGansuCloudActivity. Its fragment
     * counterpart NewsGansuCloudFragment sits under /news/fragment/ with the same New prefix.
     */
    public static final String NewsGansuCloudActivity = "/news/NewGansuCloudActivity";            // 甘肃云
    public static final String NewsGanSuHotNewsActivity = "/news/GanSuHotNewsActivity";
    /**
     * The value is the short lowercase "/news/liveDetail", even though the field ends in Fragment.
     * It is a separate string from NewsWebLiveDetailFragment and from AliveDetailFragment in
     * the云直播 block.
     */
    public static final String NewsLiveDetailFragment = "/news/liveDetail";                          // 直播新闻详情
    public static final String NewsNewsFlashActivity = "/news/NewsFlashActivity";    // 快报
    /**
     * The V2 in the field name does not appear in the value. The string ends in
     * NewsFlashMoreActivity, so searching the values for V2 will not find this route.
     */
    public static final String NewsNewsFlashV2MoreActivity = "/news/NewsFlashMoreActivity";    // 快报更多
    public static final String NewsLeaderNewsActivity = "/news/LeaderNewsActivity";      //领导新闻
    public static final String NewsVRVideoActivity = "/news/VRVideoActivity";            // VR播放页面
    public static final String NewsSubscribeChannelActivity = "/news/activity/SubscribeChannelActivity";  // 订阅频道首页
    public static final String NewsWebDetail = "/news/webDetail";                                 // 网页新闻新闻
    /**
     * NewsEntryDetail ("/news/entryDetail") and NewsEntryDetailFragment
     * ("/news/EntryDetailFragment") are different strings. Choosing one or the other decides which
     * destination a caller addresses.
     */
    public static final String NewsEntryDetail = "/news/entryDetail";                                   // 人物新闻详情
    public static final String NewsNonPublicFragment = "/news/NonPublicFragment";               // 非公新闻
    public static final String NewsWebLiveDetailFragment = "/news/WebLiveDetailFragment";                        // 网页直播详情
    public static final String NewsLabelSelectionFragment = "/news/LabelSelectionFragment";               // 频道编辑
    public static final String NewsChannelLabelFragment = "/news/ChannelLabelFragment";
    public static final String NewsChangeChannel = "/news/changeChannel"; //频道
    /**
     * This value and NewsCommentDetailActivity are different strings: "/news/CommentDetail" has no
     * Activity or Fragment suffix, and the other ends in NewsCommentDetailActivity. Any change to
     * comment-detail navigation must pick the right one.
     */
    public static final String NewsCommentDetailFragment = "/news/CommentDetail";           // 评论详情
    public static final String NewsPhotoDetail = "/news/photoDetail";                              // 图集新闻
    /**
     * NewsVideoSingleDetail and NewsVideoDetail differ only by the Single segment in the value.
     * Each caller gets exactly the one it names.
     */
    public static final String NewsVideoSingleDetail = "/news/videoSingleDetail";                       // 视频新闻 (切换状态)
    public static final String NewsVideoDetail = "/news/videoDetail";
    public static final String NewsVoteDetail = "/news/voteDetail";
    public static final String NewsChannelActivity = "/news/NewsChannelActivity";                  // 新闻频道
    public static final String NewsTopicDetail = "/news/topicDetail";
    public static final String NewsTopicFragment = "/news/topicFragment";
    /**
     * Three news feed fragments follow, all under /news/fragment/. The field NewsFeedFragment maps
     * to a value ending in NewsFragment, so its field name and value do not match.
     */
    public static final String NewsFirstFragment = "/news/fragment/FirstNewsFragment";
    public static final String NewsRecommFragment = "/news/fragment/RecommFragment";
    public static final String NewsFeedFragment = "/news/fragment/NewsFragment";
    /**
     * The 2 suffix exists only on the field. The value is "/news/liveFragment", which is distinct
     * from NewsLiveFragment's "/news/fragment/NewsLiveFragment", so the two constants never
     * compare equal.
     */
    public static final String NewsLiveFragment2 = "/news/liveFragment";
    public static final String NewsVideoFragment = "/news/videoFragment";
    public static final String NewsActivityFragment = "/news/ActivityFragment";
    /**
     * The field repeats News twice, while the value is "/news/TopicStyleCardActivity". Entries
     * further down show TopicStyleCardFragment under /news/fragment/ and a second
     * TopicStyleCardFragment path in the subscribe section, so only the prefix tells these apart.
     */
    public static final String NewsNewsTopicListActivity = "/news/TopicStyleCardActivity";
    public static final String NewsNewsTopicListDetailActivity = "/news/TopicDetailActivity";
    /**
     * The WithoutChannel and WithChannel detail fragments differ only in that word, inside
     * otherwise identical values. A caller must use the matching constant for the variant it
     * wants.
     */
    public static final String NewsNewsTopicListDetailWithoutChannelFragment = "/news/TopicDetailWithoutChannelFragment";
    public static final String NewsNewsTopicListDetailWithChannelFragment = "/news/TopicDetailWithChannelFragment";

    public static final String NewsGansuCloudFragment = "/news/fragment/NewGansuCloudFragment";  // 甘肃云

    /**
     * This is the /news/fragment/ live path, as opposed to NewsLiveFragment2's shorter
     * "/news/liveFragment". Both exist together, so neither can be removed without checking which
     * callers use it.
     */
    public static final String NewsLiveFragment = "/news/fragment/NewsLiveFragment";             // 直播新闻
    public static final String NewsGansuMatrixFragment = "/news/NewGansuMatrixFragment";           // 甘肃号
    public static final String NewsAudioDetail = "/news/AudioDetail";                     // 音频播放
    public static final String NewsCommentsActivity = "/news/NewsCommentsActivity";    // 跟帖
    public static final String NewsCommentDetailActivity = "/news/NewsCommentDetailActivity";          //评论详情
    /**
     * The value's last segment is spelled OherSitePayActivity, which differs from the field name.
     * Any other code that writes this path must match that exact spelling, and referencing the
     * constant ensures it does.
     */
    public static final String NewsOtherSitePayActivity = "/news/OherSitePayActivity";     //第三方支付页面
    public static final String NewsHotNewsFragment = "/news/HotNewsFragment";
    public static final String NewsShieldFragment = "/news/ShieldFragment";
    public static final String NewsSurveyDetailFragment = "/news/SurveyDetailFragment";
    public static final String NewsVoteDetailFragment = "/news/VoteDetailFragment";
    public static final String NewsEntryDetailFragment = "/news/EntryDetailFragment";
    public static final String NewsDetailFragment = "/news/NewsDetailFragment";
    public static final String NewsPhotoDetailFragment = "/news/PhotoDetailFragment";
    /**
     * The topic-related values in this stretch mix lowercase segments (topicChannelDetail,
     * topicListDetail, topicChannelList) with class-like ones (TopicStyleCardFragment). Each must
     * be copied exactly, because case matters in comparison.
     */
    public static final String NewsTopicChannelDetailFragment = "/news/topicChannelDetail";
    public static final String NewsTopicStyleCardFragment = "/news/fragment/TopicStyleCardFragment";
    public static final String NewsLeaderListFragment = "/news/LeaderListFragment";
    public static final String NewsTopicListDetail = "/news/topicListDetail";
    public static final String NewsTopicChannelListFragment = "/news/topicChannelList";
    public static final String NewsLeaderNewsFragment = "/news/LeaderNewsFragment";

    /**
     * 云直播路径
     */
    public static final String AliveDetailControlFragment = "/allive/ALLiveDetailControlFragment";
    /**
     * Fields in this block start with Alive, but every value uses the /allive/ prefix. The
     * segments vary in case between ALLive and AlLive, so "/allive/ALLiveDetailFragment" and a
     * hypothetical "/allive/AlLiveDetailFragment" would be different strings.
     */
    public static final String AliveDetailPlayFragment = "/allive/ALLiveDetailPlayFragment";
    public static final String AliveChatFragment = "/allive/ALLiveChatFragment";
    public static final String AliveCreateLiveFragment = "/allive/AlCreateLiveFragment";
    /**
     * This detail fragment sits beside AliveLiveDetailActivity ("/allive/AlLiveDetailActivity").
     * The capitalisation differs (ALLive versus AlLive) as well as the suffix.
     */
    public static final String AliveDetailFragment = "/allive/ALLiveDetailFragment";          // 云直播详情
    public static final String AlivePlayBackFragment = "/allive/ALLivePlayBackFragment";
    public static final String AliveLivingFragment = "/allive/AlLivingFragment";
    public static final String AliveLivingCloseFragment = "/allive/AlLivingCloseFragment";
    public static final String AliveLiveAnnounceDetailActivity = "/allive/LiveAnnounceDetailActivity";
    public static final String AliveLiveAnnounceDetailFragment = "/allive/LiveAnnounceDetailFragment";
    public static final String AliveFinishActivity = "/allive/AlLiveFinishActivity";
    public static final String AliveLiveActivity = "/allive/LiveActivity";
    /**
     * The value differs from AliveLiveActivity only by the trailing 2. Both are separate paths, so
     * a caller switching between them changes its destination.
     */
    public static final String AliveLiveActivity2 = "/allive/LiveActivity2";
    public static final String AliveLiveBeginFragment = "/allive/ALLiveBeginFragment";
    public static final String AliveLiveDetailActivity = "/allive/AlLiveDetailActivity";
    public static final String AliveLiveListFragment = "/allive/ALLiveListFragment";
    public static final String AliveMeLiveListActivity = "/allive/AlMeLiveListActivity";
    public static final String AliveMeLiveSearchListActivity = "/allive/AlMeLiveSearchListActivity";
    public static final String AliveMediaLiveFragment = "/allive/AlMediaLiveFragment";
    /**
     * The value ends in AlCreateAnnounceActivity, which is distinct from AliveCreateLiveFragment's
     * AlCreateLiveFragment segment. Creating an announcement and creating a live each have their
     * own path.
     */
    public static final String AliveCreateAnnounceActivity = "/allive/AlCreateAnnounceActivity";


    /**
     * 主模块
     */
    public static final String MainSearchChallengeActivity = "/main/searchChallengeActivity";
    /**
     * Main-section values mostly start with /main/, followed by one segment or by fragment/Name.
     * The search activity here and MainSearchNewsFragmentV2 are separate strings that share the
     * same existing label.
     */
    public static final String MainSearchActivity = "/main/searchActivity"; //搜索页面
    /**
     * Although this entry sits in the main section, this value and the next one start with
     * /activity/, not /main/. A search by the /main/ prefix would not find them.
     */
    public static final String ActivityTxLiveListActivity = "/activity/TxLiveListActivity";
    public static final String ActivityLiveReportActivity = "/activity/LiveReportActivity";  //直播举报页面
    /**
     * The field reads NoScroll, but the value reads MainNoScollFragment. MainMainFragment also has
     * a main-page label but a different value ("/main/MainFragment"), so the two are never
     * interchangeable.
     */
    public static final String MainNoScrollFragment = "/main/MainNoScollFragment";   //主页面
    public static final String MainChildChannelFragment = "/main/fragment/ChildChannelFragment";
    public static final String MainHotSearchFragment = "/main/HotSearchFragment";
    public static final String MainYouFragment = "/main/YouFragment";
    public static final String MainYouChildFragment = "/main/YouChildFragment";
    public static final String MainNewsShortVideoFragment = "/main/NewsShortVideoFragment";
    public static final String MainReadNewsListFragment = "/main/ReadNewsListFragment";
    public static final String MainSearchNewsFragmentV2 = "/main/SearchNewsFragmentV2";  //搜索页面
    public static final String MainUrlFragment = "/main/UrlFragment";
    /**
     * MainUrl ("/main/url"), MainUrlFragment ("/main/UrlFragment") and MainTbsReaderUrl
     * ("/main/TbsReaderurl") are three distinct strings. The lowercase url at the end of the third
     * value must be reproduced exactly.
     */
    public static final String MainUrl = "/main/url";
    public static final String MainTbsReaderUrl = "/main/TbsReaderurl";
    public static final String MainShortVideoDetailActivity = "/main/ShortVideoDetailActivity";
    public static final String MainShortVideoSingleDetail = "/main/shortVideoSingleDetail";
    public static final String MainVerticalShortVideoFragment = "/main/VerticalShortVideoFragment";
    public static final String MainPaperFragment = "/main/paperFragment";
    public static final String MainStyleCardMoreActivity = "/main/styleCardMoreActivity";
    public static final String MainSelectChannelActivity = "/main/selectChannelActivity";
    public static final String MainServiceListFragmentTStyle = "/main/ServiceListFragmentTStyle";
    public static final String MainLocalNewsFragment = "/main/LocalNewsFragment";
    /**
     * The value is the short "/main/main", not a class-like name. It differs from MainMainFragment
     * and from MainNoScrollFragment.
     */
    public static final String MainMainActivity = "/main/main";
    public static final String MainNewsActivity = "/main/NewsActivity";
    public static final String MainYearReportActivity = "/main/yearReportActivity";  //年终报告
    public static final String MainAgreeMentActivity = "/main/agreeMentActivity";  //使用协议
    public static final String MainYearReportFragment = "/main/yearReportFragment";
    public static final String MainPrivacyActivity = "/main/PrivacyActivity";  //隐私政策
    public static final String MainGuideActivity = "/main/GuideActivity";  //引导页
    public static final String MainMainFragment = "/main/MainFragment";  //主页面
    public static final String MainEpaperActivity = "/main/epaperActivity";
    public static final String MainScanQRCodeActivity = "/main/ScanQRCodeActivity";  //扫一扫
    /**
     * This value starts lowercase (serviceListFragment), while MainServiceListFragmentTStyle
     * starts with an uppercase S and adds TStyle. They are two different paths.
     */
    public static final String MainServiceListFragment = "/main/serviceListFragment";  //政务服务列表界面
    public static final String MainServiceContentFragment = "/main/ServiceContentFragment";  //网页界面
    public static final String MainServiceManagerTabFragment = "/main/ServiceManagerTabFragment";  //分页政务服务
    public static final String MainReadNewsListActivity = "/main/ReadNewsListActivity";  //读新闻


    /**
     * 腾讯录制
     */
    public static final String TxrecordRegisterActivity = "/txrecord/activity/TCRegisterActivity";
    /**
     * Tx-record values use the form "/txrecord/activity/Name" or "/txrecord/fragment/Name". This
     * segment is spelled TCLanguagaSettingActivity, which differs from the field's
     * LanguageSetting, so only the constant gives the right string.
     */
    public static final String TxrecordLanguageSettingActivity = "/txrecord/activity/TCLanguagaSettingActivity";
    public static final String TxrecordLiveListFragment = "/txrecord/fragment/TCLiveListFragment";
    public static final String TxrecordBGMSettingFragment = "/txrecord/fragment/TCBGMSettingFragment";
    public static final String TxrecordSplashActivity = "/txrecord/activity/TCSplashActivity";
    public static final String TxrecordUserInfoFragment = "/txrecord/fragment/TCUserInfoFragment";
    public static final String TxrecordShortVideoCommitActivity = "/txrecord/activity/ShortVideoCommitActivity";
    /**
     * This value shares the MediaChooseActivity segment with AlMediaChooseActivity, but the
     * /txrecord/activity/ prefix keeps them distinct. The same holds for the RecordAudioActivity
     * values under /al/ and /tx/.
     */
    public static final String TxrecordMediaChooseActivity = "/txrecord/activity/MediaChooseActivity";
    public static final String TxrecordPictureChooseActivity = "/txrecord/activity/TCPictureChooseActivity";
    public static final String TxrecordVideoChooseActivity = "/txrecord/activity/TCVideoChooseActivity";
    public static final String TxrecordSettingActivity = "/txrecord/activity/TCSettingActivity";
    public static final String TxrecordVodPlayerActivity = "/txrecord/activity/TCVodPlayerActivity";
    /**
     * SeleteIFrameActivity and SelectFrameActivity (two lines below) are separate strings with
     * similar names. Each caller reaches only the one it references.
     */
    public static final String TxrecordSeleteIFrameActivity = "/txrecord/activity/SeleteIFrameActivity";
    public static final String TxrecordPictureJoinActivity = "/txrecord/activity/TCPictureJoinActivity";
    public static final String TxrecordSelectFrameActivity = "/txrecord/activity/SelectFrameActivity";
    public static final String TxrecordVideoEditerActivity = "/txrecord/activity/TCVideoEditerActivity";
    public static final String TxrecordVideoPublisherActivity = "/txrecord/activity/TCVideoPublisherActivity";
    public static final String TxrecordMainActivity = "/txrecord/activity/TCMainActivity";
    public static final String TxrecordLoginActivity = "/txrecord/activity/TCLoginActivity";


    /**
     * 政务模块
     */
    public static final String PoliticsPoliticFragment = "/politics/politicFragment";
    /**
     * Politics values are all one segment after /politics/, and the first letter is sometimes
     * lowercase (politicFragment) and sometimes uppercase (PoliticsRankListActivity). Letter case
     * has to match exactly.
     */
    public static final String PoliticsPoliticDetailActivity = "/politics/politicDetailActivity";
    public static final String PoliticsPoliticSearchFragment = "/politics/politicSearchFragment";
    public static final String PoliticsRankListActivity = "/politics/PoliticsRankListActivity";
    public static final String PoliticsCommonQuestionsActivity = "/politics/PoliticsCommonQuestionsActivity";
    public static final String PoliticsMyPoliticsActivity = "/politics/MyPoliticsActivity";
    public static final String PoliticsQuestionSearchActivity = "/politics/PoliticsQuestionSearchActivity";
    /**
     * The new-politic routes (newPoliticFragment, NewPoliticListFragment, NewPoliticActivity) sit
     * beside the older politic ones and differ from them only by the New/new word and its case.
     */
    public static final String PoliticsNewPoliticFragment = "/politics/newPoliticFragment";
    public static final String PoliticsNewPoliticListFragment = "/politics/NewPoliticListFragment";
    public static final String PoliticsNewPoliticActivity = "/politics/NewPoliticActivity";
    public static final String PoliticsPoliticAddQaActivity = "/politics/PoliticAddQaActivity";
    public static final String PoliticsPoliticMoreActivity = "/politics/PoliticMoreActivity";
    public static final String PoliticsMyPoliticsFragment = "/politics/MyPoliticsFragment";
    public static final String PoliticsPoliticMoreFragment = "/politics/PoliticMoreFragment";


    /**
     * 我
     */
    public static final String MeLoginByPhone = "/me/loginByPhone";
    /**
     * Me values mix "/me/Name" and "/me/activity/Name". The two login paths here differ only by
     * the OneKey suffix.
     */
    public static final String MeLoginByPhoneOneKey = "/me/loginByPhoneOneKey";
    public static final String MeBindPhone = "/me/bindPhone";
    /**
     * The field says HomeFragment, but the value is "/me/meFragment". Likewise MeHomeActivity maps
     * to "/me/meActivity".
     */
    public static final String MeHomeFragment = "/me/meFragment";
    public static final String MeHomeActivity = "/me/meActivity";
    public static final String MeSettingActivity = "/me/activity/SettingActivity";
    public static final String MeRegisterByPhoneActivity = "/me/RegisterByPhoneActivity";
    public static final String MeFindPwdActivity = "/me/FindPwdActivity";
    public static final String MeSetPassActivity = "/me/SetPassActivity";
    public static final String MeSelectTextSizeActivity = "/me/SelectTextSizeActivity";
    public static final String MeThemeSetActivity = "/me/activity/ThemeSetActivity";
    public static final String MeFeedBackActivity = "/me/FeedBackActivity";
    public static final String MeAboutUsActivity = "/me/AboutUsActivity";
    public static final String MeReporterLiveDetailActivity = "/me/ReporterLiveDetailActivity";
    public static final String MeAnswerActivity = "/me/AnswerActivity";
    public static final String MeLeaveMessageActivity = "/me/LeaveMessageActivity";
    public static final String MeBurstSubmitActivity = "/me/BurstSubmitActivity";
    public static final String MeBurstDetailActivity = "/me/BurstDetailActivity";
    public static final String MeShotDetailActivity = "/me/ShotDetailActivity";
    public static final String MeHistoryActivity = "/me/HistoryActivity";
    public static final String MeBurstFragment = "/me/burstFragment";
    public static final String MeBurstActivity = "/me/burstActivity";
    public static final String MePromotionActivity = "/me/PromotionActivity";
    public static final String MeUserMsgActivity = "/me/activity/UserMsgActivity";
    public static final String MeServicePoliticActivity = "/me/activity/ServicePoliticActivity";
    public static final String MeMyCollectActivity = "/me/MyCollectActivity";
    public static final String MeModifyInfoActivity = "/me/ModifyInfoActivity";
    public static final String MeModifyPwdActivity = "/me/ModifyPwdActivity";
    public static final String MeMapActivity = "/me/MapActivity";
    public static final String MeMyEntryActivity = "/me/MyEntryActivity";
    public static final String MeMyCommentActivity = "/me/MyCommentActivity";
    public static final String MeReceivedCommentActivity = "/me/ReceivedCommentActivity";
    /**
     * From here several values ending in Fragment still use the /me/activity/ middle segment. That
     * segment does not indicate whether the destination is an activity or a fragment.
     */
    public static final String MeMediaCommentFragment = "/me/activity/MediaCommentFragment";
    public static final String MeCollectionFragment = "/me/activity/CollectionFragment";
    public static final String MeCollectionMediaFragment = "/me/activity/CollectionMediaFragment";
    public static final String MeAnswerFragment = "/me/activity/AnswerFragment";
    public static final String MeBurstDetailFragment = "/me/activity/BurstDetailFragment";
    public static final String MeExaminationActivity = "/me/activity/ExaminationActivity";
    public static final String MeExaminationListActivity = "/me/activity/ExaminationListActivity";
    public static final String MeExaminationListFragment = "/me/activity/ExaminationListFragment";
    public static final String MeIntegralFragment = "/me/activity/IntegralFragment";
    /**
     * The last segment, LeaveMessageFragment, also appears in SxpoliticsLeaveMessageFragment under
     * /sxpolitics/fragment/. The differing prefixes keep the two values distinct.
     */
    public static final String MeLeaveMessageFragment = "/me/activity/LeaveMessageFragment";
    public static final String MeNewsCommentFragment = "/me/activity/NewsCommentFragment";
    public static final String MeSettingUserInfoActivity = "/me/activity/SettingUserInfoActivity";
    public static final String MeUserMsgFragment = "/me/activity/UserMsgFragment";
    public static final String MeVideoListFragment = "/me/videoListFragment";
    public static final String MeIntegralRuleActivity = "/me/activity/IntegralRuleActivity";
    /**
     * Unlike MeIntegralFragment and the other integral routes, this value has no /activity/ middle
     * segment: it is "/me/IntegralDaysTaskFragment".
     */
    public static final String MeIntegralDaysTaskFragment = "/me/IntegralDaysTaskFragment";
    public static final String MeIntegralDetailActivity = "/me/activity/IntegralDetailActivity";
    public static final String MeIntegralRankActivity = "/me/activity/IntegralRankActivity";
    public static final String MeInviteCodeActivity = "/me/activity/InviteCodeActivity";
    public static final String MeLightHouseActivity = "/me/activity/LightHouseActivity";

    /**
     * 订阅模块
     */

    public static final String SubscribeOfficeListFragment = "/subscribe/fragment/OfficeListFragment";
    /**
     * Subscribe values use "/subscribe/Name" and "/subscribe/fragment/Name" without a fixed
     * pattern. For example, SubscribeMediaNewsListFragment uses /fragment/, but
     * SubscribeMediaLiveNewsListFragment does not.
     */
    public static final String SubscribeOfficeListChildFragment = "/subscribe/fragment/OfficeListChildFragment";
    public static final String SubscribePrivateLettersDetailActivity = "/subscribe/PrivateLettersDetailActivity";
    public static final String SubscribeReplyQuestionActivity = "/subscribe/ReplyQuestionActivity";
    public static final String SubscribeQueryQuestionByMediaFragment = "/subscribe/fragment/QueryQuestionByMediaFragment";
    public static final String SubscribeInputQuestionActivity = "/subscribe/InputQuestionActivity";
    public static final String SubscribeShortVideoDetailFragment = "/subscribe/ShortVideoDetailFragment";
    /**
     * Pairs with SubscribeMCommentsActivity at the end of this section. The two values differ only
     * by the word Detail in the last segment.
     */
    public static final String SubscribeMCommentsDetailActivity = "/subscribe/MCommentsDetailActivity";
    public static final String SubscribeMediaLiveNewsListFragment = "/subscribe/MediaLiveNewsListFragment";
    public static final String SubscribeMediaShortVideoListActivity = "/subscribe/MediaShortVideoListActivity";
    public static final String SubscribePaiChallengeMoreFragment = "/subscribe/PaiChallengeMoreFragment";
    public static final String SubscribePaiChallengeFragment = "/subscribe/PaiChallengeFragment";
    public static final String SubscribeVideoDetailActivity = "/subscribe/videoDetailActivity";
    public static final String SubscribeMediaDetailActivity = "/subscribe/MediaDetailActivity";
    public static final String SubscribeMediaVerticalVideoActivity = "/subscribe/MediaVerticalVideoActivity";
    public static final String SubscribePaiUserDetailActivity = "/subscribe/PaiUserDetailActivity";
    public static final String SubscribePaiUserFollowListActivity = "/subscribe/PaiUserFollowListActivity";
    public static final String SubscribePaiUserFansActivity = "/subscribe/PaiUserFansActivity";
    public static final String SubscribePaiPreviewActivity = "/subscribe/PaiPreviewActivity";
    public static final String SubscribeMyPaiListActivity = "/subscribe/MyPaiListActivity";
    public static final String SubscribeMediaOfficeDetailActivity = "/subscribe/MediaOfficeDetailActivity";
    public static final String SubscribeMediaMatrixDetailActivity = "/subscribe/MediaMatrixDetailActivity";
    public static final String SubscribePPChallengeActivity = "/subscribe/PPChallengeActivity";
    public static final String SubscribePaiSearchSearchActivity = "/subscribe/PaiSearchSearchActivity";
    public static final String SubscribePaiCreateLetterActivity = "/subscribe/PaiCreateLetterActivity";
    public static final String SubscribeGSDailyDetailActivity = "/subscribe/GSDailyDetailActivity";
    public static final String SubscribePaiPublishActivity = "/subscribe/PaiPublishActivity";
    public static final String SubscribeMediaMatrixActivity = "/subscribe/MediaMatrixActivity";
    public static final String SubscribeSendAndReplyMsgActivity = "/subscribe/SendAndReplyMsgActivity";
    public static final String SubscribeSubsSearchResultActivity = "/subscribe/SubsSearchResultActivity";
    public static final String SubscribeSubsSearchActivity = "/subscribe/SubsSearchActivity";
    public static final String SubscribeMediaNewsListFragment = "/subscribe/fragment/MediaNewsListFragment";
    public static final String SubscribeQuestionDetailActivity = "/subscribe/QuestionDetailActivity";
    public static final String SubscribeWebDetailRecommendList = "/subscribe/webDetailRecommendList";
    public static final String SubscribeMatrixFragment = "/subscribe/fragment/MatrixFragment";
    public static final String SubscribeStyleCardOfficeActivity = "/subscribe/StyleCardOfficeActivity";
    public static final String SubscribeStyleCardMediaActivity = "/subscribe/StyleCardMediaActivity";
    public static final String SubscribeGsNewsMatrixFragment = "/subscribe/GsNewsMatrixFragment";
    public static final String SubscribeChallengeMoreVideoActivity = "/subscribe/ChallengeMoreVideoActivity";
    public static final String SubscribeGsMatrixMoreActivity = "/subscribe/GsMatrixMoreActivity";
    public static final String SubscribeSpecialListFragment = "/subscribe/fragment/SpecialListFragment";
    public static final String SubscribeMediaNewsDetailFragment = "/subscribe/fragment/MediaNewsDetailFragment";
    /**
     * PaiFragmentV2 and PaiFragment further down are different strings. Here the V2 appears in the
     * value as well as the field.
     */
    public static final String SubscribePaiFragmentV2 = "/subscribe/PaiFragmentV2";
    public static final String SubscribeSubscribeFragment = "/subscribe/subscribeFragment";
    public static final String SubscribeSubscribeMoreActivity = "/subscribe/subscribeMoreActivity";
    public static final String SubscribeSubscribeMoreFragment = "/subscribe/subscribeMoreFragment";
    public static final String SubscribeXCLiveFragment = "/subscribe/XCLiveFragment";
    public static final String SubscribeMediaFragment = "/subscribe/mediaFragment";
    public static final String SubscribeNewCloudMediaFragment = "/subscribe/NewCloudMediaFragment";
    public static final String SubscribeNewsFragment = "/subscribe/fragment/SubscribeNewsFragment";
    public static final String SubscribeGsNewsCloudMediaFragment = "/subscribe/GsNewsCloudMediaFragment";
    public static final String SubscribeMediaFollowActivity = "/subscribe/mediaFollowActivity";
    public static final String SubscribeContentDetailActivity = "/subscribe/contentDetailActivity";
    public static final String SubscribeSubscribeSearchFragment = "/subscribe/subscribeSearchFragment";
    /**
     * The field is named SearchNew, while the value's segment is subscribeSearchNewFragment, with
     * a lowercase s. This path differs from SubscribeSubscribeSearchFragment only by the word New.
     */
    public static final String SubscribeSearchNewFragment = "/subscribe/subscribeSearchNewFragment";
    public static final String SubscribeSubscribeListFragment = "/subscribe/fragment/SubscribeListFragment";
    public static final String SubscribeServicePrivateLettersFragment = "/subscribe/fragment/ServicePrivateLettersFragment";
    public static final String SubscribeRecommendListFragment = "/subscribe/fragment/RecommendListFragment";
    public static final String SubscribePaiFragment = "/subscribe/PaiFragment";
    public static final String SubscribePaiUserFragment = "/subscribe/PaiUserFragment";
    public static final String SubscribePaiSearchFragment = "/subscribe/fragment/PaiSearchFragment";
    public static final String SubscribePaiUserLettersFragment = "/subscribe/PaiUserLettersFragment";
    /**
     * The last segment is SUBSCRIBE_MEDIA_MATRIX_FRAGMENT, written in capitals with underscores,
     * unlike the camel-case MediaMatrixActivity and MediaMatrixDetailActivity routes in the same
     * section.
     */
    public static final String SubscribeMediaMatrixFragment = "/subscribe/fragment/SUBSCRIBE_MEDIA_MATRIX_FRAGMENT";
    public static final String SubscribeSubscribeMediaFragment = "/subscribe/fragment/SubscribeMediaFragment";
    public static final String SubscribeSubNewCloudFragment = "/subscribe/fragment/SubNewCloudFragment";
    public static final String SubscribeMCommentsActivity = "/subscribe/MCommentsActivity";

    /**
     * 记者
     */
    public static final String ReporterLivePushActivity = "/reporter/LivePushActivity";


    /**
     * 融动
     */
    public static final String RftLiveDetailActivity = "/rft/RftLiveDetailActivity";
    /**
     * Rft values are "/rft/" plus one segment. Most segments repeat the Rft prefix, but
     * GansuRftFragment, RadioFragment and EPGFragment do not.
     */
    public static final String RftVodDetailActivity = "/rft/RftVodDetailActivity";
    public static final String RftVodMoreActivity = "/rft/RftVodMoreActivity";
    public static final String RftWithOutLiveActivity = "/rft/RftWithOutLiveActivity";
    public static final String RftGansuFragment = "/rft/GansuRftFragment";
    public static final String RftRadioFragment = "/rft/RadioFragment";
    public static final String RftEPGFragment = "/rft/EPGFragment";
    public static final String RftProgramVodListFragment = "/rft/RftProgramVodListFragment";
    public static final String RftChannelFragment = "/rft/RftChannelFragment";
    public static final String RftChatFragment = "/rft/RftChatFragment";
    public static final String RftVodListFragment = "/rft/RftVodListFragment";
    /**
     * The value is spelled rftSerachFragment, which differs from the field's Search, so the exact
     * string comes only from this constant.
     */
    public static final String RftSearchFragment = "/rft/rftSerachFragment";
    public static final String RftRadioProgramActivity = "/rft/RadioProgramActivity"; // 电台轮播节目单
    public static final String RftFragment = "/rft/rftFragment";

    /**
     * 腾讯直播
     */
    public static final String TxliveLiveFragment = "/txlive/LiveFragment";
    /**
     * Tx-live values have no middle segment. The audience and playback activities carry a TC
     * prefix in the value that the field names drop.
     */
    public static final String TxliveAudienceActivity = "/txlive/TCAudienceActivity";
    public static final String TxlivePlaybackActivity = "/txlive/TCPlaybackActivity";

    /**
     * 录音
     */
    public static final String AlRecordAudioActivity = "/al/RecordAudioActivity";
    /**
     * Al values are "/al/" plus one segment. shortVideoActivity starts lowercase, while the rest
     * start uppercase.
     */
    public static final String AlShortVideoActivity = "/al/shortVideoActivity";
    public static final String AlUploadFileActivity = "/al/UploadFileActivity";
    public static final String AlVideoCropActivity = "/al/VideoCropActivity";
    public static final String AlMediaChooseActivity = "/al/MediaChooseActivity";
    public static final String AlCoverEditActivity = "/al/CoverEditActivity";
    public static final String AlVideoEditActivity = "/al/VideoEditActivity";
    public static final String AlSVideoRecordActivity = "/al/SVideoRecordActivity";

    /**
     * 腾讯录音
     */
    public static final String TxRecordAudioActivity = "/tx/RecordAudioActivity";

    /**
     * 音视频
     */
    public static final String CoreLeCastActivity = "/core/LeCastActivity"; // 多屏互动
    /**
     * The device-adding activity shares the LeCast stem with CoreLeCastActivity. Its value differs
     * only by the Device word.
     */
    public static final String CoreLeCastDeviceActivity = "/core/LeCastDeviceActivity"; // 多屏互动-设备添加界面
    public static final String CoreVideoSwitchActivity = "/core/VideoSwitchActivity";

    /**
     * 民政添加
     */
    public static final String McCompanyFragment = "/mc/activity/McCompanyFragment";
    /**
     * Mc values all use /mc/activity/, including the fragment routes here and at the end of the
     * block. As elsewhere, the middle segment does not indicate the type.
     */
    public static final String McGovernmentFragment = "/mc/activity/McGovernmentFragment";
    public static final String McPersonalFragment = "/mc/activity/McPersonalFragment";
    public static final String McLetterOfResidenceActivity = "/mc/activity/LetterOfResidenceActivity";   //居住证
    public static final String McAuthInfoActivity = "/mc/activity/AuthInfoActivity";   //授权信息变更
    public static final String McAuthGroupActivity = "/mc/activity/AuthGroupActivity";   //授权信息变更群体
    public static final String McRegisterCertificationActivity = "/mc/activity/RegisterCertificationActivity";   //实名认证
    public static final String McAuthPermissionListActivity = "/mc/activity/AuthPermissionListActivity";   //授权书列表
    public static final String McAuthInfoDetailActivity = "/mc/activity/AuthInfoDetailActivity";   //授权详情
    /**
     * The value's segment is MCertificationActivity, not McCertificationActivity. It is distinct
     * from McRegisterCertificationActivity, even though both carry the same existing label.
     */
    public static final String McCertificationActivity = "/mc/activity/MCertificationActivity";   //实名认证
    public static final String McAuthPermissionListFragment = "/mc/activity/AuthPermissionListFragment";
    public static final String McAuthInfoFragment = "/mc/activity/AuthInfoFragment";


    /**
     * 政务留言
     */
    public static final String SxpoliticsMyQuestionActivity = "/sxpolitics/activity/MyQuestionActivity";   //我的留言列表
    public static final String SxpoliticsAllQuestionListActivity = "/sxpolitics/activity/AllQuestionListActivity";   //全部留言列表
    public static final String SxpoliticsLeaveDetailActivity = "/sxpolitics/activity/LeaveDetailActivity";   //留言详情
    public static final String SxpoliticsSearchLeaveActivity = "/sxpolitics/activity/SearchLeaveActivity";   //留言搜索
    public static final String SxpoliticsLeaveMsgCommitActivity = "/sxpolitics/activity/LeaveMsgCommitActivity";   //留言提交详情
    /**
     * Sxpolitics activities use /sxpolitics/activity/ and the one fragment uses
     * /sxpolitics/fragment/. This path and ChangeDepartmentActivity have no label of their own.
     */
    public static final String SxpoliticsProtocolActivity = "/sxpolitics/activity/ProtocolActivity";
    public static final String SxpoliticsCreateQuestionActivity = "/sxpolitics/activity/CreateQuestionActivity";   //新建 留言
    /**
     * This is the only sxpolitics value under /fragment/. Its last segment repeats the one in
     * MeLeaveMessageFragment, so the prefix alone separates the two routes.
     */
    public static final String SxpoliticsLeaveMessageFragment = "/sxpolitics/fragment/LeaveMessageFragment";   //分页fragment
    public static final String SxpoliticsChangeDepartmentActivity = "/sxpolitics/activity/ChangeDepartmentActivity";
}
