// Key codes, set by GMIDlet: soft/arrow codes, unmapped codes and the number keys
public final class KeyCodes {
    /**
     * Zero until GMIDlet sets them; the screens check each mapped code together with its unmapped
     * counterpart.
     */
    public static int keyNavUp, keyNavDown, keyNavLeft, keyNavRight, keyNavFire, keySoftLeft, keySoftRight;
    public static int keyUnmappedUp, keyUnmappedDown, keyUnmappedLeft, keyUnmappedRight, keyUnmappedFire, keyUnmappedSoftLeft, keyUnmappedSoftRight;
    public static int keyUp, keyDown, keyLeft, keyRight, keyFire;
}
