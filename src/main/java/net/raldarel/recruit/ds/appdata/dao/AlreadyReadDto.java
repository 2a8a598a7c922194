package net.raldarel.recruit.ds.appdata.dao;

/**
 * 既読管理Dto
 *
 */
class AlreadyReadDto {

    /** 求人ID */
    public String rqmtid;

    /** 公開期間終了日 */
    public String pubmtEndDt;
}
