package com.mivaza.core.di;

import android.net.ConnectivityManager;

import app.data.converter.ConverterModule;
import app.data.converter.DependentProvidesFactory;
import app.data.converter.PlainProvidesFactory;
import c.toolkit.android.base.network.di.HttpClientModule;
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
import com.mivaza.greatestxv.data.remote.network.NetworkModule;
import com.mivaza.greatestxv.di.presenter.CompositeFactory;
import com.mivaza.greatestxv.di.presenter.RemoteSquadDataSource;
import com.mivaza.greatestxv.data.repository.GreatestXVRepositoryFactory;
import com.mivaza.greatestxv.squad.repository.GreatestXVRepositoryImpl;
import com.mivaza.greatestxv.selection.repository.GreatestXVRepository;

import i.u;
import i.x;

import java.io.File;
import java.util.Set;

import l.s;

/**
 * Network and Greatest XV providers are wired once, in the constructor. The stats store and error
 * presenter are built anew on each call.
 */
public final class AppComponentImpl implements AppComponent {
	private final CoreApplication application;

	private f.a.a_2<u> loggingInterceptorProvider;

	private f.a.a_2<Set<u>> interceptorsProvider;

	private f.a.a_2<x> clientProvider;

	private f.a.a_2<c.c.b.f_2> gsonProvider;

	private f.a.a_2<l.f_2.a_2> adapterProvider;

	private f.a.a_2<l.c_2.a_2> cacheProvider;

	private f.a.a_2<s> provideSettingsModel;

	private f.a.a_2<GreatestXVService> createRepository;

	private f.a.a_2<InMemorySquadRepository> contentProvider;

	private f.a.a_2<SquadEntityMapper> dataSourceProvider;

	private f.a.a_2<RemoteSquadDataSource> repositoryProvider;

	private f.a.a_2<SquadRepository.SquadDataSource> useCaseProvider;

	private f.a.a_2<GreatestXVRepositoryImpl> presenterProvider;

	private f.a.a_2<GreatestXVRepository> viewModelProvider;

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
	private void initialize(final NetworkModule networkModuleParam, final ConverterModule converterModuleParam, final HttpClientModule networkModuleParam2, final CoreApplication applicationParam) {
		// Steps run in dependency order. Each create call reads fields assigned above it, so
		// moving a step earlier would pass it a null field.
		this.loggingInterceptorProvider = SingleProvidesFactory.create(networkModuleParam2);
		// loggingInterceptorProvider is the only provider handed to the interceptor set that
		// clientProvider is built from.
		this.interceptorsProvider = d.c.f_2.a(1, 0).a(loggingInterceptorProvider).b();
		this.clientProvider = SetProvidesFactory.create(networkModuleParam2, interceptorsProvider);
		this.gsonProvider = PlainProvidesFactory.create(converterModuleParam);
		this.adapterProvider = DependentProvidesFactory.create(converterModuleParam, gsonProvider);
		this.cacheProvider = NestedProvidesFactory.create(networkModuleParam2);
		this.provideSettingsModel = d.c.b_2.b(ClientFactory.create(networkModuleParam, clientProvider, adapterProvider, cacheProvider));
		this.createRepository = d.c.b_2.b(ApiServiceFactory.create(networkModuleParam, provideSettingsModel));
		this.contentProvider = d.c.b_2.b(ConfigFactory.getInstance());
		this.dataSourceProvider = RepositoryFactory.create(
				NetworkConfigFactory.getInstance(),
				StoreFactory.getInstance(),
				DataSourceFactory.getInstance()
		);
		this.repositoryProvider = d.c.g_2.a(CompositeFactory.create(createRepository, dataSourceProvider));
		// The raw cast lets the RemoteSquadDataSource provider be used where a SquadDataSource
		// provider is declared.
		this.useCaseProvider = d.c.b_2.b((f.a.a_2) repositoryProvider);
		// The same provider is bound to three different types
		this.presenterProvider = GreatestXVRepositoryFactory.create((f.a.a_2) contentProvider, (f.a.a_2) contentProvider, (f.a.a_2) contentProvider, useCaseProvider);
		this.viewModelProvider = d.c.b_2.b((f.a.a_2) presenterProvider);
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

	private AppComponentImpl(NetworkModule networkModuleParam, ConverterModule converterModuleParam, HttpClientModule networkModuleParam2, CoreApplication applicationParam) {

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
			d.c.e_2.b(app);
			this.application = app;
			return this;
		}

		@Override
		public AppComponent build() {
			// Only the application comes from the caller. Every build creates its own
			// NetworkModule, ConverterModule and HttpClientModule.
			d.c.e_2.a(application, CoreApplication.class);
			return new AppComponentImpl(
					new NetworkModule(),
					new ConverterModule(),
					new HttpClientModule(),
					application
			);
		}

		private Builder() {
		}
	}
}
