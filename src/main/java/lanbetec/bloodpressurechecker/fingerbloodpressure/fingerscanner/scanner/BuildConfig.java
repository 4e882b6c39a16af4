package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
