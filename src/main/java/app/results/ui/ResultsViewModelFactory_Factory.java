package app.results.ui;

import app.paging.MainRepository;

public final class ResultsViewModelFactory_Factory implements j.c.b {

	public final k.a.a<MainRepository> repositoryProvider;

	public ResultsViewModelFactory_Factory(k.a.a<MainRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	/**
	 * Each get() builds a new ResultsViewModel; the repository comes from repositoryProvider.
	 */
	@Override
	public Object get() {
		return new ResultsViewModel(repositoryProvider.get());
	}
}
