/*
 * Plays three series games in a row, each time choosing the previous game's opponent as your team,
 * and checks the team screen, the VS screen and the start of the match. It uses the MatchLevelTest
 * helpers to reach the level, start the match and bowl.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// Series levels (gameMode 2): SELECT YOUR TEAM (119), VS (120), then the match with that team batting
public class SeriesTeamTest {
    @Test
    public void yourTeamPlaysARandomOpponentThatIsNeverYourTeamOnEverySeriesGame() throws Exception {
        // Starting with team 1 and then switching to each opponent checks that a team that has
        // just been an opponent can be picked, and that a new opponent is then chosen.
        int team = 1;
        for (int game = 0; game < 3; game++) {
            MatchLevelTest.pick(2, game);
            CricketCanvas menu = GMIDlet.menuCanvas;
            assertEquals(119, menu.screenState);
            // Nine RIGHT presses stop at index 7, so the selection stops at the last team instead
            // of wrapping around; the LEFT presses then bring it back before counting up to team.
            for (int i = 0; i < 9; i++) Game.key(Game.RIGHT);
            assertEquals(7, menu.myTeamIndex);
            for (int i = 0; i < 9; i++) Game.key(Game.LEFT);
            for (int i = 0; i < team; i++) Game.key(Game.RIGHT);
            assertEquals(team, menu.myTeamIndex); // the last opponent is your team now
            Game.key(Game.FIRE);
            Game.frames(2);
            assertEquals(120, menu.screenState);
            assertTrue(menu.oppTeamIndex != team);
            assertEquals(Drawable.countryNames[team], menu.myCountry);
            assertEquals(Drawable.countryNames[menu.oppTeamIndex], menu.oppCountry);
            Game.key(Game.FIRE);
            MatchLevelTest.toMatch();
            assertEquals(2, menu.gameMode);
            assertEquals(game, menu.levelIndex);
            // Bowling one six and seeing ballInOver at 1 shows the match is really running with
            // your team batting.
            MatchLevelTest.ball(MatchLevelTest.sixAt());
            assertEquals(1, MatchLevelTest.num("ballInOver"));
            if (MatchLevelTest.is("matchWon")) { // a six on level 16: Your Score, Next Level(#)
                Game.key(Game.FIRE);
                Game.key(Game.POUND);
                assertEquals(17 + game, menu.levelUnlock);
            }
            // The next game chooses this opponent as your team, so the check that the opponent
            // differs is applied to a new team each time.
            team = menu.oppTeamIndex;
        }
    }
}
