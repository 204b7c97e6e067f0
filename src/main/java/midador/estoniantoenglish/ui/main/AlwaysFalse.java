package midador.estoniantoenglish.ui.main;

import l.p.b.a;
import l.p.c.i_2;

/**
 * A no-argument function that always yields Boolean.FALSE.
 */
public final class AlwaysFalse extends i_2 implements a {
    /**
     * Stateless, so the single shared instance is enough.
     */
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
