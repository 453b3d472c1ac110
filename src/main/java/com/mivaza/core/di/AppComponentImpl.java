package com.mivaza.core.di;

import android.net.ConnectivityManager;

import app.data.converter.ConverterModule;
import app.data.converter.DependentProvidesFactory;
import app.data.converter.PlainProvidesFactory;
import app.common.network.NestedProvidesFactory;
import app.common.network.SetProvidesFactory;
import app.common.network.SingleProvidesFactory;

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
import com.mivaza.greatestxv.di.repository.DataSourceFactory;
import com.mivaza.greatestxv.di.repository.NetworkConfigFactory;
import com.mivaza.greatestxv.di.repository.RepositoryFactory;
import com.mivaza.greatestxv.di.repository.SquadEntityMapper;
import com.mivaza.greatestxv.di.store.StoreFactory;
import com.mivaza.greatestxv.squad.SquadRepository;
import com.mivaza.greatestxv.di.config.ConfigFactory;
import com.mivaza.greatestxv.di.config.InMemorySquadRepository;
import com.mivaza.greatestxv.di.network.ApiServiceFactory;
import com.mivaza.greatestxv.di.network.ClientFactory;
import com.mivaza.greatestxv.di.network.GreatestXVService;
import com.mivaza.greatestxv.di.network.NetworkModule;
import com.mivaza.greatestxv.di.presenter.CompositeFactory;
import com.mivaza.greatestxv.di.presenter.RemoteSquadDataSource;
import com.mivaza.greatestxv.data.repository.GreatestXVRepositoryFactory;
import com.mivaza.greatestxv.squad.repository.GreatestXVRepositoryImpl;
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Network and Greatest XV providers are wired once, in the constructor. The stats store and error
 * presenter are built anew on each call.
 */
public final class AppComponentImpl implements AppComponent {
	private final CoreApplication application;

	private javax.inject.Provider<Interceptor> loggingInterceptorProvider;

	private javax.inject.Provider<Set<Interceptor>> interceptorsProvider;

	private javax.inject.Provider<OkHttpClient> clientProvider;

	private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private javax.inject.Provider<retrofit2.Converter.Factory> adapterProvider;

	private javax.inject.Provider<retrofit2.CallAdapter.Factory> cacheProvider;

	private javax.inject.Provider<Retrofit> provideSettingsModel;

	private javax.inject.Provider<GreatestXVService> createRepository;

	private javax.inject.Provider<InMemorySquadRepository> contentProvider;

	private javax.inject.Provider<SquadEntityMapper> dataSourceProvider;

	private javax.inject.Provider<RemoteSquadDataSource> repositoryProvider;

	private javax.inject.Provider<SquadRepository.SquadDataSource> useCaseProvider;

	private javax.inject.Provider<GreatestXVRepositoryImpl> presenterProvider;

	private javax.inject.Provider<GreatestXVRepository> viewModelProvider;

	/**
	 * The only way to obtain a component, since both constructors are private.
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
	 * Each call builds new mappers; none is shared between repositories.
	 */
	private MatchStatsMapper createMatchStatsMapper() {
		return new MatchStatsMapper(
				new TeamSelector(),
				new StatsMapper(),
				new PercentageContestedMapper(),
				new PercentageComparisonMapper()
		);
	}

	private StoreCache createStoreCache() {
		return new StoreCache(
				createCacheFile(),
				createConnectivityManager()
		);
	}

	/**
	 * statsStore calls this, so every call gets its own StoreCache, cache file lookup and
	 * connectivity manager lookup.
	 */
	private FixtureRepositoryImpl createFixtureRepository() {
		return new FixtureRepositoryImpl(
				createStoreCache(),
				createMatchStatsMapper()
		);
	}

	/**
	 * Suppresses the unchecked warnings from the raw provider casts at the end of this method.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final NetworkModule networkModuleParam, final ConverterModule converterModuleParam, final app.common.network.NetworkModule networkModuleParam2, final CoreApplication applicationParam) {
		// Steps run in dependency order. Each create call reads fields assigned above it, so
		// moving a step earlier would pass it a null field.
		this.loggingInterceptorProvider = SingleProvidesFactory.create(networkModuleParam2);
		// loggingInterceptorProvider is the only provider handed to the interceptor set that
		// clientProvider is built from.
		this.interceptorsProvider = dagger.internal.SetFactory.<Interceptor>builder(1, 0).addProvider(loggingInterceptorProvider).build();
		this.clientProvider = SetProvidesFactory.create(networkModuleParam2, interceptorsProvider);
		this.gsonProvider = PlainProvidesFactory.create(converterModuleParam);
		this.adapterProvider = DependentProvidesFactory.create(converterModuleParam, gsonProvider);
		this.cacheProvider = NestedProvidesFactory.create(networkModuleParam2);
		this.provideSettingsModel = dagger.internal.DoubleCheck.provider(ClientFactory.create(networkModuleParam, clientProvider, adapterProvider, cacheProvider));
		this.createRepository = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, provideSettingsModel));
		this.contentProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.getInstance());
		this.dataSourceProvider = RepositoryFactory.create(
				NetworkConfigFactory.getInstance(),
				StoreFactory.getInstance(),
				DataSourceFactory.getInstance()
		);
		this.repositoryProvider = dagger.internal.SingleCheck.provider(CompositeFactory.create(createRepository, dataSourceProvider));
		// The raw cast lets the RemoteSquadDataSource provider be used where a SquadDataSource
		// provider is declared.
		this.useCaseProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) repositoryProvider);
		// The same provider is bound to three different types
		this.presenterProvider = GreatestXVRepositoryFactory.create((javax.inject.Provider) contentProvider, (javax.inject.Provider) contentProvider, (javax.inject.Provider) contentProvider, useCaseProvider);
		this.viewModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) presenterProvider);
	}

	@Override
	public ErrorPresenter errorPresenter() {
		// A new presenter is created on every call.
		return new SnackbarErrorPresenter();
	}

	@Override
	public GreatestXVRepository greatestXvRepository() {
		// viewModelProvider is always set, because the constructor always runs initialize.
		return viewModelProvider.get();
	}

	@Override
	public SchedulerProvider settings() {
		return SettingsProvider.provideSettings();
	}

	@Override
	public MatchDataRepository statsStore() {
		// Builds a new repository graph on every call.
		return createFixtureRepository();
	}

	private AppComponentImpl(NetworkModule networkModuleParam, ConverterModule converterModuleParam, app.common.network.NetworkModule networkModuleParam2, CoreApplication applicationParam) {

		// application is assigned first because the create helpers read it.
		this.application = applicationParam;
		initialize(networkModuleParam, converterModuleParam, networkModuleParam2, applicationParam);
	}

	private static final class Builder implements AppComponent.Builder {
		private CoreApplication application;

		@Override
		public AppComponent.Builder application(CoreApplication app) {
			setApplication(app);
			return this;
		}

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
