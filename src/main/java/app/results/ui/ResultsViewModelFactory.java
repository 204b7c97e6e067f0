package app.results.ui;

public final class ResultsViewModelFactory implements i.r.w.c_2.b {

    /**
     * creator is not kept; the constructor body is empty.
     */
    public ResultsViewModelFactory(l.p.b.a creator) {

    }
}
