// Key codes, set by GMIDlet: soft/arrow codes, unmapped codes and the number keys
public final class KeyCodes {
    public static int keySoftKey1, keySoftKey2, keySoftKey3, keySoftKey4, keySoftKey5, keySoftKey6, keySoftKey7;
    public static int keyUnmapped1, keyUnmapped2, keyUnmapped3, keyUnmapped4, keyUnmapped5, keyUnmapped6, keyUnmapped7;
    public static int keyUp, keyDown, keyLeft, keyRight, keyFire;
}
