/*
 * Derives a hex key string from a token and applied-history request fields. Non-null values are
 * joined in a fixed order, then stretched with PBKDF2-HMAC-SHA1 over the SHA-1 hash of a fixed
 * salt. A missing algorithm or a key failure yields an empty string.
 */
package net.raldarel.recruit.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.raldarel.recruit.dto.AppliedValidationRequestDto;

/**
 * 応募履歴取得APIにアクセスするための鍵を生成
 *
 */
public class NnmyGenerator {

    private static final String ALGORITHM = "PBKDF2withHmacSHA1";
    private static final String salt = "SALT_PLACEHOLDER";
    private static final int iterateCount = 100;
    /**
     * Key length in bits; 256 bits gives 32 bytes, which the hex loop turns into 64 characters.
     */
    private static final int keyLengh = 256;
    private static final String LOG_TAG = "NnmyGenerator";

    /**
     * nnmyを生成する
     * @return 生成されたnnmy
     */
    public static String generate(String token, AppliedValidationRequestDto dto) {
        List<String> contents = new ArrayList<>();
        contents.add(token);
        contents.add(dto.tel_area);
        contents.add(dto.tel_local);
        contents.add(dto.tel_subscriber);
        contents.add(dto.mail_addr);
        contents.add(dto.joid1);
        contents.add(dto.joid2);
        contents.add(dto.joid3);
        contents.add(dto.joid4);
        contents.add(dto.joid5);
        // Null fields are removed before joining, so absent values add nothing to the pass phrase.
        contents.removeAll(Collections.singleton(null));
        return generate(StringUtil.join(contents, ""));
    }

    /**
     * Saltをsha1でハッシュした値を取得 <br>
     *
     */
    private static byte[] getHashedSalt() {

        MessageDigest digest;
        try {
            // A null result here makes generate(String) return an empty string.
            digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
        // 引数はbyte[] SaltはString => getByte()
        digest.update(salt.getBytes());
        // hash化
        return digest.digest();
    }

    /**
     * PBKDF2で鍵を生成し16進文字列にする <br>
     * nnmy生成
     *
     */
    private static String generate(String passPhrase) {
        // The salt is hashed with SHA-1 on every call, which gives a 20-byte salt for PBKDF2.
        byte[] hashedSalt = getHashedSalt();
        // ナルチェック
        if (hashedSalt == null || hashedSalt.length == 0) {
            return "";
        }
        // キーのパラメーター生成
        PBEKeySpec spec = new PBEKeySpec(passPhrase.toCharArray(), hashedSalt, iterateCount, keyLengh);

        SecretKeyFactory factory;
        try {
            factory = SecretKeyFactory.getInstance(ALGORITHM);

        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
        SecretKey key;
        try {
            key = factory.generateSecret(spec);
        } catch (InvalidKeySpecException ex) {
            return "";
        }
        byte[] aesKey = key.getEncoded();
        // byte配列を文字列に変換してreturn
        StringBuilder builder = new StringBuilder();
        for (byte data : aesKey) {
            // %02x on a byte prints its unsigned value in two digits, so a byte of -1 becomes ff
            // and 5 becomes 05.
            builder.append(String.format("%02x", data));
        }

        return builder.toString();
    }
}
