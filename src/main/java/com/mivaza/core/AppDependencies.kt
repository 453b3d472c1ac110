/*
 * Builds and holds the app's single object graph of mappers, caches, preference stores, data
 * repositories, use cases and logging helpers, each in its own lazy property so nothing is
 * constructed until it is first read. Public properties are the entry points; reading one first
 * builds, depth first, every private dependency its factory names, and later reads return the
 * cached instance. Each dependency is built at most once, so every consumer that names teamMapper,
 * storeCache, userPreferencesStore and the like gets the same object. Kotlin's default lazy is
 * synchronized, so a first read from two threads still yields one instance.
 */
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
import com.mivaza.data.repository2.FavouritesRepository
import com.mivaza.data.repository2.GoodformSettingsRepository
import com.mivaza.data.repository2.MenuRepositoryImpl
import com.mivaza.data.repository2.NewsRepositoryImpl
import com.mivaza.data.repository2.OptInsRepositoryImpl
import com.mivaza.data.repository2.PromoRepositoryImpl
import com.mivaza.data.repository2.SettingsDetailsRepositoryImpl
import com.mivaza.data.repository2.SettingsRepositoryImpl
import com.mivaza.data.repository2.SquadRepositoryImpl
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
import com.mivaza.repository.FavouritesDataStore
import com.mivaza.repository.MenuDataStore
import com.mivaza.repository.OptInsDataStore
import com.mivaza.repository.TerritoryDataStore
import com.mivaza.repository.UserRepository
import com.mivaza.mapping.ArticleMapper
import com.mivaza.mapping.BrightcoveMapper
import com.mivaza.mapping.BroadcasterMapper
import com.mivaza.mapping.CompetitionItemMapper
import com.mivaza.mapping.CompetitionStatsMapper
import com.mivaza.mapping.EventMapper
import com.mivaza.mapping.FixtureMapper
import com.mivaza.mapping.LineupMapper
import com.mivaza.mapping.MapperUtils
import com.mivaza.mapping.PlayerMapper
import com.mivaza.mapping.PlayerStatMapper
import com.mivaza.mapping.PromoMenuMapper
import com.mivaza.mapping.RoundResolver
import com.mivaza.mapping.StandingsMapper
import com.mivaza.mapping.TeamMapper
import com.mivaza.mapping.TeamSelector
import com.mivaza.mapping.TeamStatMapper
import com.mivaza.data.repository2.SocialRepositoryImpl
import com.mivaza.data.repository3.CommentaryRepository
import com.mivaza.data.repository3.FixturesRepository
import com.mivaza.data.repository3.LineupRepository
import com.mivaza.data.repository3.MenuRepository
import com.mivaza.data.repository3.MessagingRepository
import com.mivaza.data.repository3.NewsRepository
import com.mivaza.data.repository3.OptInsRepository
import com.mivaza.data.repository3.PromoRepository
import com.mivaza.data.repository3.RefreshRepository
import com.mivaza.data.repository3.SettingsDetailsRepository
import com.mivaza.data.repository3.SettingsRepository
import com.mivaza.data.repository3.SquadRepository
import com.mivaza.data.repository3.StatsRepository
import com.mivaza.data.repository3.TableRepository
import com.mivaza.data.repository3.TeamStatsRepository
import com.mivaza.data.repository3.TeamsRepository
import com.mivaza.data.repository3.TerritoryRepository
import com.mivaza.data.repository3.VideoRepository
import com.mivaza.data.usecase.AllTeamsUseCase
import com.mivaza.data.usecase.FixturesUseCase
import com.mivaza.data.usecase.GetEntitiesUseCase
import com.mivaza.data.usecase.GetFavouriteUseCase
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
 * Factories run inside the lazy initializer of the property that needs them, so the dependency
 * graph must stay acyclic: if a factory reads, directly or through others, the property it is
 * building, the same thread re-enters that initializer and the recursion never ends.
 */
object AppDependencies {

    /**
     * Resolved on first read rather than when this object loads. Anything that reaches application
     * or cacheDir needs CoreApplication.requireInstance() to be ready by then.
     */
    private val application by lazy { CoreApplication.requireInstance() }
    /**
     * Read from the application once; StoreCache is its only reader, so the first read of any
     * StoreCache-backed repository is what first needs the application.
     */
    private val cacheDir by lazy { application.cacheDir }

    /**
     * One StoreCache is shared by every remote-data repository below: video, news, fixtures,
     * commentary, lineup, table, stats, team stats, promo, squad and social.
     */
    private val storeCache by lazy { createStoreCache() }

    /**
     * Reuses the Gson that NetworkModule holds instead of creating another, so
     * UserPreferencesStore receives that same instance.
     */
    private val gson by lazy { createGson() }
    /**
     * Default SharedPreferences for the application context; it reaches UserPreferencesStore only
     * through the rxSharedPreferences wrapper.
     */
    private val sharedPreferences by lazy { createSharedPreferences() }

    private val preferencesMapper by lazy { createPreferencesMapper() }

    val schedulerProvider: SchedulerProvider by lazy {
        // There is no constructor call here, so every read of this property returns
        // DefaultSchedulerProvider itself.
        DefaultSchedulerProvider
    }

    /**
     * Used only by FixtureMapper, so it is built the first time fixtureMapper is.
     */
    private val broadcasterMapper: BroadcasterMapper by lazy {
        BroadcasterMapper()
    }

    /**
     * Reading this builds getTerritoryUseCase, which builds territoryRepository and both territory
     * stores, so a first read here creates the whole territory chain, including the NetworkModule
     * playlist service call.
     */
    val territoryTableLoader: TerritoryTableLoader by lazy {
        createTerritoryTableLoader()
    }

    /**
     * Gets the same teamMapper and teamSelector that LineupMapper receives, because both read the
     * same lazy properties.
     */
    private val fixtureMapper: FixtureMapper by lazy {
        createFixtureMapper()
    }

    private val roundResolver: RoundResolver by lazy {
        createRoundResolver()
    }

    private val mapperUtils: MapperUtils by lazy {
        MapperUtils()
    }

    private val competitionItemMapper: CompetitionItemMapper by lazy {
        createCompetitionItemMapper()
    }

    private val promoMenuMapper: PromoMenuMapper by lazy {
        createPromoMenuMapper()
    }

    /**
     * The most shared mapper: fixtures, lineups, standings, team stats, player stats, squad
     * players and TeamRepositoryImpl all receive this one instance, so any state it kept would be
     * seen by all of them.
     */
    private val teamMapper: TeamMapper by lazy {
        createTeamMapper()
    }

    private val teamSelector: TeamSelector by lazy {
        createTeamSelector()
    }

    private val lineupMapper: LineupMapper by lazy {
        // Reading lineupMapper first builds teamMapper and teamSelector if they don't exist yet. It
        // gets the same instances that every other reader of those two properties receives.
        LineupMapper(teamMapper, teamSelector)
    }

    private val standingsMapper: StandingsMapper by lazy {
        createStandingsMapper()
    }

    private val teamStatMapper: TeamStatMapper by lazy {
        createTeamStatMapper()
    }

    private val playerStatMapper: PlayerStatMapper by lazy {
        createPlayerStatMapper()
    }

    private val competitionStatsMapper: CompetitionStatsMapper by lazy {
        createCompetitionStatsMapper()
    }

    private val brightcoveMapper: BrightcoveMapper by lazy {
        createBrightcoveMapper()
    }

    private val articleMapper: ArticleMapper by lazy {
        createArticleMapper()
    }

    private val eventMapper: EventMapper by lazy {
        createEventMapper()
    }

    private val playerMapper: PlayerMapper by lazy {
        createPlayerMapper()
    }

    /**
     * The factory wraps sharedPreferences, so reading this also builds that property and therefore
     * needs the application.
     */
    private val rxSharedPreferences: com.f2prateek.rx.preferences2.RxSharedPreferences by lazy {
        createRxSharedPreferences()
    }

    val videoRepository: VideoRepository by lazy {
        createVideoRepository()
    }

    val newsRepository: NewsRepository by lazy {
        createNewsRepository()
    }

    /**
     * Typed as UserRepository; five repositories (settings, favourites, settings details, opt-ins
     * and the goodform settings repository) share this one instance.
     */
    private val userPreferencesStore: UserRepository by lazy {
        createUserPreferencesStore()
    }

    /**
     * A TeamRepositoryImpl behind the FavouritesDataStore type; only FavouritesRepository consumes
     * it.
     */
    private val teamRepository: FavouritesDataStore by lazy {
        createTeamRepository()
    }

    /**
     * A FanTypeRepositoryImpl behind the OptInsDataStore type; only OptInsRepositoryImpl consumes
     * it.
     */
    private val fanTypeRepository: OptInsDataStore by lazy {
        createFanTypeRepository()
    }

    /**
     * A SelectedTeamHolder serves as the local TerritoryDataStore and is paired with
     * remoteTerritoryStore inside the repository2 TerritoryRepository.
     */
    private val localTerritoryStore: TerritoryDataStore by lazy {
        createLocalTerritoryStore()
    }

    /**
     * This has the same type as localTerritoryStore but its own lazy holder and factory. Replacing one of
     * the two does not affect the other.
     */
    private val remoteTerritoryStore: TerritoryDataStore by lazy {
        createRemoteTerritoryStore()
    }

    /**
     * A CompetitionRepositoryImpl behind the MenuDataStore type; only MenuRepositoryImpl reads it.
     */
    private val competitionRepository: MenuDataStore by lazy {
        createCompetitionRepository()
    }

    private val firebaseMessaging: com.google.firebase.messaging.FirebaseMessaging by lazy {
        createFirebaseMessaging()
    }

    private val socialRepository: SocialRepositoryImpl by lazy {
        // Building this also builds storeCache and mapperUtils if neither has been read yet.
        SocialRepositoryImpl(storeCache, mapperUtils)
    }

    /**
     * Each public repository is typed as a repository3 interface while its factory builds a
     * repository2 or Impl class, so callers depend only on the interface.
     */
    val fixturesRepository : FixturesRepository by lazy {
        createFixturesRepository()
    }
    val commentaryRepository : CommentaryRepository by lazy {
        createCommentaryRepository()
    }
    val lineupRepository : LineupRepository by lazy {
        createLineupRepository()
    }
    val tableRepository : TableRepository by lazy {
        createTableRepository()
    }
    val statsRepository : StatsRepository by lazy {
        createStatsRepository()
    }
    val teamStatsRepository : TeamStatsRepository by lazy {
        createTeamStatsRepository()
    }

    /**
     * Shared by SetDoneUseCase and IsOnboardingDoneUseCase, so both go through one
     * SettingsRepositoryImpl.
     */
    private val settingsRepository : SettingsRepository by lazy {
        createSettingsRepository()
    }

    /**
     * Typed TeamsRepository; the AllTeams, GetFavourite, SaveFavourite and Team use cases all
     * share this one instance.
     */
    private val favouritesRepository : TeamsRepository by lazy {
        createFavouritesRepository()
    }
    private val settingsDetailsRepository : SettingsDetailsRepository by lazy {
        createSettingsDetailsRepository()
    }

    private val optInsRepository : OptInsRepository by lazy {
        createOptInsRepository()
    }

    /**
     * Combines NetworkModule.preferencesService with the shared userPreferencesStore; only
     * SetDoneUseCase reads it.
     */
    private val goodformSettingsRepository : RefreshRepository by lazy {
        createGoodformSettingsRepository()
    }

    private val territoryRepository: TerritoryRepository by lazy {
        createTerritoryRepository()
    }

    /**
     * One MessagingRepository over the FirebaseMessaging instance, shared by
     * SubscribeToTopicUseCase and SubscribeGeneralUseCase.
     */
    private val messagingRepository: MessagingRepository by lazy {
        createMessagingRepository()
    }

    /**
     * Shared by GetPromoUseCase and MenuWithPromosUseCase.
     */
    private val promoRepository: PromoRepository by lazy {
        createPromoRepository()
    }

    private val squadRepository: SquadRepository by lazy {
        createSquadRepository()
    }

    private val menuRepository: MenuRepository by lazy {
        createMenuRepository()
    }

    /**
     * Each use case gets a new SchedulerTransformer from its factory, while the repositories it
     * wraps are shared through the lazy properties above.
     */
    val saveFavouriteUseCase: SaveFavouriteUseCase by lazy {
        createSaveFavouriteUseCase()
    }
    val allTeamsUseCase: AllTeamsUseCase by lazy {
        createAllTeamsUseCase()
    }
    val getFavouriteUseCase: GetFavouriteUseCase by lazy {
        createGetFavouriteUseCase()
    }
    val saveItemsUseCase: SaveItemsUseCase by lazy {
        createSaveItemsUseCase()
    }
    val getEntitiesUseCase: GetEntitiesUseCase by lazy {
        createGetEntitiesUseCase()
    }
    val savePersonalDetailsUseCase: SavePersonalDetailsUseCase by lazy {
        createSavePersonalDetailsUseCase()
    }
    val setDoneUseCase : SetDoneUseCase by lazy {
        createSetDoneUseCase()
    }
    /**
     * Built inline rather than through a create function, but like the others it reuses
     * settingsRepository and gets its own new SchedulerTransformer.
     */
    val isOnboardingDoneUseCase : IsOnboardingDoneUseCase by lazy {
        IsOnboardingDoneUseCase(settingsRepository, SchedulerTransformer()) }
    val getTerritoryUseCase : GetTerritoryUseCase by lazy {
        createGetTerritoryUseCase()
    }
    val fixturesUseCase : FixturesUseCase by lazy {
        // This uses the same FixturesRepository instance that fixturesRepository exposes publicly, so
        // both paths see one repository.
        FixturesUseCase(fixturesRepository, SchedulerTransformer())
    }
    val territoryBroadcastersUseCase: TerritoryBroadcastersUseCase by lazy {
        createTerritoryBroadcastersUseCase()
    }
    /**
     * Private because it is reached only through SaveFavouriteUseCase; building it also builds
     * getFavouriteUseCase and, through that, favouritesRepository.
     */
    private val subscribeToTopicUseCase: SubscribeToTopicUseCase by lazy {
        createSubscribeToTopicUseCase()
    }
    val subscribeGeneralUseCase: SubscribeGeneralUseCase by lazy {
        createSubscribeGeneralUseCase()
    }
    val getPromoUseCase: GetPromoUseCase by lazy {
        createGetPromoUseCase()
    }
    val teamUseCase: TeamUseCase by lazy {
        createTeamUseCase()
    }
    val getPlayerUseCase: GetPlayerUseCase by lazy {
        createGetPlayerUseCase()
    }
    val menuWithPromosUseCase: MenuWithPromosUseCase by lazy {
        createMenuWithPromosUseCase()
    }

    /**
     * Built from the application; only crashlyticsProvider reads it.
     */
    private val crashlyticsLogger: CrashlyticsLogger by lazy {
        createCrashlyticsLogger()
    }
    /**
     * Public, and also passed into FirebaseLegacyScreenTracker, so screen tracking and every other
     * caller share one CrashlyticsProviderImpl.
     */
    val crashlyticsProvider: CrashlyticsProvider by lazy {
        createCrashlyticsProvider()
    }

    /**
     * Obtained through CoreModule from the application; only StoreCache reads it.
     */
    private val connectivityManager : ConnectivityManager by lazy {
        createConnectivityManager()
    }

    private val legacyScreenTracker : LegacyScreenTracker by lazy {
        createLegacyScreenTracker()
    }

    /**
     * Reading this builds legacyScreenTracker, which needs both the application and
     * crashlyticsProvider.
     */
    val legacyTrackerProvider : LegacyTrackerProvider by lazy {
        LegacyTrackerProviderImpl(legacyScreenTracker)
    }

    /**
     * These factories are called only from the matching lazy initializers above; calling one
     * directly would create a second instance outside the shared graph.
     */
    private fun createStoreCache() = StoreCache(cacheDir, connectivityManager)
    private fun createGson() = NetworkModule.gson
    private fun createSharedPreferences() = PreferenceManager.getDefaultSharedPreferences(application)
    private fun createPreferencesMapper() = PreferencesMapper()
    private fun createTerritoryTableLoader() = TerritoryTableLoader(getTerritoryUseCase)
    private fun createFixtureMapper() = FixtureMapper(teamMapper, broadcasterMapper, teamSelector)
    private fun createRoundResolver() = RoundResolver()
    private fun createCompetitionItemMapper() = CompetitionItemMapper()
    private fun createPromoMenuMapper() = PromoMenuMapper()
    private fun createTeamMapper() = TeamMapper()
    private fun createTeamSelector() = TeamSelector()
    private fun createStandingsMapper() = StandingsMapper(teamMapper)
    private fun createTeamStatMapper() = TeamStatMapper(teamMapper)
    private fun createPlayerStatMapper() = PlayerStatMapper(teamMapper)
    private fun createCompetitionStatsMapper() = CompetitionStatsMapper()
    private fun createBrightcoveMapper() = BrightcoveMapper()
    private fun createArticleMapper() = ArticleMapper()
    private fun createEventMapper() = EventMapper()
    private fun createPlayerMapper() = PlayerMapper(teamMapper)
    private fun createRxSharedPreferences() = RxSharedPreferences.create(sharedPreferences)
    private fun createVideoRepository() = VideoDataRepository(storeCache, brightcoveMapper)
    private fun createNewsRepository() = NewsRepositoryImpl(storeCache, articleMapper)
    private fun createUserPreferencesStore() = UserPreferencesStore(gson, rxSharedPreferences, preferencesMapper)
    private fun createTeamRepository() = TeamRepositoryImpl(teamMapper)
    private fun createFanTypeRepository() = FanTypeRepositoryImpl()
    private fun createLocalTerritoryStore() = SelectedTeamHolder()
    /**
     * Two separate TerritoryEntityMapper instances are created here, one wrapped by
     * TerritoryMapper and one passed on its own; no other property shares either.
     */
    private fun createRemoteTerritoryStore() = TerritoryRepositoryImpl(NetworkModule.playlistService, TerritoryMapper(TerritoryEntityMapper()), TerritoryEntityMapper())
    private fun createCompetitionRepository() = CompetitionRepositoryImpl()
    /**
     * FirebaseMessaging.getInstance() returns the instance for the default Firebase app, so
     * Firebase must be initialized by the time messagingRepository is first read.
     */
    private fun createFirebaseMessaging() = FirebaseMessaging.getInstance()
    /**
     * The repository2 class is named in full because the simple name FixturesRepository is
     * imported from repository3 as the property's type; the commentary, lineup, stats, territory
     * and messaging factories do the same.
     */
    private fun createFixturesRepository() = com.mivaza.data.repository2.FixturesRepository(storeCache, fixtureMapper, roundResolver)
    private fun createCommentaryRepository() = com.mivaza.data.repository2.CommentaryRepository(storeCache, eventMapper)
    private fun createLineupRepository() = com.mivaza.data.repository2.LineupRepository(storeCache, lineupMapper)
    private fun createTableRepository() = TableDataRepository(storeCache, standingsMapper)
    private fun createStatsRepository() = com.mivaza.data.repository2.StatsRepository(storeCache, competitionStatsMapper)
    private fun createTeamStatsRepository() = TeamStatsRepositoryImpl(storeCache, teamStatMapper, playerStatMapper)
    private fun createSettingsRepository() = SettingsRepositoryImpl(userPreferencesStore)
    private fun createFavouritesRepository() = FavouritesRepository(teamRepository, userPreferencesStore)
    private fun createSettingsDetailsRepository() = SettingsDetailsRepositoryImpl(userPreferencesStore)
    private fun createOptInsRepository() = OptInsRepositoryImpl(fanTypeRepository, userPreferencesStore)
    private fun createGoodformSettingsRepository() = GoodformSettingsRepository(NetworkModule.preferencesService, userPreferencesStore)
    private fun createTerritoryRepository() = com.mivaza.data.repository2.TerritoryRepository(localTerritoryStore, remoteTerritoryStore)
    private fun createMessagingRepository() = com.mivaza.data.repository2.MessagingRepository(firebaseMessaging)
    private fun createPromoRepository() = PromoRepositoryImpl(storeCache, competitionItemMapper, promoMenuMapper)
    private fun createSquadRepository() = SquadRepositoryImpl(storeCache, playerMapper)
    private fun createMenuRepository() = MenuRepositoryImpl(competitionRepository)
    /**
     * subscribeToTopicUseCase is evaluated first, so a first read here builds getFavouriteUseCase,
     * favouritesRepository, teamRepository, userPreferencesStore, messagingRepository and
     * FirebaseMessaging before this constructor runs.
     */
    private fun createSaveFavouriteUseCase() = SaveFavouriteUseCase(subscribeToTopicUseCase, favouritesRepository, SchedulerTransformer())
    private fun createAllTeamsUseCase() = AllTeamsUseCase(favouritesRepository, SchedulerTransformer())
    private fun createGetFavouriteUseCase() = GetFavouriteUseCase(favouritesRepository, SchedulerTransformer())
    private fun createSaveItemsUseCase() = SaveItemsUseCase(optInsRepository, SchedulerTransformer())
    private fun createGetEntitiesUseCase() = GetEntitiesUseCase(optInsRepository, SchedulerTransformer())
    private fun createSavePersonalDetailsUseCase() = SavePersonalDetailsUseCase(settingsDetailsRepository, SchedulerTransformer())
    /**
     * Reads settingsRepository before goodformSettingsRepository; both are built over the same
     * userPreferencesStore.
     */
    private fun createSetDoneUseCase() = SetDoneUseCase(settingsRepository, goodformSettingsRepository, SchedulerTransformer())
    private fun createGetTerritoryUseCase() = GetTerritoryUseCase(territoryRepository, SchedulerTransformer())
    /**
     * Wraps getTerritoryUseCase rather than territoryRepository, so it shares that use case with
     * territoryTableLoader.
     */
    private fun createTerritoryBroadcastersUseCase() = TerritoryBroadcastersUseCase(getTerritoryUseCase, SchedulerTransformer())
    private fun createSubscribeToTopicUseCase() = SubscribeToTopicUseCase(getFavouriteUseCase, messagingRepository, SchedulerTransformer())
    private fun createSubscribeGeneralUseCase() = SubscribeGeneralUseCase(messagingRepository, SchedulerTransformer())
    private fun createGetPromoUseCase() = GetPromoUseCase(promoRepository, SchedulerTransformer())
    private fun createTeamUseCase() = TeamUseCase(favouritesRepository, SchedulerTransformer())
    private fun createGetPlayerUseCase() = GetPlayerUseCase(squadRepository, SchedulerTransformer())
    /**
     * Combines menuRepository with the same promoRepository that GetPromoUseCase uses.
     */
    private fun createMenuWithPromosUseCase() = MenuWithPromosUseCase(menuRepository, promoRepository, SchedulerTransformer())
    private fun createCrashlyticsLogger() = FirebaseCrashlyticsLogger(application)
    private fun createCrashlyticsProvider() = CrashlyticsProviderImpl(crashlyticsLogger)
    private fun createConnectivityManager() = CoreModule.connectivityManager(application)
    /**
     * The tracker receives the public crashlyticsProvider, so a first read of
     * legacyTrackerProvider also builds crashlyticsLogger.
     */
    private fun createLegacyScreenTracker() = FirebaseLegacyScreenTracker(application, crashlyticsProvider)
}
