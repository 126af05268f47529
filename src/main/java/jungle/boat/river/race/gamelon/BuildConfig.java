package jungle.boat.river.race.gamelon;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
