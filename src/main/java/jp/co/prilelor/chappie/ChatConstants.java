package jp.co.prilelor.chappie;

/**
 * Values shared by the chat request parameters.
 */
public final class ChatConstants {

    /**
     * Client OS sent with login and logout. Jackson writes the constant name, e.g. "ANDROID".
     */
    public enum OS {
        ANDROID
    }

    private ChatConstants() {
    }
}
