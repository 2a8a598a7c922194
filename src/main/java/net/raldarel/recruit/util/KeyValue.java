package net.raldarel.recruit.util;

/**
 * キーと値の組.<br>
 * APIリクエストのパラメータ(名前と値)などに使用する.
 *
 * @param <K> キーの型
 * @param <V> 値の型
 */
public class KeyValue<K, V> {

    /** キー */
    public K key;

    /** 値 */
    public V value;

    /**
     * コンストラクタ
     *
     * @param key キー
     * @param value 値
     */
    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 値を文字列で取得する
     *
     * @return 値の文字列、値がnullの場合はnull
     */
    public String getValueAsString() {
        return value == null ? null : value.toString();
    }

    /**
     * "キー=値"の形式で返す
     */
    @Override
    public String toString() {
        return key + "=" + value;
    }
}
