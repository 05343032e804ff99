package brivalio.library;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
