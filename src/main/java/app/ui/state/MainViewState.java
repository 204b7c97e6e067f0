/*
 * Holds a snapshot of screen state: one History, LiveData-wrapped paged lists of history and
 * favorites, and UserDetails. The fields are public and can be changed after construction. equals,
 * hashCode and toString follow the form of a data class and cover all four fields, with null-safe
 * comparison.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.model.Favorite;
import app.model.History;
import app.model.UserDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to manage state of application.
 * Used as a type inside DataState to give context about data in which it is contained
 */
public final class MainViewState {

	public History history;
	public LiveData<PagedList<History>> historyList;
	public LiveData<PagedList<Favorite>> favoriteList;
	public UserDetails userDetails;

	public final History getHistory() {
		return history;
	}

	public final LiveData<PagedList<History>> getHistoryList() {
		return this.historyList;
	}

	public final LiveData<PagedList<Favorite>> getFavoriteList() {
		return this.favoriteList;
	}

	public final UserDetails getUserDetails() {
		return this.userDetails;
	}

	/**
	 * Any argument may be null; the no-argument constructor sets all four fields to null.
	 */
	public MainViewState(
			History history,
			LiveData<PagedList<History>> historyList,
			LiveData<PagedList<Favorite>> favoriteList,
			UserDetails userDetails) {
		super();
		this.history = history;
		this.historyList = historyList;
		this.favoriteList = favoriteList;
		this.userDetails = userDetails;
	}

	@Override
		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof MainViewState) {
					MainViewState mainViewState = (MainViewState) other;
					// Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on
					// the first value, so a null field matches only another null.
					if (!Intrinsics.areEqual(history, mainViewState.history)
							|| !Intrinsics.areEqual(historyList, mainViewState.historyList)
							|| !Intrinsics.areEqual(favoriteList, mainViewState.favoriteList)
							|| !Intrinsics.areEqual(userDetails, mainViewState.userDetails)) {
						return false;
					}
					return true;
				}
				return false;
			}
			return true;
		}

	/**
	 * Folds the four hashes as ((h1*31 + h2)*31 + h3)*31 + h4, with 0 for a null field. For
	 * example, all four null gives 0, and only userDetails set gives that object's own hash;
	 * overflow just wraps around.
	 */
	public int hashCode() {
		int historyHash;
		if (history != null)
			historyHash = history.hashCode();
		else
			historyHash = 0;

		historyHash *= 31;
		int historyListHash;

		if (historyList != null)
			historyListHash = historyList.hashCode();
		else
			historyListHash = 0;

		int withHistoryList = (historyHash + historyListHash) * 31;
		int favoriteListHash;

		if (favoriteList != null)
			favoriteListHash = favoriteList.hashCode();
		else
			favoriteListHash = 0;

		int withFavoriteList = (withHistoryList + favoriteListHash) * 31;
		int userDetailsHash;

		if (userDetails != null)
			userDetailsHash = userDetails.hashCode();
		else
			userDetailsHash = 0;

		return withFavoriteList + userDetailsHash;

	}


	/**
	 * Prints each field through its own toString, or as null, in the form
	 * MainViewState(history=..., historyList=..., favoriteList=..., userDetails=...).
	 */
	public String toString() {
		StringBuilder bld = new StringBuilder();
		bld.append("MainViewState(history=");
		bld.append(this.history);
		bld.append(", historyList=");
		bld.append(this.historyList);
		bld.append(", favoriteList=");
		bld.append(this.favoriteList);
		bld.append(", userDetails=");
		bld.append(this.userDetails);
		bld.append(")");
		return bld.toString();
	}

	public MainViewState() {
		this(null, null, null, null);
	}
}
