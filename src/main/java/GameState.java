import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public final class GameState extends Canvas {
    public static String savedData = "";
    public String playerName = "";
    public int playerNumber;
    public String playerCode = "";

    public static void load() {
        try {
            RecordStore store = RecordStore.openRecordStore("CricketFever", true);
            if (store.getNumRecords() > 0) {
                savedData = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            savedData = "";
        }
    }

    public void reset() {
    }

    protected void paint(Graphics g) {
    }
}
