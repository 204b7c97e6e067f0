/*
 * A Dagger Factory whose get builds a new ResultsViewModel from repositoryProvider.get() on every
 * call, so no instance is shared between calls.
 */
package app.results.ui;

import app.paging.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsViewModelFactory_Factory implements Factory {

	public final Provider<MainRepository> repositoryProvider;

	public ResultsViewModelFactory_Factory(Provider<MainRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public Object get() {
		return new ResultsViewModel(repositoryProvider.get());
	}
}
