package app.results.ui;

public abstract class BaseScreen extends j.b.i.b {

    abstract public void setupContent();

    @Override
    public void c0() {
        I = true;
        setupContent();
    }

}
