/*
 * Announcement kinds keyed by an integer type code; getByTypeCode scans the values in order and
 * returns null for any code it doesn't find.
 */
package net.raldarel.recruit.constant;

/**
 * HeadUpAnnounceで使用するタイプ<br>
 */
public enum HeadUpAnnounceType {

    /**
     * チャットの未読通知
     */
    CHAT_UNREAD(1);

    private int typeCode;

    HeadUpAnnounceType(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode(){
        return this.typeCode;
    }

    /**
     * Only code 1 matches, giving CHAT_UNREAD, so callers must handle null.
     */
    public static HeadUpAnnounceType getByTypeCode(int typeCode){
        for(HeadUpAnnounceType value: values()){
            if(value.getTypeCode() == typeCode){
                return value;
            }
        }
        return null;
    }
}
