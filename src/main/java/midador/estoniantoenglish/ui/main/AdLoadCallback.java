package midador.estoniantoenglish.ui.main;

import c.c.b.b.a.u.d;

import q.a.a;

/**
 * Only logs the outcome of the rewarded ad load under the "GOOGLE" tag.
 */
public final class AdLoadCallback extends d {

    @Override
    public void a() {
        a.a("GOOGLE").b("ad is loaded !!");
    }

    @Override
    public void a(int errorCode) {
        a.a("GOOGLE").b("failed to load ad " + errorCode);
    }
}
