package midador.estoniantoenglish.ui.main;

import c.c.b.b.a.q.b;
import c.c.b.b.a.q.c_2;

/**
 * A completion listener that deliberately does nothing with the status.
 */
public final class InitListener implements c_2 {
    public static final InitListener INSTANCE = new InitListener();

    /**
     * The status is ignored, so a failed initialisation goes unnoticed here.
     */
    public final void a(b status) {
    }
}
