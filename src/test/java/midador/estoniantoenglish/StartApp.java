/*
 * Prints a text outline of the first screen under the app's own startup. The toolbar title comes
 * first as a heading, then every visible text in layout order. Clickable texts that are not edit
 * fields are wrapped in brackets, and empty texts show their hint in parentheses. The bottom
 * navigation item titles close the outline on one line.
 */
package midador.estoniantoenglish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, as the README says, and prints what its first screen shows.
 * BaseApplication and MainActivity are built by the app itself; this does only the host's part.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        launch();
        // The toolbar title, wrapped in "==", heads the output.
        StringBuilder screen = new StringBuilder("\n== " + ((Toolbar) view(R.id.tool_bar)).getTitle() + " ==\n");
        describe(view(R.id.nav_main_graph), screen);
        screen.append("-- bottom navigation:");
        BottomNavigationView bottomNavigation = view(R.id.bottom_navigation_view);
        for (int i = 0; i < bottomNavigation.getMenu().size(); i++) {
            screen.append(" [").append(bottomNavigation.getMenu().getItem(i).getTitle()).append(']');
        }
        System.out.println(screen.append('\n'));
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE stops the walk, so its children
     * are skipped even if they are visible themselves.
     */
    private static void describe(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text shows its hint in parentheses, and "(null)" if no hint is set, since
            // string concatenation prints null that way.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            // An EditText is clickable but is an input field, so it is not bracketed like a
            // button.
            screen.append(view.isClickable() && !(view instanceof android.widget.EditText) ? "[" + shown + "]" : shown).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
