/*
 * Named timeout presets for API calls, each holding read, write and connect timeouts in
 * milliseconds. Within each preset the three values are equal (15, 10 or 5 seconds). The
 * constructor takes them in read, write, connect order, which differs from the order of the
 * getters.
 */
package net.raldarel.recruit.api;

public enum ApiTimeout {
    /** 15秒 */
    DEFAULT(15000L, 15000L, 15000L),
    /** 10秒 */
    TEN_SECOND(10000L, 10000L, 10000L),
    /** 5秒 */
    FIVE_SECOND(5000L, 5000L, 5000L);

    private final long readTimeoutMilliseconds;

    private final long writeTimeoutMilliseconds;

    private final long connectTimeoutMilliseconds;

    /**
     * コンストラクタ
     * @param readTimeoutMilliseconds 読み取りタイムアウト
     * @param writeTimeoutMilliseconds 書き込みタイムアウト
     * @param connectTimeoutMilliseconds 接続タイムアウト
     */
    ApiTimeout(long readTimeoutMilliseconds, long writeTimeoutMilliseconds, long connectTimeoutMilliseconds) {
        // Argument order is read, write, connect, so a new preset must pass its values in that
        // order.
        this.readTimeoutMilliseconds = readTimeoutMilliseconds;
        this.writeTimeoutMilliseconds = writeTimeoutMilliseconds;
        this.connectTimeoutMilliseconds = connectTimeoutMilliseconds;
    }

    /**
     * @return ConnectTimeout (単位：ミリ秒)
     */
    public long getConnectTimeoutMilliseconds() {
        return connectTimeoutMilliseconds;
    }

    /**
     * @return ReadTimeout (単位：ミリ秒)
     */
    public long getReadTimeoutMilliseconds() {
        return readTimeoutMilliseconds;
    }

    /**
     * @return WriteTimeout (単位：ミリ秒)
     */
    public long getWriteTimeoutMilliseconds() {
        return writeTimeoutMilliseconds;
    }
}
