/*
 * Lets DTOs of different masters be handled alike through a code and a name.
 */
package net.raldarel.recruit.dto.master;

/**
 * 都道府県Dto、エリアDto、職種Dtoなどの名＆コードを要素に持つクラス用のインターフェース
 */
public interface MasterCodeName {
    String getCode();

    String getName();
}
