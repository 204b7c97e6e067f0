/*
 * Keeps the fixed user-facing strings in one shared Messages instance, reached as
 * UiMessages.messages; each method returns the same literal on every call.
 */
package app.ui.state;

public final class UiMessages {

	public static final Messages messages = new Messages();

	public static final class Messages {

		public final String emptyInputMessage() { return "Please enter at least 1 character"; }

		public final String notSavedMessage() { return "Not Saved !!"; }

		public final String noneText() { return "None"; }

		public final String tooLongMessage() { return "Characters should be less than 50"; }

	}

}
