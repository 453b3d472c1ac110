/*
 * Creates the app's shared objects from one CoreApplication. The Builder checks and stores the
 * application, and the constructor keeps it and calls initialize, which links the providers for
 * the HTTP client, Retrofit, the Greatest XV service, the squad data sources and the repository.
 * Each interface method then either reads a memoized provider or builds objects directly through
 * the private create helpers. Those helpers reach the application for the cache directory and the
 * connectivity manager.
 */
package com.mivaza.core.di;

import android.net.ConnectivityManager;

import app.data.converter.ConverterFactoryFactory;
import app.data.converter.ConverterModule;
import app.data.converter.GsonFactory;
import app.common.network.CallAdapterFactoryFactory;
import app.common.network.HttpClientFactory;
import app.common.network.LoggingInterceptorFactory;

import com.mivaza.core.CoreApplication;
import com.mivaza.core.SchedulerProvider;
import com.mivaza.core.snackbar.ErrorPresenter;
import com.mivaza.core.snackbar.SnackbarErrorPresenter;
import com.mivaza.repository.support.StoreCache;
import com.mivaza.mapping.MatchStatsMapper;
import com.mivaza.mapping.PercentageComparisonMapper;
import com.mivaza.mapping.PercentageContestedMapper;
import com.mivaza.mapping.StatsMapper;
import com.mivaza.mapping.TeamSelector;
import com.mivaza.data.repository2.FixtureRepositoryImpl;
import com.mivaza.data.repository3.MatchDataRepository;
import com.mivaza.greatestxv.di.repository.CountryEntityMapperFactory;
import com.mivaza.greatestxv.di.repository.PlayerRoleEntityMapperFactory;
import com.mivaza.greatestxv.di.repository.SquadEntityMapper;
import com.mivaza.greatestxv.di.repository.SquadEntityMapperFactory;
import com.mivaza.greatestxv.di.store.TeamResponseMapperFactory;
import com.mivaza.greatestxv.squad.SquadRepository;
import com.mivaza.greatestxv.di.config.InMemorySquadRepository;
import com.mivaza.greatestxv.di.config.InMemorySquadRepositoryFactory;
import com.mivaza.greatestxv.di.network.ApiServiceFactory;
import com.mivaza.greatestxv.di.network.ClientFactory;
import com.mivaza.greatestxv.di.network.GreatestXVService;
import com.mivaza.greatestxv.di.network.NetworkModule;
import com.mivaza.greatestxv.di.presenter.RemoteSquadDataSource;
import com.mivaza.greatestxv.di.presenter.RemoteSquadDataSourceFactory;
import com.mivaza.greatestxv.data.repository.GreatestXVRepositoryFactory;
import com.mivaza.greatestxv.squad.repository.GreatestXVRepositoryImpl;
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Network and Greatest XV providers are wired once, in the constructor. The match data repository and error
 * presenter are built anew on each call.
 */
public final class AppComponentImpl implements AppComponent {
	private final CoreApplication application;

	private javax.inject.Provider<Interceptor> loggingInterceptorProvider;

	private javax.inject.Provider<Set<Interceptor>> interceptorsProvider;

	private javax.inject.Provider<OkHttpClient> clientProvider;

	private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private javax.inject.Provider<retrofit2.Converter.Factory> converterFactoryProvider;

	private javax.inject.Provider<retrofit2.CallAdapter.Factory> callAdapterFactoryProvider;

	private javax.inject.Provider<Retrofit> retrofitProvider;

	private javax.inject.Provider<GreatestXVService> greatestXVServiceProvider;

	private javax.inject.Provider<InMemorySquadRepository> inMemorySquadRepositoryProvider;

	private javax.inject.Provider<SquadEntityMapper> squadEntityMapperProvider;

	private javax.inject.Provider<RemoteSquadDataSource> remoteSquadDataSourceProvider;

	private javax.inject.Provider<SquadRepository.SquadDataSource> squadDataSourceProvider;

	private javax.inject.Provider<GreatestXVRepositoryImpl> greatestXVRepositoryImplProvider;

	private javax.inject.Provider<GreatestXVRepository> greatestXVRepositoryProvider;

	/**
	 * This is the only way to get a Builder, because the Builder constructor is private.
	 */
	public static AppComponent.Builder builder() {
		return new Builder();
	}

	private ConnectivityManager createConnectivityManager() {
		return ConnectivityManagerProvider.provideConnectivityManager(application);
	}

	private File createCacheFile() {
		return ContextFileProvider.provideFile(application);
	}

	/**
	 * Builds a new mapper and all four of its parts on each call, so no mapper state is shared
	 * between the repositories returned.
	 */
	private MatchStatsMapper createMatchStatsMapper() {
		return new MatchStatsMapper(
				new TeamSelector(),
				new StatsMapper(),
				new PercentageContestedMapper(),
				new PercentageComparisonMapper()
		);
	}

	/**
	 * Pairs the cache directory with the connectivity manager, both looked up from application.
	 * Either lookup throws a NullPointerException if its module method returns null.
	 */
	private StoreCache createStoreCache() {
		return new StoreCache(
				createCacheFile(),
				createConnectivityManager()
		);
	}

	/**
	 * matchDataRepository calls this, so every call gets its own StoreCache, cache file lookup and
	 * connectivity manager lookup.
	 */
	private FixtureRepositoryImpl createFixtureRepository() {
		return new FixtureRepositoryImpl(
				createStoreCache(),
				createMatchStatsMapper()
		);
	}

	/**
	 * The unchecked warnings come from the raw Provider casts below. They rebind a provider of an
	 * implementation type to the interface type that the next factory or field expects.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final NetworkModule networkModuleParam, final ConverterModule converterModuleParam, final app.common.network.NetworkModule networkModuleParam2, final CoreApplication applicationParam) {
		// Order matters here. Each line reads provider fields set by earlier lines, and a field
		// not yet assigned is null, so moving a line above its inputs hands a null provider to the
		// factory.
		this.loggingInterceptorProvider = LoggingInterceptorFactory.create(networkModuleParam2);
		// The set is built from one single-element provider and no collection providers, so it
		// holds only the logging interceptor.
		this.interceptorsProvider = dagger.internal.SetFactory.<Interceptor>builder(1, 0).addProvider(loggingInterceptorProvider).build();
		// The interceptor, client, Gson, converter and call adapter providers get no caching here.
		// Because retrofitProvider below is wrapped in DoubleCheck, this chain is pulled only when
		// Retrofit is first built.
		this.clientProvider = HttpClientFactory.create(networkModuleParam2, interceptorsProvider);
		this.gsonProvider = GsonFactory.create(converterModuleParam);
		this.converterFactoryProvider = ConverterFactoryFactory.create(converterModuleParam, gsonProvider);
		this.callAdapterFactoryProvider = CallAdapterFactoryFactory.create(networkModuleParam2);
		// DoubleCheck memoizes with locking, so this component holds one Retrofit. The same
		// wrapper on the next two lines gives it one service and one in-memory squad repository.
		this.retrofitProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(networkModuleParam, clientProvider, converterFactoryProvider, callAdapterFactoryProvider));
		this.greatestXVServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, retrofitProvider));
		this.inMemorySquadRepositoryProvider = dagger.internal.DoubleCheck.provider(InMemorySquadRepositoryFactory.getInstance());
		this.squadEntityMapperProvider = SquadEntityMapperFactory.create(
				PlayerRoleEntityMapperFactory.getInstance(),
				TeamResponseMapperFactory.getInstance(),
				CountryEntityMapperFactory.getInstance()
		);
		// SingleCheck memoizes without locking. Its only reader here, squadDataSourceProvider,
		// goes through a DoubleCheck, which calls it once under its own lock.
		this.remoteSquadDataSourceProvider = dagger.internal.SingleCheck.provider(RemoteSquadDataSourceFactory.create(greatestXVServiceProvider, squadEntityMapperProvider));
		this.squadDataSourceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) remoteSquadDataSourceProvider);
		// The same provider is bound to three different types
		this.greatestXVRepositoryImplProvider = GreatestXVRepositoryFactory.create((javax.inject.Provider) inMemorySquadRepositoryProvider, (javax.inject.Provider) inMemorySquadRepositoryProvider, (javax.inject.Provider) inMemorySquadRepositoryProvider, squadDataSourceProvider);
		// Wrapping the implementation provider makes repeated greatestXvRepository calls return
		// one shared instance per component.
		this.greatestXVRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) greatestXVRepositoryImplProvider);
	}

	@Override
	public ErrorPresenter errorPresenter() {
		return new SnackbarErrorPresenter();
	}

	@Override
	public GreatestXVRepository greatestXvRepository() {
		// greatestXVRepositoryProvider is always set, because the constructor always runs initialize.
		return greatestXVRepositoryProvider.get();
	}

	/**
	 * No provider field is kept for this, so each call returns whatever the static factory
	 * returns.
	 */
	@Override
	public SchedulerProvider schedulerProvider() {
		return SchedulerProviderFactory.provideSchedulerProvider();
	}

	/**
	 * Goes through createFixtureRepository, createStoreCache and createMatchStatsMapper, which
	 * need application already set; the constructor sets it before anything else.
	 */
	@Override
	public MatchDataRepository matchDataRepository() {
		return createFixtureRepository();
	}

	private AppComponentImpl(NetworkModule networkModuleParam, ConverterModule converterModuleParam, app.common.network.NetworkModule networkModuleParam2, CoreApplication applicationParam) {

		// Assigned before initialize and never changed afterwards. The create helpers read it on
		// every matchDataRepository call.
		this.application = applicationParam;
		initialize(networkModuleParam, converterModuleParam, networkModuleParam2, applicationParam);
	}

	/**
	 * Holds the application until build is called. Calling build more than once gives separate
	 * components, each with its own memoized providers and therefore its own singletons.
	 */
	private static final class Builder implements AppComponent.Builder {
		private CoreApplication application;

		@Override
		public AppComponent.Builder application(CoreApplication app) {
			setApplication(app);
			return this;
		}

		/**
		 * A null argument is rejected at once with a NullPointerException, so build only has to
		 * check that this setter ran.
		 */
		public AppComponentImpl.Builder setApplication(CoreApplication app) {
			dagger.internal.Preconditions.checkNotNull(app);
			this.application = app;
			return this;
		}

		@Override
		public AppComponent build() {
			// Only the application comes from the caller. Every build creates its own
			// NetworkModule, ConverterModule and app.common.network.NetworkModule.
			dagger.internal.Preconditions.checkBuilderRequirement(application, CoreApplication.class);
			return new AppComponentImpl(
					new NetworkModule(),
					new ConverterModule(),
					new app.common.network.NetworkModule(),
					application
			);
		}

		private Builder() {
		}
	}
}
