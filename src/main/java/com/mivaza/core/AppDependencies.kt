package com.mivaza.core

import android.net.ConnectivityManager
import android.preference.PreferenceManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.mivaza.core.crashlytics.CrashlyticsProviderImpl
import com.mivaza.core.di.CoreModule
import com.mivaza.core.crashlytics.FirebaseCrashlyticsLogger
import com.mivaza.core.legacy.FirebaseLegacyScreenTracker
import com.mivaza.data.repository.CompetitionRepositoryImpl
import com.mivaza.data.repository.FanTypeRepositoryImpl
import com.mivaza.data.repository.SelectedTeamHolder
import com.mivaza.data.repository.TeamRepositoryImpl
import com.mivaza.data.repository.TerritoryRepositoryImpl
import com.mivaza.data.repository.UserPreferencesStore
import com.mivaza.data.repository2.CommentaryRepository
import com.mivaza.data.repository2.FavouritesRepository
import com.mivaza.data.repository2.GoodformSettingsRepository
import com.mivaza.data.repository2.LineupRepository
import com.mivaza.data.repository2.MenuRepositoryImpl
import com.mivaza.data.repository2.MessagingRepository
import com.mivaza.data.repository2.NewsRepositoryImpl
import com.mivaza.data.repository2.OptInsRepositoryImpl
import com.mivaza.data.repository2.PromoRepositoryImpl
import com.mivaza.data.repository2.SettingsDetailsRepositoryImpl
import com.mivaza.data.repository2.SettingsRepositoryImpl
import com.mivaza.data.repository2.SquadRepositoryImpl
import com.mivaza.data.repository2.StatsRepository
import com.mivaza.data.repository2.TableDataRepository
import com.mivaza.data.repository2.TeamStatsRepositoryImpl
import com.mivaza.data.repository2.VideoDataRepository
import com.mivaza.mapping.PreferencesMapper
import com.mivaza.mapping.TerritoryEntityMapper
import com.mivaza.mapping.TerritoryMapper
import com.mivaza.network.NetworkModule
import com.mivaza.repository.support.StoreCache
import com.mivaza.core.crashlytics.CrashlyticsLogger
import com.mivaza.core.crashlytics.CrashlyticsProvider
import com.mivaza.core.legacy.LegacyScreenTracker
import com.mivaza.core.legacy.LegacyTrackerProvider
import com.mivaza.core.legacy.LegacyTrackerProviderImpl
import com.mivaza.core.territory.TerritoryTableLoader
import com.mivaza.repository.ForumRepository
import com.mivaza.repository.ListingRepository
import com.mivaza.repository.NewsRepository
import com.mivaza.repository.SettingsStore
import com.mivaza.repository.UserRepository
import com.mivaza.mapping.ArticleBodyMapper
import com.mivaza.mapping.ArticleMapper
import com.mivaza.mapping.ArticleSummaryMapper
import com.mivaza.mapping.BrightcoveMapper
import com.mivaza.mapping.BroadcasterMapper
import com.mivaza.mapping.CompetitionStatsMapper
import com.mivaza.mapping.EventMapper
import com.mivaza.mapping.FixtureMapper
import com.mivaza.mapping.LineupMapper
import com.mivaza.mapping.MapperUtils
import com.mivaza.mapping.PlayerMapper
import com.mivaza.mapping.PlayerStatMapper
import com.mivaza.mapping.RoundResolver
import com.mivaza.mapping.StandingsMapper
import com.mivaza.mapping.TeamMapper
import com.mivaza.mapping.TeamSelector
import com.mivaza.mapping.TeamStatMapper
import com.mivaza.data.repository2.SocialRepositoryImpl
import com.mivaza.data.repository3.AuthRepository
import com.mivaza.data.repository3.BroadcastRepository
import com.mivaza.data.repository3.BroadcasterRepository
import com.mivaza.data.repository3.CollectionRepository
import com.mivaza.data.repository3.ChannelFilterRepository
import com.mivaza.data.repository3.ConfigRepository
import com.mivaza.data.repository3.FixturesRepository
import com.mivaza.data.repository3.IsDoneRepository
import com.mivaza.data.repository3.ItemsRepository
import com.mivaza.data.repository3.MatchStatsRepository
import com.mivaza.data.repository3.PlaylistRepository
import com.mivaza.data.repository3.RefreshRepository
import com.mivaza.data.repository3.SaveRepository
import com.mivaza.data.repository3.TableRepository
import com.mivaza.data.repository3.TeamsRepository
import com.mivaza.data.repository3.TerritoryRepository
import com.mivaza.data.repository3.VideoRepository
import com.mivaza.data.usecase.AllChannelsUseCase
import com.mivaza.data.usecase.ChannelUseCase
import com.mivaza.data.usecase.FixturesUseCase
import com.mivaza.data.usecase.GetEntitiesUseCase
import com.mivaza.data.usecase.GetPlayerUseCase
import com.mivaza.data.usecase.GetPromoUseCase
import com.mivaza.data.usecase.GetTerritoryUseCase
import com.mivaza.data.usecase.IsOnboardingDoneUseCase
import com.mivaza.data.usecase.MenuWithPromosUseCase
import com.mivaza.data.usecase.SaveFavouriteUseCase
import com.mivaza.data.usecase.SaveItemsUseCase
import com.mivaza.data.usecase.SavePersonalDetailsUseCase
import com.mivaza.data.usecase.SetDoneUseCase
import com.mivaza.data.usecase.SubscribeGeneralUseCase
import com.mivaza.data.usecase.SubscribeToTopicUseCase
import com.mivaza.data.usecase.TeamUseCase
import com.mivaza.data.usecase.TerritoryBroadcastersUseCase

/**
 * Holds the app's shared object graph. Every property uses the default synchronized lazy, so each
 * value is built once, on first read, even with concurrent callers. Declaration order does not set
 * build order; the first read of a property builds whatever its initializer touches. If an
 * initializer throws, nothing is cached and the next read runs it again. An initializer that
 * reaches back to itself, directly or through another property, recurses until StackOverflowError.
 */
object AppDependencies {

    /**
     * Resolved on first read rather than when this object loads. Anything that reaches application
     * or cacheDir needs CoreApplication.requireInstance() to be ready by then.
     */
    private val application by lazy { CoreApplication.requireInstance() }
    private val cacheDir by lazy { application.cacheDir }

    private val clockStore by lazy { createClockStore() }

    private val calendarStore by lazy { createCalendarStore() }
    private val syncStore by lazy { createSyncStore() }

    private val statsStore by lazy { createStatsStore() }

    val networkClient: SchedulerProvider by lazy {
        // There is no constructor call here, so every read of this property returns
        // DefaultSchedulerProvider itself.
        DefaultSchedulerProvider
    }

    private val database: BroadcasterMapper by lazy {
        BroadcasterMapper()
    }

    val appConfig: TerritoryTableLoader by lazy {
        createAppConfig()
    }

    private val articleStore: FixtureMapper by lazy {
        createArticleStore()
    }

    private val analyticsStore: RoundResolver by lazy {
        createAnalyticsStore()
    }

    private val playerStore: MapperUtils by lazy {
        MapperUtils()
    }

    private val adStore: ArticleSummaryMapper by lazy {
        createAdStore()
    }

    private val themeStore: ArticleBodyMapper by lazy {
        createThemeStore()
    }

    private val rankingStore: TeamMapper by lazy {
        createRankingStore()
    }

    private val tickerStore: TeamSelector by lazy {
        createTickerStore()
    }

    private val tokenStore: LineupMapper by lazy {
        // Reading tokenStore first builds rankingStore and tickerStore if they don't exist yet. It
        // gets the same instances that every other reader of those two properties receives.
        LineupMapper(rankingStore, tickerStore)
    }

    private val competitionStore: StandingsMapper by lazy {
        createCompetitionStore()
    }

    private val bannerStore: TeamStatMapper by lazy {
        createBannerStore()
    }

    private val fixtureStore: PlayerStatMapper by lazy {
        createFixtureStore()
    }

    private val localeStore: CompetitionStatsMapper by lazy {
        createLocaleStore()
    }

    private val tipStore: BrightcoveMapper by lazy {
        createTipStore()
    }

    private val notificationSettings: ArticleMapper by lazy {
        createNotificationSettings()
    }

    private val keyValueStore: EventMapper by lazy {
        createKeyValueStore()
    }

    private val standingsStore: PlayerMapper by lazy {
        createStandingsStore()
    }

    private val retrofitClient: com.f2prateek.rx.preferences2.RxSharedPreferences by lazy {
        createRetrofitClient()
    }

    /**
     * Public repositories and use cases below can be read from anywhere. Private ones are only
     * reached through the initializers in this object.
     */
    val tableRepository: VideoRepository by lazy {
        createTableRepository()
    }

    /**
     * Fully qualified because the imported NewsRepository is a different type from another
     * package, and authStore uses that one.
     */
    val scoreRepository: com.mivaza.data.repository3.NewsRepository by lazy {
        createScoreRepository()
    }

    private val featureFlags: UserRepository by lazy {
        createFeatureFlags()
    }

    private val pushStore: ForumRepository by lazy {
        createPushStore()
    }

    private val settingsStore: ListingRepository by lazy {
        createSettingsStore()
    }

    private val userStore: SettingsStore by lazy {
        createUserStore()
    }

    /**
     * This has the same type as userStore but its own lazy holder and factory. Replacing one of
     * the two does not affect the other.
     */
    private val userPreferences: SettingsStore by lazy {
        createUserPreferences()
    }

    private val authStore: NewsRepository by lazy {
        createAuthStore()
    }

    private val messagingService: com.google.firebase.messaging.FirebaseMessaging by lazy {
        createMessagingService()
    }

    private val registrationStore: SocialRepositoryImpl by lazy {
        // Building this also builds clockStore and playerStore if neither has been read yet.
        SocialRepositoryImpl(clockStore, playerStore)
    }

    val formRepository : FixturesRepository by lazy {
        createFormRepository()
    }
    val commentRepository : ItemsRepository by lazy {
        createCommentRepository()
    }
    val mediaRepository : BroadcasterRepository by lazy {
        createMediaRepository()
    }
    val newsFeedRepository : TableRepository by lazy {
        createNewsFeedRepository()
    }
    val playerRepository : ChannelFilterRepository by lazy {
        createPlayerRepository()
    }
    val newsRepository : PlaylistRepository by lazy {
        createNewsRepository()
    }

    private val matchRepository : IsDoneRepository by lazy {
        createMatchRepository()
    }

    private val eventRepository : TeamsRepository by lazy {
        createEventRepository()
    }
    private val teamRepository : SaveRepository by lazy {
        createTeamRepository()
    }

    private val squadRepository : BroadcastRepository by lazy {
        createSquadRepository()
    }

    private val widgetRepository : RefreshRepository by lazy {
        createWidgetRepository()
    }

    private val gameRepository: ConfigRepository by lazy {
        createGameRepository()
    }

    private val roundRepository: AuthRepository by lazy {
        createRoundRepository()
    }

    private val liveRepository: TerritoryRepository by lazy {
        createLiveRepository()
    }

    private val requestInterceptor: MatchStatsRepository by lazy {
        createRequestInterceptor()
    }

    private val scheduleRepository: CollectionRepository by lazy {
        createScheduleRepository()
    }

    val liveFeed: SaveFavouriteUseCase by lazy {
        createLiveFeed()
    }
    val pointsStore: AllChannelsUseCase by lazy {
        createPointsStore()
    }
    val chatRoomStore: ChannelUseCase by lazy {
        createChatRoomStore()
    }
    val liveScoreStore: SaveItemsUseCase by lazy {
        createLiveScoreStore()
    }
    val clipStore: GetEntitiesUseCase by lazy {
        createClipStore()
    }
    val lineupStore: SavePersonalDetailsUseCase by lazy {
        createLineupStore()
    }
    val cacheRepository : SetDoneUseCase by lazy {
        createCacheRepository()
    }
    val fixtureCache : IsOnboardingDoneUseCase by lazy {
        // Each use case built inline gets its own new SchedulerTransformer. That transformer is
        // not shared with any other property.
        IsOnboardingDoneUseCase(matchRepository, SchedulerTransformer()) }
    val highlightStore : GetTerritoryUseCase by lazy {
        createHighlightStore()
    }
    val fanStore : FixturesUseCase by lazy {
        // This uses the same FixturesRepository instance that formRepository exposes publicly, so
        // both paths see one repository.
        FixturesUseCase(formRepository, SchedulerTransformer())
    }
    val chatStore: TerritoryBroadcastersUseCase by lazy {
        createChatStore()
    }
    private val timelineStore: SubscribeToTopicUseCase by lazy {
        createTimelineStore()
    }
    val pollStore: SubscribeGeneralUseCase by lazy {
        createPollStore()
    }
    val betStore: GetPromoUseCase by lazy {
        createBetStore()
    }
    val chatMessageStore: TeamUseCase by lazy {
        createChatMessageStore()
    }
    val galleryStore: GetPlayerUseCase by lazy {
        createGalleryStore()
    }
    val quizStore: MenuWithPromosUseCase by lazy {
        createQuizStore()
    }

    private val httpRequestFactory: CrashlyticsLogger by lazy {
        createHttpRequestFactory()
    }
    val favouritesStore: CrashlyticsProvider by lazy {
        createFavouritesStore()
    }

    private val connectivityManager : ConnectivityManager by lazy {
        createConnectivityManager()
    }

    private val imageCache : LegacyScreenTracker by lazy {
        createImageCache()
    }

    val analyticsCache : LegacyTrackerProvider by lazy {
        // Callers only see the LegacyTrackerProvider interface. The underlying LegacyScreenTracker
        // stays private and is built on the first read of this property.
        LegacyTrackerProviderImpl(imageCache)
    }

    private fun createClockStore() = StoreCache(cacheDir, connectivityManager)
    private fun createCalendarStore() = NetworkModule.gson
    private fun createSyncStore() = PreferenceManager.getDefaultSharedPreferences(application)
    private fun createStatsStore() = PreferencesMapper()
    private fun createAppConfig() = TerritoryTableLoader(highlightStore)
    private fun createArticleStore() = FixtureMapper(rankingStore, database, tickerStore)
    private fun createAnalyticsStore() = RoundResolver()
    private fun createAdStore() = ArticleSummaryMapper()
    private fun createThemeStore() = ArticleBodyMapper()
    private fun createRankingStore() = TeamMapper()
    private fun createTickerStore() = TeamSelector()
    private fun createCompetitionStore() = StandingsMapper(rankingStore)
    private fun createBannerStore() = TeamStatMapper(rankingStore)
    private fun createFixtureStore() = PlayerStatMapper(rankingStore)
    private fun createLocaleStore() = CompetitionStatsMapper()
    private fun createTipStore() = BrightcoveMapper()
    private fun createNotificationSettings() = ArticleMapper()
    private fun createKeyValueStore() = EventMapper()
    private fun createStandingsStore() = PlayerMapper(rankingStore)
    private fun createRetrofitClient() = RxSharedPreferences.create(syncStore)
    private fun createTableRepository() = VideoDataRepository(clockStore, tipStore)
    private fun createScoreRepository() = NewsRepositoryImpl(clockStore, notificationSettings)
    private fun createFeatureFlags() = UserPreferencesStore(calendarStore, retrofitClient, statsStore)
    private fun createPushStore() = TeamRepositoryImpl(rankingStore)
    private fun createSettingsStore() = FanTypeRepositoryImpl()
    private fun createUserStore() = SelectedTeamHolder()
    private fun createUserPreferences() = TerritoryRepositoryImpl(NetworkModule.playlistService, TerritoryMapper(TerritoryEntityMapper()), TerritoryEntityMapper())
    private fun createAuthStore() = CompetitionRepositoryImpl()
    private fun createMessagingService() = FirebaseMessaging.getInstance()
    private fun createFormRepository() = com.mivaza.data.repository2.FixturesRepository(clockStore, articleStore, analyticsStore)
    private fun createCommentRepository() = CommentaryRepository(clockStore, keyValueStore)
    private fun createMediaRepository() = LineupRepository(clockStore, tokenStore)
    private fun createNewsFeedRepository() = TableDataRepository(clockStore, competitionStore)
    private fun createPlayerRepository() = StatsRepository(clockStore, localeStore)
    private fun createNewsRepository() = TeamStatsRepositoryImpl(clockStore, bannerStore, fixtureStore)
    private fun createMatchRepository() = SettingsRepositoryImpl(featureFlags)
    private fun createEventRepository() = FavouritesRepository(pushStore, featureFlags)
    private fun createTeamRepository() = SettingsDetailsRepositoryImpl(featureFlags)
    private fun createSquadRepository() = OptInsRepositoryImpl(settingsStore, featureFlags)
    private fun createWidgetRepository() = GoodformSettingsRepository(NetworkModule.preferencesService, featureFlags)
    private fun createGameRepository() = com.mivaza.data.repository2.TerritoryRepository(userStore, userPreferences)
    private fun createRoundRepository() = MessagingRepository(messagingService)
    private fun createLiveRepository() = PromoRepositoryImpl(clockStore, adStore, themeStore)
    private fun createRequestInterceptor() = SquadRepositoryImpl(clockStore, standingsStore)
    private fun createScheduleRepository() = MenuRepositoryImpl(authStore)
    private fun createLiveFeed() = SaveFavouriteUseCase(timelineStore, eventRepository, SchedulerTransformer())
    private fun createPointsStore() = AllChannelsUseCase(eventRepository, SchedulerTransformer())
    private fun createChatRoomStore() = ChannelUseCase(eventRepository, SchedulerTransformer())
    private fun createLiveScoreStore() = SaveItemsUseCase(squadRepository, SchedulerTransformer())
    private fun createClipStore() = GetEntitiesUseCase(squadRepository, SchedulerTransformer())
    private fun createLineupStore() = SavePersonalDetailsUseCase(teamRepository, SchedulerTransformer())
    private fun createCacheRepository() = SetDoneUseCase(matchRepository, widgetRepository, SchedulerTransformer())
    private fun createHighlightStore() = GetTerritoryUseCase(gameRepository, SchedulerTransformer())
    private fun createChatStore() = TerritoryBroadcastersUseCase(highlightStore, SchedulerTransformer())
    private fun createTimelineStore() = SubscribeToTopicUseCase(chatRoomStore, roundRepository, SchedulerTransformer())
    private fun createPollStore() = SubscribeGeneralUseCase(roundRepository, SchedulerTransformer())
    private fun createBetStore() = GetPromoUseCase(liveRepository, SchedulerTransformer())
    private fun createChatMessageStore() = TeamUseCase(eventRepository, SchedulerTransformer())
    private fun createGalleryStore() = GetPlayerUseCase(requestInterceptor, SchedulerTransformer())
    private fun createQuizStore() = MenuWithPromosUseCase(scheduleRepository, liveRepository, SchedulerTransformer())
    private fun createHttpRequestFactory() = FirebaseCrashlyticsLogger(application)
    private fun createFavouritesStore() = CrashlyticsProviderImpl(httpRequestFactory)
    private fun createConnectivityManager() = CoreModule.connectivityManager(application)
    private fun createImageCache() = FirebaseLegacyScreenTracker(application, favouritesStore)
}
