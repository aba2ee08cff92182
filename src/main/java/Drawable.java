// Tables of the game: menus, countries, levels and the match scorecard
public interface Drawable {

    /**
     * Interface fields are static and final, but the arrays stay shared and mutable; the sound
     * entry at index 2 is rewritten between "SOUND ON" and "SOUND OFF".
     */
    String[] mainMenuItems = { "PLAY", "HELP", "SOUND ON", "HIGH SCORES", "GLOBAL SCORECARD", "MORE GAMES", "EXIT" };
    String[] gameMenuItems = { "RESUME", "RESTART", "MAIN MENU", "EXIT" };
    String[] levelGroupNames = { "QUICK LEVELS", "MATCH LEVELS", "SERIES" };
    String[] countryNames = { "Australia", "England", "India", "New Zealand", "Pakistan", "South Africa", "Sri Lanka", "West Indies" };

    // Quick levels (gameMode 0): name, overs, wickets, points
    String[] quickLevelNames = { "Hit a Six", "Survive 2 Overs", "Two Sixes in a Row", "3 Boundaries in a Row",
            "4 Boundaries in a Row", "Score 40 Runs", "Score 60 Runs" };
    /**
     * Parallel to quickLevelNames, indexed by quick level 0-6; levelScores 0-6 repeat
     * quickLevelPoints.
     */
    int[] quickLevelOvers = { 2, 2, 3, 3, 4, 4, 5 };
    int[] quickLevelWickets = { 3, 2, 3, 3, 4, 4, 4 };
    int[] quickLevelPoints = { 100, 150, 200, 250, 300, 350, 400 };

    // Match and series levels (gameModes 1 and 2): name, overs, wickets, points
    String[] levelNames = { "Hit a Six", "Bat Out 3 Overs", "Back-to-Back Sixes", "3 Boundaries in a Row",
            "4 Boundaries in a Row", "40 Runs in 5 Overs", "60 Runs in 10 Overs", "100 Runs in 10 Overs", "200 Runs in 20 Overs" };
    /**
     * Parallel to levelNames, nine entries; levelScores 7-15 and 16-24 both repeat
     * matchLevelPoints.
     */
    int[] matchLevelOvers = { 2, 3, 3, 4, 5, 5, 10, 10, 20 };
    int[] matchLevelWickets = { 5, 5, 5, 6, 6, 7, 8, 9, 10 };
    int[] matchLevelPoints = { 500, 550, 600, 650, 700, 750, 800, 900, 1000 };

    // "Your Score" points per level: quick 0-6, match 7-15, series 16-24
    int[] levelScores = { 100, 150, 200, 250, 300, 350, 400,
            500, 550, 600, 650, 700, 750, 800, 900, 1000,
            500, 550, 600, 650, 700, 750, 800, 900, 1000 };

    String[] columnHeaders = { "Status", "R", "B", "4s", "6s" };
    int[] topScores = new int[5];

    // Per-batter figures of a match (11 batters)
    int[] batterRuns = new int[12];
    int[] batterBalls = new int[12];
    int[] batterFours = new int[12];
    int[] batterSixes = new int[12];
    /**
     * Indexed by batter like the arrays above; after a wicket the striker's status is 0.
     */
    int[] batterStatus = new int[12];
}
