/*
 * A shared no-argument Kotlin function that always returns Boolean.FALSE; MainActivity wraps
 * INSTANCE in its fallback navigate-up listener.
 */
package midador.estoniantoenglish.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalse extends Lambda implements Function0 {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
