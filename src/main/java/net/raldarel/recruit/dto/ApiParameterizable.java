package net.raldarel.recruit.dto;

import java.util.List;

import net.raldarel.recruit.util.KeyValue;

/**
 * APIのパラメータ化可能インターフェース
 */
public interface ApiParameterizable {

    /**
     * パラメータ変換関数
     *
     * @return パラメータのリスト
     */
    List<KeyValue<String, String>> toParam();

}
