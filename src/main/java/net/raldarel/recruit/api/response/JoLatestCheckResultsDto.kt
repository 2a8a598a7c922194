package net.raldarel.recruit.api.response

/**
 * 最新案件確認APIのレスポンスDTO
 */
class JoLatestCheckResultsDto : TwnApiBaseHeaderDto()
