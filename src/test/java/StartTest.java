import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void startReachesTheMainMenu() throws Exception {
        Game.toMenu();
        assertEquals(104, GMIDlet.menuCanvas.screenState);
    }
}
