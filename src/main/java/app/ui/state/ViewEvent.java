/*
 * Defines the events the UI sends to its view model, as final subclasses of the abstract
 * ViewEvent. Events that carry a text, query or int id get value equality: equals, hashCode and
 * toString cover only that field, so two events with equal payloads compare equal.
 * ShowFavoriteEvent, ShowHistoryEvent, ResetSearchEvent, OpenSearchEvent and
 * TranslationResultEvent keep Object's identity equality, so two separate instances never compare
 * equal.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewEvent {

	/**
	 * Compared by text alone, so two events holding the same text are equal.
	 */
	public static final class DeleteItemClickedEvent extends ViewEvent {
		public final String text;

		public DeleteItemClickedEvent(String text) {
			this.text = text;
		}

		@Override
			public boolean equals(Object other) {
				// The same instance returns true at once, before any type check; every value event
				// below uses this pattern.
				if (this != other) {
					if (other instanceof DeleteItemClickedEvent) {
						DeleteItemClickedEvent deleteItemClickedEvent = (DeleteItemClickedEvent) other;
						// A null text equals only another null text.
						if (!Intrinsics.areEqual(text, deleteItemClickedEvent.text)) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

		@Override
			public int hashCode()  {
				// A null text hashes to 0, which matches equals treating two nulls as equal.
				return text != null ? text.hashCode() : 0;
	        }


		@Override
			public String toString() {
				// Gives DeleteItemClicked(text=...), the class name without the Event suffix; a
				// null text prints as null.
				StringBuilder sb = new StringBuilder();
				sb.append("DeleteItemClicked");
				sb.append("(text=" + text + ")");
				return sb.toString();
			}

		}
	/**
	 * Compared by text only; the instanceof check keeps it from equaling a
	 * TranslateOtherToHomeEvent with the same text.
	 */
	public static final class TranslateHomeToOtherEvent extends ViewEvent {

		public final String text;

			public TranslateHomeToOtherEvent(String text) {
				this.text = text;
			}

	        public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof TranslateHomeToOtherEvent) {
						TranslateHomeToOtherEvent translateHomeToOtherEvent = (TranslateHomeToOtherEvent) other;
						if (!Intrinsics.areEqual(text, translateHomeToOtherEvent.text)) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
	        }

	        public int hashCode() {
				return text != null ? text.hashCode() : 0;
	        }

	        /**
	         * Prints TranslateHomeToOther(text=...).
	         */
	        public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("TranslateHomeToOther");
				sb.append("(text=" + text + ")");
				return sb.toString();
	        }
		}
		/**
		 * Mirrors TranslateHomeToOtherEvent; the class alone tells the two apart.
		 */
		public static final class TranslateOtherToHomeEvent extends ViewEvent {

			public final String text;

			public TranslateOtherToHomeEvent(String text) {
				this.text = text;
			}


			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof TranslateOtherToHomeEvent) {
						TranslateOtherToHomeEvent translateOtherToHomeEvent = (TranslateOtherToHomeEvent) other;
						if (!Intrinsics.areEqual(text, translateOtherToHomeEvent.text)) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				return text != null ? text.hashCode() : 0;
			}

			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("TranslateOtherToHome");
				sb.append("(text=" + text + ")");
				return sb.toString();
			}
		}

		/**
		 * Identifies an item by an int id, and equality and hash use only that id.
		 */
		public static final class FavoriteStarClickedEvent extends ViewEvent {

			public final int id;

			public FavoriteStarClickedEvent(int id) {
				this.id = id;
			}

			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof FavoriteStarClickedEvent) {
						FavoriteStarClickedEvent favoriteStarClickedEvent = (FavoriteStarClickedEvent) other;
						// The id is a primitive int, so it is compared with != and there is no
						// null case.
						if (id != favoriteStarClickedEvent.id) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				// Integer.hashCode returns the id itself, so an id of 7 hashes to 7.
				return Integer.hashCode(id);
			}

			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("FavoriteStarClicked");
				sb.append("(id=" + id + ")");
				return sb.toString();
			}
		}

		/**
		 * Same shape as FavoriteStarClickedEvent, but the instanceof check keeps the two apart:
		 * HistoryStarClickedEvent(3) does not equal FavoriteStarClickedEvent(3), though both hash
		 * to 3.
		 */
		public static final class HistoryStarClickedEvent extends ViewEvent {

			public final int id;

			public HistoryStarClickedEvent(int id) {
				this.id = id;
			}

			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof HistoryStarClickedEvent) {
						HistoryStarClickedEvent historyStarClickedEvent = (HistoryStarClickedEvent) other;
						if (id != historyStarClickedEvent.id) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				return Integer.hashCode(id);
			}

			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("HistoryStarClicked");
				sb.append("(id=" + id + ")");
				return sb.toString();
			}
		}

		/**
		 * Another event keyed by int id; matching hashes across classes are harmless because
		 * equals still checks the class.
		 */
		public static final class HistoryHeartClickedEvent extends ViewEvent {

			public final int id;

			public HistoryHeartClickedEvent(int id) {
				this.id = id;
			}

			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof HistoryHeartClickedEvent) {
						HistoryHeartClickedEvent historyHeartClickedEvent = (HistoryHeartClickedEvent) other;
						if (id != historyHeartClickedEvent.id) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				return Integer.hashCode(id);
			}

			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("HistoryHeartClicked");
				sb.append("(id=" + id + ")");
				return sb.toString();
			}
		}

		/**
		 * Query for a history search, compared by query alone; HistoryAddClickListener and
		 * HistoryEditorActionListener send it.
		 */
		public static final class SearchInHistoryEvent extends ViewEvent {

			public final String query;

			public SearchInHistoryEvent(String query) {
				this.query = query;
			}


			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof SearchInHistoryEvent) {
						SearchInHistoryEvent translateHomeToOtherEvent = (SearchInHistoryEvent) other;
						if (!Intrinsics.areEqual(query, translateHomeToOtherEvent.query)) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				return query != null ? query.hashCode() : 0;
			}

			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("SearchInHistory");
				sb.append("(query=" + query + ")");
				return sb.toString();
			}
		}

		/**
		 * Carries no data and keeps Object's equals, so each instance equals only itself.
		 */
		public static final class ShowFavoriteEvent extends ViewEvent {

			public ShowFavoriteEvent() {
			}

		}

		/**
		 * Sent when the history SearchView closes; like ShowFavoriteEvent, it carries no data.
		 */
		public static final class ShowHistoryEvent extends ViewEvent {

			public ShowHistoryEvent() {
			}
		}

		public static final class ResetSearchEvent extends ViewEvent {

			public ResetSearchEvent() {
			}
		}

		/**
		 * Pairs an input text with its result text; it has no equals override, so two events
		 * holding the same strings are still not equal.
		 */
		public static final class TranslationResultEvent extends ViewEvent {
			public final String text;
			public final String resultText;

			public TranslationResultEvent(String text,
										  String resultText) {
				this.text = text;
				this.resultText = resultText;
			}
		}

		public static final class OpenSearchEvent extends ViewEvent {

			public OpenSearchEvent() {
			}
		}

		/**
		 * Query for a favorite search, compared by query alone; FavoriteAddClickListener and
		 * FavoriteEditorActionListener send it.
		 */
		public static final class SearchInFavoriteEvent extends ViewEvent {

			public final String query;

			public SearchInFavoriteEvent(String query) {
				this.query = query;
			}


			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof SearchInFavoriteEvent) {
						SearchInFavoriteEvent translateHomeToOtherEvent = (SearchInFavoriteEvent) other;
						if (!Intrinsics.areEqual(query, translateHomeToOtherEvent.query)) {
							return false;
						}
						return true;
					}
					return false;
				}
				return true;
			}

			public int hashCode() {
				// A null query hashes to 0, consistent with equals treating two null queries as
				// equal.
				return query != null ? query.hashCode() : 0;
			}

			/**
			 * Prints SearchInFavorite(query=...), and a null query shows as null.
			 */
			public String toString() {
				StringBuilder sb = new StringBuilder();
				sb.append("SearchInFavorite");
				sb.append("(query=" + query + ")");
				return sb.toString();
			}
		}
	}
