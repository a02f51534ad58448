package valvinix.demochand.valvinix;

/**
 * The app's main module: it has no screen here, and runs every module's process globals once per process.
 */
public class main {
private static boolean processGlobalsRun = false;
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        act_search._process_globals();
mcode._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
