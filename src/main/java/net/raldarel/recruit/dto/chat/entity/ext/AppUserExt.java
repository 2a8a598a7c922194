/*
 * Holds the user extension data that the app reads: one email string, bound from JSON through the
 * constructor.
 */
package net.raldarel.recruit.dto.chat.entity.ext;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ユーザ拡張項目 DTO クラス
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppUserExt {
    /**
     * コンストラクタ
     * @param email email
     */
    @JsonCreator
    public AppUserExt(@JsonProperty("email") String email) {
        // The field is final and only set here, so a missing "email" key leaves it null for the
        // object's lifetime.
        this.email = email;
    }

    /** 会員メールアドレス */
    public final String email;
}
