// Quick levels (gameMode 0): the street players and their figures
public final class GameData {

    // Image folders of the five players (same layout as a country folder)
    public static String[] folderNames = { "India", "Pakistan", "Sri Lanka", "England", "Australia" };
    public static String[] playerNames = { "Raju", "Pappu", "Sonu", "Bunty", "Chintu", "Golu" };

    /**
     * One slot per entry of playerNames, six in all, indexed by batter like the arrays below.
     */
    public static int[] batterScores = new int[6];
    public static int[] batterRuns = new int[6];
    public static int[] batterFours = new int[6];
    public static int[] batterSixes = new int[6];
    public static int[] ballsFaced = new int[6];
    // 1 not out, 0 out
    public static int[] batterAvailable = new int[6];
}
